/*
 * Mutable counterpart of UserPartnerEnum with the same five fields plus setters, so items can be
 * built or changed at runtime.
 */
package com.vellelin.snail.willow.model;

/**
 * 共筑小记村功能项
 */
public class UserPartnerItem {

    private int id;
    private String name;
    private int icon;
    private boolean open;
    /**
     * Paired with open: the enum's rule is that the label is shown only when open is true.
     */
    private String label;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
