/*
 * Holds one habit's details as a plain data object: name, icon, id, status and sign-in figures,
 * each with a getter and setter that store and return the value unchanged. Day counts, cycle and
 * frequency are Strings, so any arithmetic on them needs parsing first. habitId and status are
 * boxed Integers and may be null.
 */
package com.vellelin.snail.willow.model;

/**
 * 习惯模型
 */
public class HabitDetail {
    /**
     * 持续天数
     */
    private String continuousDays;
    /**
     * 习惯图标
     */
    private String habitIcon;
    /**
     * 习惯ID
     */
    private Integer habitId;
    /**
     * 习惯名称
     */
    private String habitName;
    /**
     * 最大持续天数
     */
    private String maxContinuousDays;
    /**
     * 签到周期
     */
    private String signCycle;
    /**
     * 签到天数
     */
    private String signDays;
    /**
     * 签到频率
     */
    private String signFrequency;
    /**
     * 习惯状态
     */
    private Integer status;

    /**
     * Returned as stored text; e.g. "7" must be parsed before it can be compared with
     * maxContinuousDays.
     */
    public String getContinuousDays() {
        return continuousDays;
    }

    public String getHabitIcon() {
        return habitIcon;
    }

    /**
     * Boxed, so it is null until set; assigning the result to an int then throws
     * NullPointerException.
     */
    public Integer getHabitId() {
        return habitId;
    }

    public String getHabitName() {
        return habitName;
    }

    public String getMaxContinuousDays() {
        return maxContinuousDays;
    }

    public String getSignCycle() {
        return signCycle;
    }

    public String getSignDays() {
        return signDays;
    }

    public String getSignFrequency() {
        return signFrequency;
    }

    /**
     * Also boxed: compare with equals, or unbox only after a null check.
     */
    public Integer getStatus() {
        return status;
    }

    public void setContinuousDays(String continuousDays) {
        this.continuousDays = continuousDays;
    }

    public void setHabitIcon(String habitIcon) {
        this.habitIcon = habitIcon;
    }

    public void setHabitId(Integer habitId) {
        this.habitId = habitId;
    }

    public void setHabitName(String habitName) {
        this.habitName = habitName;
    }

    public void setMaxContinuousDays(String maxContinuousDays) {
        this.maxContinuousDays = maxContinuousDays;
    }

    public void setSignCycle(String signCycle) {
        this.signCycle = signCycle;
    }

    public void setSignDays(String signDays) {
        this.signDays = signDays;
    }

    public void setSignFrequency(String signFrequency) {
        this.signFrequency = signFrequency;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
