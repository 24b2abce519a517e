/*
 * Serializable event record with an id, name and target date that Gson can fill from JSON.
 */
package com.vellelin.adp.function;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//纪念日信息，用于Gson解析
public class MemoryDayModel implements Serializable {

    /**
     * Gson reads the JSON key "id" into this field; as a boxed Integer it stays null if that key
     * is absent.
     */
    @SerializedName("id")
    protected Integer eventId;

    protected String eventName;

    private String targetDate;

    public Integer getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

}
