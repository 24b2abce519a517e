// Stand-in for haibin CalendarView (com.haibin.calendarview), not served on Maven Central: only the members this project calls.
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 日历上的一天（月份从 1 开始），可带标记 */
public class Calendar implements Serializable {
    /**
     * Equals is not overridden here, so two instances for the same day are unequal unless they are
     * one object, unlike the library's Calendar, which compares year, month and day.
     */
    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private List<Scheme> schemes;

    public static class Scheme implements Serializable {
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void addScheme(Scheme scheme) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(scheme);
    }

    public boolean hasScheme() {
        return schemes != null && !schemes.isEmpty();
    }

    /** yyyyMMdd，用作标记表的键 */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
