/*
 * Habit in progress with its sign-in count and total count held as boxed Integers, which may be
 * null.
 */
package com.vellelin.snail.willow.model;

/**
 * 进行中的习惯
 */
public class HabitRunning {

    private Integer habitId;
    private String habitName;
    private Integer iconId;
    private String iconUrl;
    private Integer signTimes;
    private Integer totalTimes;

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

    public Integer getSignTimes() {
        return signTimes;
    }

    /**
     * The only setter, so the sign-in count can change in place without replacing the object.
     */
    public void setSignTimes(Integer signTimes) {
        this.signTimes = signTimes;
    }

    public Integer getTotalTimes() {
        return totalTimes;
    }
}
