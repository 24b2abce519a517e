/*
 * Bottom sheet that filters diaries either to all entries or to the month picked in a calendar.
 * onCreate wires the calendar and two buttons, sets the selection to today and fetches counts.
 * Each month swipe updates the selected year and month and fetches again. Each response fills both
 * button labels and marks every returned day in a mood color. Button taps report through
 * FilterListener and dismiss, and onDismiss scrolls the calendar back to today.
 */
package com.vellelin.snail.adp.module.widget.popup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.vellelin.snail.adp.R;
import com.vellelin.snail.adp.base.BaseResModel;
import com.vellelin.snail.adp.module.LocalSpUtil;
import com.vellelin.snail.adp.module.diary.DiaryConstants;
import com.vellelin.snail.adp.utils.CommonRequest;
import com.vellelin.snail.adp.utils.HttpUtil;
import com.vellelin.snail.adp.utils.NetworkCallBack;
import com.vellelin.snail.adp.utils.ResParserUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日记筛选弹窗
 */
public class DiaryFilterPopup extends BottomPopupView implements View.OnClickListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener {
    /**
     * Type codes sent to handleSelectAction: TYPE_ALL comes with year and month 0, and
     * TYPE_CUR_MONTH comes with the month on screen.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_CUR_MONTH = 2;
    public OnFilterTypeListener selectListener;
    protected Context mContext;
    protected TextView tvFilterTime;
    protected TextView tvTotalCount;
    protected TextView tvCurMonthCount;
    protected CalendarView mCalendarView;
    /**
     * Left null by the one-argument constructor; it is sent unchanged in every request.
     */
    protected String collectionId;
    private FilterListener listener;
    /**
     * Year and month of the calendar page on screen; they start at today in onCreate and follow
     * every month change.
     */
    private int selectYear;
    private int selectMonth;
    private int selectDay;

    public DiaryFilterPopup(Context context, String collectionId) {
        super(context);
        this.mContext = context;
        this.collectionId = collectionId;
    }

