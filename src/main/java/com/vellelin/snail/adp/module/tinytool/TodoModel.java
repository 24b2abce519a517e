/*
 * Serializable holder for one to-do entry, with its two ids, owner, name, target date, level,
 * alert settings and running type. It also has a toString that prints every field.
 */
package com.vellelin.snail.adp.module.tinytool;

import java.io.Serializable;

public class TodoModel implements Serializable {
    /**
     * Every numeric field is a boxed Integer, so any of them may be null; unboxing a null into an
     * int throws NullPointerException.
     */
    private Integer id;
    private Integer userId;
    private String eventName;
    /**
     * The target date and alert time are kept as raw strings; nothing here parses them or checks
     * their format.
     */
    private String targetDate;
    private Integer level;
    private Integer alertOpen;
    private String alertTime;
    private Integer runningType;
    /**
     * localId is separate from id; they are set on their own and nothing in this class keeps them
     * consistent.
     */
    private Integer localId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getAlertOpen() {
        return alertOpen;
    }

    public void setAlertOpen(Integer alertOpen) {
        this.alertOpen = alertOpen;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public Integer getRunningType() {
        return runningType;
    }

    public void setRunningType(Integer runningType) {
        this.runningType = runningType;
    }

    public Integer getLocalId() {
        return localId;
    }

    public void setLocalId(Integer localId) {
        this.localId = localId;
    }

    /**
     * String fields are wrapped in single quotes, so a null name prints as 'null' while an empty
     * one prints as ''.
     */
    @Override
    public String toString() {
        return "TodoModel{" +
                "id=" + id +
                ", userId=" + userId +
                ", eventName='" + eventName + '\'' +
                ", targetDate='" + targetDate + '\'' +
                ", level=" + level +
                ", alertOpen=" + alertOpen +
                ", alertTime='" + alertTime + '\'' +
                ", runningType=" + runningType +
                ", localId=" + localId +
                '}';
    }
}
