/*
 * Mutable holder for one reminder: its own id, the id of its event, a method code and a minute
 * count. Unlike most models here, it is neither Serializable nor Gson-annotated.
 */
package com.vellelin.adp.function;

//提醒事件对象
public class EventReminder {

    /**
     * Primitive longs start at 0, so an id that was never set reads as 0.
     */
    private long reminderEventID;
    private long reminderId;
    private int reminderMethod;
    private int reminderMinute;

    public long getReminderEventID() {
        return reminderEventID;
    }

    public long getReminderId() {
        return reminderId;
    }

    public int getReminderMethod() {
        return reminderMethod;
    }

    public int getReminderMinute() {
        return reminderMinute;
    }

    public void setReminderEventID(long reminderEventID) {
        this.reminderEventID = reminderEventID;
    }

    public void setReminderId(long reminderId) {
        this.reminderId = reminderId;
    }

    public void setReminderMethod(int reminderMethod) {
        this.reminderMethod = reminderMethod;
    }

    public void setReminderMinute(int reminderMinute) {
        this.reminderMinute = reminderMinute;
    }

}