    public DiaryFilterPopup(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {
        // The view labelled with the total count is this reset button, so it filters to all
        // diaries. With no listener nothing is reported and the popup stays open.
        if (v.getId() == R.id.diary_filter_reset) {
            // 日记筛选全部
            if (listener != null) {
                listener.handleSelectAction(TYPE_ALL, 0, 0);
                dismiss();
            }
        }
        if (v.getId() == R.id.diary_filter_result) {
            if (listener != null) {
                // After onMonthChange(y, 5), for example, this sends TYPE_CUR_MONTH, y, 5.
                listener.handleSelectAction(TYPE_CUR_MONTH, selectYear, selectMonth);
                dismiss();
            }
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        tvFilterTime.setText(year + "年" + month + "月");
        selectYear = year;
        selectMonth = month;
        // When the shown month number equals the current month, message 99 is queued to the
        // main-looper handler, which clears the single selection after this callback.
        if (selectMonth == mCalendarView.getCurMonth()) {
            Message msg = new Message();
            msg.what = 99;
            handler.sendMessage(msg);
        }
        // Each month change starts its own request, which refreshes both counts and the calendar
        // marks.
        loadDiaryInfo(year, month, collectionId);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Days carrying a scheme are the marked diary days; selecting one is undone at once so no
        // single selection stays shown.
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

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views must be looked up before loadDiaryInfo, because its callbacks write into
        // tvTotalCount and tvCurMonthCount.
        tvFilterTime = findViewById(R.id.diary_filter_time_label);
        mCalendarView = findViewById(R.id.diary_filter_calendar);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.clearSingleSelect();
        String year = mCalendarView.getCurYear() + "年";
        String month = mCalendarView.getCurMonth() + "月";
        tvFilterTime.setText(year + month);
        mCalendarView.clearSingleSelect();
        tvTotalCount = findViewById(R.id.diary_filter_reset);
        tvTotalCount.setOnClickListener(this);
        tvCurMonthCount = findViewById(R.id.diary_filter_result);
        tvCurMonthCount.setOnClickListener(this);

        // Starting at today lets the month button report a month before any swipe.
        selectYear = mCalendarView.getCurYear();
        selectMonth = mCalendarView.getCurMonth();
        selectDay = mCalendarView.getCurDay();


        loadDiaryInfo(selectYear, selectMonth, collectionId);

    }

    /**
     * Adds user, collection, year and month to the common request params. Every outcome sets both
     * labels, falling back to zero counts when the request fails or the response has no model or
     * no data.
     */
    private void loadDiaryInfo(int year, int month, String collectionId) {
        Map<String, Object> map = CommonRequest.getBasicParams(mContext);
        map.put("userId", LocalSpUtil.getUserId());
        map.put("collectionId", collectionId);
        map.put("timeYear", year);
        map.put("timeMonth", month);

        HttpUtil httpUtil = new HttpUtil();
        httpUtil.post("https://diary-service.example/api/willow/data/time/spread", map, new NetworkCallBack() {
            @Override
            public void onSuccess(String result) {
                BaseResModel baseResModel = ResParserUtil.getResModel(result);
                if (baseResModel == null) {
                    tvTotalCount.setText("查看全部0篇");
                    tvCurMonthCount.setText("查看当月0篇");
                    return;
                }
                // The total comes from the response model, but it is overwritten with 0 below if
                // the model has no data.
                tvTotalCount.setText("查看全部" + baseResModel.getTotalCount() + "篇");
                if (baseResModel.getData() == null) {
                    tvTotalCount.setText("查看全部0篇");
                    tvCurMonthCount.setText("查看当月0篇");
                    return;
                }

                // The month count is the number of parsed entries, so three entries give a label
                // ending in 3篇. The same list then drives the calendar marks.
                List<TimeFilterModel> timeFilterModelList = ResParserUtil.parseRes(result, TimeFilterModel.class);
                if (timeFilterModelList != null) {
                    tvCurMonthCount.setText("查看当月" + timeFilterModelList.size() + "篇");
                } else {
                    tvCurMonthCount.setText("查看当月0篇");
                }
                setCalendarViewData(timeFilterModelList);
            }

            @Override
            public void onFailure(String e) {
                tvTotalCount.setText("查看全部0篇");
                tvCurMonthCount.setText("查看当月0篇");
            }
        });
    }

    /**
     * Maps a mood id to an opaque ARGB scheme color. Any id matching none of the five moods gets
     * the smile color.
     */
    private int getColorByMood(int diaryMood) {
        if (diaryMood == DiaryConstants.DiaryMood.DIARY_MOOD_SMILE.getChoiceId()) {
            return 0xff9ee8b4;
        }

        if (diaryMood == DiaryConstants.DiaryMood.DIARY_MOOD_HAPPY.getChoiceId()) {
            return 0xffffd588;
        }

        if (diaryMood == DiaryConstants.DiaryMood.DIARY_MOOD_ANGRY.getChoiceId()) {
            return 0xffff9a9a;
        }

        if (diaryMood == DiaryConstants.DiaryMood.DIARY_MOOD_SAD.getChoiceId()) {
            return 0xff89a7ff;
        }

        if (diaryMood == DiaryConstants.DiaryMood.DIARY_MOOD_SPEECHLESS.getChoiceId()) {
            return 0xffeca2df;
        }

        return 0xff9ee8b4;
    }

    private void setCalendarViewData(List<TimeFilterModel> timeFilterModelList) {
        // An empty or missing list returns before clearSchemeDate, so marks from an earlier load
        // stay set.
        if (timeFilterModelList == null || timeFilterModelList.size() == 0) {
            return;
        }

        Map<String, Calendar> map = new HashMap<>();
        for (TimeFilterModel timeModel : timeFilterModelList) {
            Calendar calendar = getSchemeCalendar(timeModel.getYear(), timeModel.getMonth(), timeModel.getDay(), getColorByMood(timeModel.getMood()));
            // Entries are keyed by the calendar's string form, so two entries that produce the
            // same key keep only the later one's color.
            map.put(calendar.toString(), calendar);
        }
        // Old marks are cleared before the new map is applied, so one month's response replaces
        // the marks from the previous one.
        mCalendarView.clearSchemeDate();
        mCalendarView.setSchemeDate(map);
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    /**
     * Bound to the main looper, this handler reacts only to code 99 from onMonthChange.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 回到当前月时清除单选
            if (msg.what == 99) {
                mCalendarView.clearSingleSelect();
            }
        }
    };

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Scrolls back to today and clears the selection so the calendar next opens on the current
        // month.
        int curYear = mCalendarView.getCurYear();
        int curMonth = mCalendarView.getCurMonth();
        int curDay = mCalendarView.getCurDay();
        mCalendarView.scrollToCalendar(curYear, curMonth, curDay);
        mCalendarView.clearSingleSelect();
    }

    /**
     * Receives the filter choice; year and month are 0 for TYPE_ALL.
     */
    public interface FilterListener {
        void handleSelectAction(int type, int selectYear, int selectMonth);
    }
}
