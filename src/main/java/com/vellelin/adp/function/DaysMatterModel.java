/*
 * Holds one commemorative-day record as a plain bean that Gson fills from JSON and that Java
 * serialization can carry whole.
 */
package com.vellelin.adp.function;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//存放纪念日信息的对象
public class DaysMatterModel implements Serializable {

    private String alertDay;
    /**
     * This is a boxed Integer, so it stays null when the JSON leaves the field out.
     */
    private Integer alertOpen;
    private String alertTime;

    /**
     * Gson reads and writes this field under the JSON key "id" instead of its field name.
     */
    @SerializedName("id")
    protected Integer eventId;

    private String eventName;

    // 系统日历中提醒事件的编号，未开启提醒时小于 0
    private Integer localId;

    /**
     * Gson maps the JSON key "targetDate" to this field, and the date is kept as raw text without
     * parsing.
     */
    @SerializedName("targetDate")
    private String targetDay;

    public String getAlertDay() {
        return alertDay;
    }

    public Integer getAlertOpen() {
        return alertOpen;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public Integer getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public Integer getLocalId() {
        return localId;
    }

    public String getTargetDay() {
        return targetDay;
    }

    public void setAlertDay(String alertDay) {
        this.alertDay = alertDay;
    }

    public void setAlertOpen(Integer alertOpen) {
        this.alertOpen = alertOpen;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setTargetDay(String targetDay) {
        this.targetDay = targetDay;
    }
}
