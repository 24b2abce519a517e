/*
 * Two theme choices with ids 1 and 2; the id is what LocalSpUtil stores, and BaseActivity checks
 * only for the night id.
 */
package com.vellelin.adp.constants;

/**
 * 主题：日间、夜间
 */
public enum ThemeEnum {

    THEME_NORMAL_MODEL(1),
    THEME_NIGHT_MODE(2);

    private final int id;

    ThemeEnum(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
