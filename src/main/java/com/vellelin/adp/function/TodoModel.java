/*
 * Serializable to-do record holding server and local ids, a user id, name, target date, level,
 * alert settings and a running type. It has plain getters and setters and a toString that prints
 * every field.
 */
package com.vellelin.adp.function;

import java.io.Serializable;

//待办数据对象
public class TodoModel implements Serializable {

    /**
     * An Integer flag rather than a boolean; this class enforces no range on it.
     */
    private Integer alertOpen;
    private String alertTime;
    private String eventName;
    private Integer id;
    private Integer level;
    /**
     * Kept apart from id; nothing in this class links or checks the two.
     */
    private Integer localId;

    private Integer runningType;
    private String targetDate;
    /**
     * Every field is boxed, so each stays null until set, and toString then prints "null" for it.
     */
    private Integer userId;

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

    public Integer getAlertOpen() {
        return alertOpen;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public String getEventName() {
        return eventName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getLocalId() {
        return localId;
    }

    public Integer getRunningType() {
        return runningType;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAlertOpen(Integer alertOpen) {
        this.alertOpen = alertOpen;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLocalId(Integer localId) {
        this.localId = localId;
    }

    public void setRunningType(Integer runningType) {
        this.runningType = runningType;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
