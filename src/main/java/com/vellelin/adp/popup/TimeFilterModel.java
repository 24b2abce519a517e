/*
 * Read-only year, month, day and mood for a day that has a diary entry; the class has no setters
 * and no constructor arguments.
 */
package com.vellelin.adp.popup;

/**
 * 有日记的日期（日历标记用）
 */
public class TimeFilterModel {

    private int year;
    private int month;
    private int day;
    private int mood;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getMood() {
        return mood;
    }
}
