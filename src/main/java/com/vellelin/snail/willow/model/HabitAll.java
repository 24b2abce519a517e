/*
 * Read-only habit entry. The id and icon id are boxed Integers that may be null, alongside the
 * name and icon URL.
 */
package com.vellelin.snail.willow.model;

/**
 * 全部习惯中的一项
 */
public class HabitAll {

    private Integer habitId;
    private String habitName;
    private Integer iconId;
    private String iconUrl;

    public Integer getHabitId() {
        return habitId;
    }

    public String getHabitName() {
        return habitName;
    }

    public Integer getIconId() {
        return iconId;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
