/*
 * Fixed set of entries pairing a numeric id with an icon resource and a label; getLabelById maps
 * an id back to its label.
 */
package com.vellelin.snail.willow.model;

import com.vellelin.snail.willow.R;

public enum MineItemEnum {
    /**
     * Ids 1 to 9 are unique, so at most one constant matches any id.
     */
    MINE_ITEM_STORE(1, R.mipmap.ic_mine_store, "寄存柜"),
    MINE_ITEM_DRAFT(2, R.mipmap.ic_mine_draft, "草稿箱"),
    MINE_ITEM_THEME(3, R.mipmap.ic_mine_theme, "主题换肤"),
    MINE_ITEM_SUMMARY(4, R.mipmap.ic_mine_report, "小记报告"),
    MINE_ITEM_STORY(5, R.mipmap.ic_mine_story, "小记树洞"),
    MINE_ITEM_MY_STORY(6, R.mipmap.ic_mine_my_publish, "我的树洞"),
    MINE_ITEM_EXPORT(7, R.mipmap.ic_mine_export, "日记导出"),
    MINE_ITEM_ABOUT_US(8, R.mipmap.ic_mine_about_us, "关于我们"),
    MINE_ITEM_SETTING(9, R.mipmap.ic_mine_setting, "设置");

    private int id;
    private int icon;
    private String label;

    MineItemEnum(int id, int icon, String label) {
        this.id = id;
        this.icon = icon;
        this.label = label;
    }

    /**
     * Scans values() in order: getLabelById(4) gives MINE_ITEM_SUMMARY's label, while an unknown
     * id such as 0 gives an empty string, not null.
     */
    public static String getLabelById(int id) {
        for (MineItemEnum mie : MineItemEnum.values()) {
            if (mie.getId() == id) {
                return mie.getLabel();
            }
        }
        return "";
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Setters mutate the shared constant for the whole process; if two ids are made equal,
     * getLabelById returns the earlier declared one.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
