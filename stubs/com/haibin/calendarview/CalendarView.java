// Stand-in for haibin CalendarView (com.haibin.calendarview), not served on Maven Central: only the members this project calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/** 月视图：上下月切换 + 星期行 + 6x7 日期格；标记日按颜色画圆底，点击日期回调选择 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange because it has no date range; the library
         * calls it when a date outside its min/max range is clicked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final TextView title;
    private final TextView[] cells = new TextView[42];
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;
    private final int curYear, curMonth, curDay;
    private int showYear, showMonth;
    private Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;

        LinearLayout header = row();
        TextView prev = cell("‹"), next = cell("›");
        title = cell("");
        prev.setOnClickListener(v -> moveMonth(-1));
        next.setOnClickListener(v -> moveMonth(1));
        header.addView(prev, weight(1));
        header.addView(title, weight(5));
        header.addView(next, weight(1));
        addView(header);
        LinearLayout week = row();
        for (String w : WEEK) week.addView(cell(w), weight(1));
        addView(week);
        for (int r = 0; r < 6; r++) {
            LinearLayout line = row();
            for (int c = 0; c < 7; c++) {
                TextView tv = cell("");
                tv.setOnClickListener(v -> onDayClick((Integer) v.getTag()));
                cells[r * 7 + c] = tv;
                line.addView(tv, weight(1));
            }
            addView(line);
        }
        render();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void clearSingleSelect() {
        selected = null;
        render();
    }

    public void clearSchemeDate() {
        schemes.clear();
        render();
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        schemes.putAll(map);
        render();
    }

    /** 翻到该日期所在月份并选中它 */
    public void scrollToCalendar(int year, int month, int day) {
        boolean changed = year != showYear || month != showMonth;
        showYear = year;
        showMonth = month;
        selected = day(day);
        render();
        if (changed && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    private void moveMonth(int delta) {
        int m = showYear * 12 + showMonth - 1 + delta;
        showYear = m / 12;
        showMonth = m % 12 + 1;
        render();
        if (monthChangeListener != null) monthChangeListener.onMonthChange(showYear, showMonth);
    }

    private void onDayClick(Integer day) {
        if (day == null) return;
        selected = day(day);
        render();
        if (selectListener != null) selectListener.onCalendarSelect(selected, true);
    }

    private Calendar day(int day) {
        Calendar c = new Calendar();
        c.setYear(showYear);
        c.setMonth(showMonth);
        c.setDay(day);
        Calendar scheme = schemes.get(c.toString());
        return scheme != null ? scheme : c;
    }

    private void render() {
        title.setText(showYear + "年" + showMonth + "月");
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(showYear, showMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView tv = cells[i];
            int d = i - offset + 1;
            // Cells outside the shown month stay blank and ignore clicks, whereas the library's
            // default month view fills them with days of the neighbouring months.
            if (d < 1 || d > days) {
                tv.setText("");
                tv.setTag(null);
                tv.setBackground(null);
                continue;
            }
            tv.setText(String.valueOf(d));
            tv.setTag(d);
            Calendar c = day(d);
            boolean isSelected = selected != null && selected.toString().equals(c.toString());
            if (c.hasScheme() || isSelected) {
                GradientDrawable bg = new GradientDrawable();
                bg.setShape(GradientDrawable.OVAL);
                if (c.hasScheme()) bg.setColor(c.getSchemeColor());
                if (isSelected) bg.setStroke(3, Color.DKGRAY);
                tv.setBackground(bg);
            } else {
                tv.setBackground(null);
            }
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    private static LayoutParams weight(float w) {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, w);
    }
}
