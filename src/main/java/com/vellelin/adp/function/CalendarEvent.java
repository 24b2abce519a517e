/*
 * Data holder for one calendar entry: title, description, location, start and end instants,
 * reminder lead time in minutes, and an optional repeat rule string. A null rRule means a one-off
 * event; otherwise the string is a repeat rule, and CalendarUtil supplies BYDAY, BYMONTHDAY and
 * UNTIL values that fit into such a rule. The class has no validation, so the end can come before
 * the start and the lead time can be negative.
 */
package com.vellelin.adp.function;

/**
 * 写入系统日历的事件
 */
public class CalendarEvent {

    private String title;
    private String description;
    private String eventLocation;
    private long start;
    private long end;
    // 提前提醒的分钟数
    private int advanceTime;
    // 重复规则，null 表示不重复
    private String rRule;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getAdvanceTime() {
        return advanceTime;
    }

    public void setAdvanceTime(int advanceTime) {
        this.advanceTime = advanceTime;
    }

    public String getrRule() {
        return rRule;
    }

    public void setrRule(String rRule) {
        this.rRule = rRule;
    }
}
