/*
 * Serializable holder pairing an event name with a day distance; both are kept as strings, so any
 * counting or formatting happens outside this class.
 */
package com.vellelin.adp.function;

import java.io.Serializable;

//本地纪念日数据对象
public class DaysMatterLocalModel implements Serializable {

    private String dayDistance;

    private String eventName;

    public String getDayDistance() {
        return dayDistance;
    }

    public String getEventName() {
        return eventName;
    }

    public void setDayDistance(String dayDistance) {
        this.dayDistance = dayDistance;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

}
