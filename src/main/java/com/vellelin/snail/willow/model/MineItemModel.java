/*
 * Mutable menu entry with an int id, a drawable icon id and a label, each with a getter and
 * setter. No constructor sets them.
 */
package com.vellelin.snail.willow.model;

/**
 * “我的”页菜单项
 */
public class MineItemModel {

    private int id;
    private int icon;
    private String label;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
