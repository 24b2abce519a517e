/*
 * A bottom popup with a month calendar for filtering diary entries by month. onCreate shows the
 * current year and month, wires the calendar and both buttons to this class, and loads that
 * month's entry spread from the server. Each response fills the two button labels with counts and
 * marks each listed day with a colour chosen by its mood. Scrolling to another month updates the
 * label and the selected year and month, then reloads. Either button reports to the FilterListener
 * and dismisses, and dismissing scrolls the calendar back to today.
 */
package com.vellelin.snail.diary.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.popup.TimeFilterModel;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.diary.constants.DiaryMood;
import com.vellelin.snail.adp.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiaryFilterPopup extends BottomPopupView
        implements View.OnClickListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener {

    /**
     * These are the values passed as the type argument of FilterListener.handleSelectAction;
     * TYPE_ALL is always sent with year and month of 0.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_CUR_MONTH = 2;

    protected Context mContext;

    protected TextView tvFilterTime, tvTotalCount, tvCurMonthCount;
    protected CalendarView mCalendarView;
    /**
     * Sent as the collectionId request parameter on every load; it stays null when the
     * one-argument constructor is used.
     */
    protected String collectionId;

    private FilterListener listener;
    /**
     * selectYear and selectMonth hold the month the calendar is showing: today's month after
     * onCreate, then whatever onMonthChange last reported.
     */
    private int selectYear, selectMonth, selectDay;

    public DiaryFilterPopup(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public DiaryFilterPopup(@NonNull Context context, String collectionId) {
        super(context);
        this.mContext = context;
        this.collectionId = collectionId;
    }

    @Override
    public void onClick(View v) {
        // The reset button only acts when a listener is set; without one the click neither reports
        // nor dismisses.
        if (v.getId() == R.id.diary_filter_reset) {
            if (listener != null) {
                listener.handleSelectAction(TYPE_ALL, 0, 0);
                this.dismiss();
            }
        }

        if (v.getId() == R.id.diary_filter_result) {
            if (listener != null) {
                // Reports the month currently scrolled to, not a tapped day, since day selection
                // is never recorded.
                listener.handleSelectAction(TYPE_CUR_MONTH, selectYear, selectMonth);
                this.dismiss();
            }
        }
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Days that carry a scheme, which are the days marked by setCalendarViewData, drop their
        // selection at once, so tapping a marked day leaves nothing highlighted.
        if (calendar.hasScheme()) {
            mCalendarView.clearSingleSelect();
        }
    }

    public FilterListener getListener() {
        return listener;
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_diary_filter_popup;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate() {
        super.onCreate();

        tvFilterTime = findViewById(R.id.diary_filter_time_label);
        mCalendarView = findViewById(R.id.diary_filter_calendar);

        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        // Clears any day the calendar selected by default, so no day starts highlighted.
        mCalendarView.clearSingleSelect();

        int curYear = mCalendarView.getCurYear();
        int curMonth = mCalendarView.getCurMonth();

        // The label is the year, then 年, then the month unpadded, then 月, so month 3 shows as 3月.
        String year = curYear + "年";
        String month = curMonth + "月";
        tvFilterTime.setText(year + month);

        mCalendarView.clearSingleSelect();

        // The two count labels are also the reset and result buttons, so their text is rewritten
        // by every load.
        tvTotalCount = findViewById(R.id.diary_filter_reset);
        tvTotalCount.setOnClickListener(this);

        tvCurMonthCount = findViewById(R.id.diary_filter_result);
        tvCurMonthCount.setOnClickListener(this);

        // Starting from today's month means the result button reports the current month if the
        // user never scrolls.
        selectYear = mCalendarView.getCurYear();
        selectMonth = mCalendarView.getCurMonth();
        selectDay = mCalendarView.getCurDay();

        loadDiaryInfo(selectYear, selectMonth, collectionId);
    }

    @SuppressLint("SetTextI18n")
    private void loadDiaryInfo(int timeYear, int timeMonth, String collectionId) {
        // Request parameters are the shared basic parameters plus the user id, collection id and
        // the requested year and month.
        Map<String, Object> params = CommonRequest.getBasicParams(mContext);
        params.put("userId", LocalSpUtil.getUserId());
        params.put("collectionId", collectionId);
        params.put("timeYear", timeYear);
        params.put("timeMonth", timeMonth);

        HttpUtil.post("https://app.example/api/willow/data/time/spread", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String msg) {
                // Posting to the main-looper handler keeps every label and calendar update on the
                // UI thread, whichever thread the callback runs on.
                handler.post(() -> {
                    BaseResModel model = ResParserUtil.getResModel(msg);
                    String defaultTotal = "查看全部0篇";
                    String defaultCurMonth = "查看当月0篇";
                    // A response that cannot be parsed shows zero for both counts and leaves the
                    // calendar marks untouched.
                    if (model == null) {
                        tvTotalCount.setText(defaultTotal);
                        tvCurMonthCount.setText(defaultCurMonth);
                        return;
                    }

                    // The total comes from the response's totalCount field, but it is overwritten
                    // with the zero default below when data is null.
                    tvTotalCount.setText("查看全部" + model.getTotalCount() + "篇");

                    if (model.getData() == null) {
                        tvTotalCount.setText(defaultTotal);
                        tvCurMonthCount.setText(defaultCurMonth);
                        return;
                    }

                    List<TimeFilterModel> models = ResParserUtil.parseRes(msg, TimeFilterModel.class);
                    // The month count is the number of parsed entries, so two entries on the same
                    // day count as two.
                    tvCurMonthCount.setText(models != null ? "查看当月" + models.size() + "篇" : defaultCurMonth);
                    setCalendarViewData(models);
                });
            }

            @Override
            public void onError(String error) {
                // On a failed request both counts show zero while marks from earlier loads stay on
                // the calendar.
                handler.post(() -> {
                    tvTotalCount.setText("查看全部0篇");
                    tvCurMonthCount.setText("查看当月0篇");
                });
            }
        });
    }

    /**
     * Maps a mood choice id to an opaque ARGB colour; any id matching none of the five moods gets
     * the same colour as the smile mood.
     */
    private int getColorByMood(int mood) {
        if (mood == DiaryMood.DIARY_MOOD_SMILE.getChoiceId()) {
            return 0xFF9EE8B4;//DIARY_CALENDAR_COLOR_SMILE
        }

        if (mood == DiaryMood.DIARY_MOOD_HAPPY.getChoiceId()) {
            return 0xFFFFD588;//DIARY_CALENDAR_COLOR_HAPPY
        }

        if (mood == DiaryMood.DIARY_MOOD_ANGRY.getChoiceId()) {
            return 0xFFFF9A9A;//DIARY_CALENDAR_COLOR_ANGRY
        }

        if (mood == DiaryMood.DIARY_MOOD_SAD.getChoiceId()) {
            return 0xFF89A7FF;//DIARY_CALENDAR_COLOR_SAD
        }

        if (mood == DiaryMood.DIARY_MOOD_SPEECHLESS.getChoiceId()) {
            return 0xFFECA2DF;//DIARY_CALENDAR_COLOR_SPEECHLESS
        }

        return 0xFF9EE8B4;
    }

    private void setCalendarViewData(List<TimeFilterModel> models) {

        // Returning here skips clearSchemeDate, so an empty month leaves the previous month's
        // marks in place.
        if (models == null || models.size() == 0) {
            return;
        }

        Map<String, Calendar> map = new HashMap<>();
        Calendar calendar;
        for (TimeFilterModel timeFilterModel : models) {
            calendar = getSchemeCalendar(timeFilterModel.getYear(), timeFilterModel.getMonth(),
                    timeFilterModel.getDay(), getColorByMood(timeFilterModel.getMood()));
            // Keys are the calendar's string form, so entries for the same date collapse into one
            // and the last entry's mood colour wins.
            map.put(calendar.toString(), calendar);
        }
        // Clearing first makes the new map replace all marks rather than add to them.
        mCalendarView.clearSchemeDate();
        mCalendarView.setSchemeDate(map);
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        // The empty Scheme is what makes hasScheme true for this day, which onCalendarSelect
        // relies on.
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    @Override
    public void onMonthChange(int year, int month) {
        tvFilterTime.setText(year + "年" + month + "月");
        selectYear = year;
        selectMonth = month;
        // Only the month number is compared, so the same month in another year also matches;
        // message 99 is handled below by clearing the selection on the main looper.
        if (month == mCalendarView.getCurMonth()) {
            Message msg = new Message();
            msg.what = 99;
            handler.sendMessage(msg);
        }
        // Each month change sends a new request with the newly shown year and month.
        loadDiaryInfo(year, month, collectionId);
    }

    /**
     * Bound to the main looper; it runs the posted response handlers and handles message 99,
     * ignoring any other what value.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 99) {
                mCalendarView.clearSingleSelect();
            }
        }
    };

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Scrolling back to today and clearing the selection makes the calendar show the current
        // month again the next time it is displayed.
        mCalendarView.scrollToCalendar(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        mCalendarView.clearSingleSelect();
    }

    /**
     * Receives the filter choice: a type constant plus year and month, both 0 for TYPE_ALL.
     */
    public interface FilterListener {
        void handleSelectAction(int type, int year, int month);
    }
}
