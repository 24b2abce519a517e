/*
 * Holds one tool entry's display and event values as a mutable bean: each private field is read
 * and written only through its getter and setter pair, which store and return values unchanged,
 * with no checks or defaults applied.
 */
package com.vellelin.snail.willow.model;

import com.vellelin.adp.base.BaseModel;

public class ToolModel extends BaseModel {

    /**
     * Reads as 0 until setId is called, since int fields default to zero; nothing here keeps ids
     * unique.
     */
    private int id;
    private String label;
    /**
     * Each String field stays null until its setter runs, so readers must handle null.
     */
    private String icon;
    private String topBg;
    private String bottomBg;
    private String slogan;
    private String userDefine;
    /**
     * Defaults to 0 and accepts any int, negatives included.
     */
    private int number;
    private String eventLabel;
    private String eventDesc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTopBg() {
        return topBg;
    }

    public void setTopBg(String topBg) {
        this.topBg = topBg;
    }

    public String getBottomBg() {
        return bottomBg;
    }

    public void setBottomBg(String bottomBg) {
        this.bottomBg = bottomBg;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getUserDefine() {
        return userDefine;
    }

    public void setUserDefine(String userDefine) {
        this.userDefine = userDefine;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getEventLabel() {
        return eventLabel;
    }

    public void setEventLabel(String eventLabel) {
        this.eventLabel = eventLabel;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }
}
