/*
 * Mutable category cell with a normal icon, a selected icon, a label and a selected flag, each
 * with a getter and setter.
 */
package com.vellelin.snail.willow.model;

/**
 * 记账分类格子（图标 + 名称，可选中）
 */
public class IconLabelModel {

    private int id;
    private int icon;
    /**
     * Held alongside icon. This class does not choose between the two; callers pick one by
     * isSelected.
     */
    private int selectedIcon;
    private String label;
    /**
     * Defaults to false. Nothing here keeps only one cell selected, so callers clear the others
     * themselves.
     */
    private boolean selected;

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

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
