/*
 * Immutable pair of an icon value and a label for one membership benefit, fixed at construction
 * and only readable afterwards.
 */
package com.vellelin.adp.vipcenter;

/**
 * 会员权益项
 */
public class VipRightModel {

    private final int icon;
    private final String label;

    public VipRightModel(int icon, String label) {
        this.icon = icon;
        this.label = label;
    }

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }
}
