/*
 * Turns a millisecond timestamp into parts of an iCalendar RRULE: a two-letter weekday, a
 * day-of-month number and an UNTIL stamp. The weekday and the day of month use the device's
 * default time zone, while the UNTIL value is always in UTC, so near midnight the two can fall on
 * different dates.
 */
package com.vellelin.adp.function;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 拼装日历重复规则(RRULE)用到的日期工具
 */
public class CalendarUtil {

    private static final String[] WEEK_CODES = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};

    /**
     * 日期对应的星期代码（BYDAY），如 MO
     */
    public static String getWeekForDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives the index into
        // WEEK_CODES; for example a Monday gives 2, then index 1, then MO.
        return WEEK_CODES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 日期是当月的第几天（BYMONTHDAY）
     */
    public static String getDayOfMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 结束时间转成 UNTIL 的 UTC 格式，如 20240101T120000Z
     */
    public static String getFinalRemindRule(long time) {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }
}
