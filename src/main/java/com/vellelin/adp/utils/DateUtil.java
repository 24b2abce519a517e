/*
 * Static date helpers that format the current or a given date, convert between the pattern
 * constants below, map a date string to a weekday label, count days between two dates and compute
 * a date some days from today. Each call builds its own SimpleDateFormat, so nothing is shared
 * between threads. Most parse failures are printed and answered with a fallback instead of an
 * exception.
 */
package com.vellelin.adp.utils;

import android.os.Build;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public final class DateUtil {

    public static final String YMDHMS_SEP = "yyyy-MM-dd HH:mm:ss";
    public static final String YMD_DOTSEP = "yyyy.MM.dd";
    public static final String YMD_SEP = "yyyy-MM-dd";
    public static final String YMD_NOSEP = "yyyyMMdd";

    public static String getTodayStr(String formatStr) {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
        return simpleDateFormat.format(date);
    }

    public static String getTodayStr() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YMD_SEP);
        return simpleDateFormat.format(date);
    }

    public static String parseDate(Date date, String formatStr) {
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        return format.format(date);
    }

    /**
     * Turns a yyyyMMdd string into yyyy-MM-dd; if parsing fails the input is returned unchanged.
     */
    public static String formatTime(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YMD_NOSEP);
        try {
            Date timeDate = simpleDateFormat.parse(date);
            return parseDate(timeDate, YMD_SEP);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    //设置自定义时间格式to周
    public static String dateToWeek(String datetime) {
        // Unlike the other weekday helpers, this one expects the dashed yyyy-MM-dd form and its
        // labels carry no leading space.
        SimpleDateFormat dates = new SimpleDateFormat(YMD_SEP);
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(Objects.requireNonNull(dates.parse(datetime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an index 0
        // to 6 into the Sunday-first array. If parsing failed, cal still holds the current time
        // and today's weekday is returned.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[w];
    }

    //设置自定义时间格式缩写星期
    public static String dateToWeekSuoXie(String datetime) {
        SimpleDateFormat dates = new SimpleDateFormat(YMD_NOSEP);
        // English abbreviations each start with a space so they can be appended directly after a
        // date.
        String[] weekDays = {" Sun.", " Mon.", " Tues.", " Wed.", " Thur.", " Fri.", " Sat."};
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(Objects.requireNonNull(dates.parse(datetime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[w];
    }

    //设置自定义时间格式yyyyMMdd转为MM月dd日
    public static String dateToMonthText(String datetime) {
        // Blank input gives an empty string without parsing.
        if (StringUtils.isBlank(datetime)) return "";
        SimpleDateFormat dates = new SimpleDateFormat(YMD_NOSEP);
        try {
            Date date = dates.parse(datetime);
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            if (date == null) return "";
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure returns today's date in yyyy-MM-dd, not in the month-day form
            // produced on success.
            return getTodayStr();
        }
    }

    //设置自定义时间格式to周
    public static String dateToWeekText(String datetime) {
        SimpleDateFormat dates = new SimpleDateFormat(YMD_NOSEP);
        String[] weekDays = {" 星期日", " 星期一", " 星期二", " 星期三", " 星期四", " 星期五", " 星期六"};
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(Objects.requireNonNull(dates.parse(datetime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[w];
    }

    /**
     * Parses a full yyyy-MM-dd HH:mm:ss timestamp, returning null when it does not match.
     */
    public static Date dateStr15(String dateString) {
        DateFormat df = new SimpleDateFormat(YMDHMS_SEP);
        try {
            return df.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int daysBetween(String date1, String date2) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(YMD_SEP);
        Calendar cal = Calendar.getInstance();
        long time1;
        long time2;
        long between_days;
        try {
            cal.setTime(dateFormat.parse(date1));
            time1 = cal.getTimeInMillis();
            cal.setTime(dateFormat.parse(date2));
            time2 = cal.getTimeInMillis();
            // Integer division by 86,400,000 ms per day truncates toward zero: two dates
            // 172,800,000 ms apart give 2, and a date2 earlier than date1 gives a negative count.
            between_days = (time2 - time1) / (1000 * 3600 * 24);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including an unparsable string, yields 0, which is indistinguishable
            // from two equal dates.
            return 0;
        }
        return (int) between_days;
    }

    public static String getDaysDistance(String startDay, String endDay) {
        return String.valueOf(daysBetween(startDay, endDay));
    }

    public static String getNDaysAfter(int days) {
        // java.time exists only from API 26, so older devices take the Calendar path; both return
        // today plus the given number of days as yyyy-MM-dd, and a negative count goes back in
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime localDateTime = LocalDateTime.now().plusDays(days);
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern(YMD_SEP);
            return dateTimeFormatter.format(localDateTime);
        } else {
            return plusDay(days);
        }
    }

    public static String plusDay(int days) {
        Date date = new Date();
        // 使用Calender
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add rolls over month and year boundaries, so adding days past a month's end
        // moves into the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return parseDate(calendar.getTime(), YMD_SEP);
    }

}
