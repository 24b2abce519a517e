/*
 * Two letter functions, each with a fixed id, display name, mipmap icon and open flag.
 */
package com.vellelin.snail.willow.model;

import com.vellelin.snail.willow.R;

/**
 * 时光信件功能
 */
public enum TimeLetterFuncEnum {

    /**
     * The ids 1 and 2 follow the declaration order. Both entries pass true, so isOpen returns true
     * for each.
     */
    FUNC_FOR_SELF(1, "写给未来的自己", R.mipmap.ic_letter_for_mine, true),
    FUNC_FOR_FRIEND(2, "写给笔友", R.mipmap.ic_letter_for_him, true);

    private final int id;
    private final String name;
    private final int icon;
    private final boolean open;

    TimeLetterFuncEnum(int id, String name, int icon, boolean open) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.open = open;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isOpen() {
        return open;
    }
}
