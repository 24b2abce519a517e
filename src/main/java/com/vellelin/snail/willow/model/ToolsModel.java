/*
 * Mutable holder for one tool entry's display data: an id, icon and background values, a label and
 * slogan, shown content, a counter and extra text, with no validation or derived values.
 */
package com.vellelin.snail.willow.model;

/**
 * Unlike TimeLetterSelfModel it does not implement Serializable; unset ints stay 0 and unset
 * strings stay null.
 */
public class ToolsModel {

    /** 标识ID */
    private int id;
    /** 图标 */
    private int icon;
    /** 背景图 */
    private int contentBg;
    /** 标题背景 */
    private int titleBg;
    /** 标题 */
    private String label;
    /** 口号 */
    private int slogan;
    /** 内容显示 */
    private String contentShow;
    /** 统计的值 */
    private int count;
    /** 附加信息 */
    private String extra;

    public int getContentBg() {
        return this.contentBg;
    }

    public String getContentShow() {
        return this.contentShow;
    }

    /**
     * Count starts at 0 and is stored as given, so negative values pass through unchanged.
     */
    public int getCount() {
        return this.count;
    }

    public String getExtra() {
        return this.extra;
    }

    public int getIcon() {
        return this.icon;
    }

    public int getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public int getSlogan() {
        return this.slogan;
    }

    public int getTitleBg() {
        return this.titleBg;
    }

    public void setContentBg(int contentBg) {
        this.contentBg = contentBg;
    }

    public void setContentShow(String contentShow) {
        this.contentShow = contentShow;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Setters store values as given and never check ranges or nulls.
     */
    public void setSlogan(int slogan) {
        this.slogan = slogan;
    }

    public void setTitleBg(int titleBg) {
        this.titleBg = titleBg;
    }

}
