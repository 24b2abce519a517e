/*
 * Shows one month's statistics for record type 2 as a total label, a per-category list and a pie
 * chart. initView wires the views and sets dataTime to the current month in "yyyyMM" form.
 * onResume and the month picker's listener both call getAccountTotal and getAccountStat, which
 * post dataTime to two endpoints. The stat response fills the adapter and chart on the main
 * thread. The total response goes to the inherited two-argument handleData, and handleData(String)
 * shows the type-2 value from a totals list. dataTime is the only state the two requests share, so
 * it has to be updated before either is sent.
 */
package com.vellelin.snail.willow.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.vellelin.adp.base.BaseFragment;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.utils.ToastUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.AccountStatAdapter;
import com.vellelin.snail.willow.model.AccountStatModel;
import com.vellelin.snail.willow.model.AccountTotalModel;
import com.vellelin.snail.willow.utils.NumberUtil;
import com.vellelin.snail.willow.utils.PieChartUtil;
import com.github.mikephil.charting.charts.PieChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class StatExpandFragment extends BaseFragment {

    public static StatExpandFragment newInstance() {
        return new StatExpandFragment();
    }

    /**
     * Month key in "yyyyMM" form; both requests read it when they are sent, so it must hold the
     * wanted month before getAccountTotal or getAccountStat runs.
     */
    private String dataTime;
    private PieChart pieChart;
    private TextView tvTotal, tvTimeShow;
    private RecyclerView mRecyclerView;
    private AccountStatAdapter mAdapter;
    /**
     * Empty list given to the adapter before any response arrives; later responses replace it
     * through submitList rather than adding to it.
     */
    private final List<AccountStatModel> dataList = new ArrayList<>();
    /**
     * Runs when a month is picked; dataTime is reassigned first because both requests read the
     * field, then the label and both statistics are refreshed for that month.
     */
    private final OnTimeSelectListener dateSelectListener = (date, v) -> {
        dataTime = getTime(date);
        tvTimeShow.setText(getShowTime(date));
        getAccountTotal();
        getAccountStat();
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stat_expand;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View rootView) {
        pieChart = rootView.findViewById(R.id.account_book_pie_stat_expand);
        tvTotal = rootView.findViewById(R.id.account_book_stat_total);

        mRecyclerView = rootView.findViewById(R.id.account_stat_expand_list);
        // The 2 matches the recordType sent by getAccountStat, the type passed to the chart and
        // the type picked in handleData, so list, chart and total describe the same records.
        mAdapter = new AccountStatAdapter(2);

        mRecyclerView.setLayoutManager(new WillowLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.submitList(dataList);
        // Gives the adapter the shared empty layout as its state view, so a result with no
        // categories has something to display.
        mAdapter.setStateViewEnable(true);
        mAdapter.setStateViewLayout(requireActivity(), R.layout.view_common_empty);

        RelativeLayout slTime = rootView.findViewById(R.id.account_book_time_selector);
        slTime.setOnClickListener(v -> showDateSelectDialog());
        tvTimeShow = rootView.findViewById(R.id.account_book_filter_time);
        tvTimeShow.setText(DateUtil.getTodayStr());

        // Builds the startup month key by hand. Calendar.MONTH is zero-based, hence the +1, and
        // months below 10 get a leading zero, e.g. month 3 becomes "03" while month 11 stays "11".
        // The label set here replaces the today string set just above.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        String strMonth = String.valueOf(month);
        if (month < 10) {
            strMonth = "0" + strMonth;
        }
        tvTimeShow.setText(year + "年" + strMonth + "月");
        dataTime = year + strMonth;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both statistics every time the fragment resumes, for whatever month dataTime
        // holds at that moment.
        getAccountTotal();
        getAccountStat();
    }

    private void showDateSelectDialog() {
        // The type flags keep only the year and month wheels, matching the month granularity of
        // dataTime; choosing a month goes to dateSelectListener.
        TimePickerView pvTime = new TimePickerBuilder(requireActivity(), dateSelectListener)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#8CCCC8"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setTitleSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(3f)
                .build();
        pvTime.show();
    }

    /***
     * 获取支出分类统计
     */
    private void getAccountStat() {
        Map<String, Object> params = CommonRequest.getBasicParams(requireActivity());
        params.put("userId", LocalSpUtil.getUserId());
        // Filters the category statistics to record type 2 for this user and the selected month.
        params.put("recordType", 2);
        params.put("dataTime", dataTime);

        String url = "https://diary.example/api/account/book/stat";

        HttpUtil.post(url, params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Ignores the response once the fragment is detached, since requireActivity would
                // throw at that point.
                if (!isAdded()) {
                    return;
                }
                // Adapter and chart updates are posted to the main thread, the only thread allowed
                // to touch views.
                requireActivity().runOnUiThread(() -> {
                    BaseResModel<AccountStatModel> resModel = ResParserUtil.getResModel(result);

                    // A missing envelope or any code other than 200 shows the retry toast and
                    // keeps the previous list and chart.
                    if (resModel == null || resModel.getCode() != 200) {
                        ToastUtil.show(requireActivity(), "网络异常，请稍后重试!");
                        return;
                    }

                    List<AccountStatModel> list = ResParserUtil.parseRes(result, AccountStatModel.class);
                    mAdapter.submitList(list);

                    // The chart is built from the same list the adapter now shows, with the same
                    // record type 2.
                    PieChartUtil.setupPieChart(pieChart, list, 2);
                });
            }

            @Override
            public void onError(String error) {
                if (!isAdded()) {
                    return;
                }
                requireActivity().runOnUiThread(() -> ToastUtil.show(requireActivity(), "网络异常，请稍后重试!"));
            }
        });
    }

    /***
     * 获取账本收支统计
     */
    private void getAccountTotal() {
        Map<String, Object> params = CommonRequest.getBasicParams(requireActivity());
        // Unlike the stat request, only the month key is added; handleData reads the reply as a
        // list of totals by record type.
        params.put("dataTime", dataTime);

        String url = "https://diary.example/api/account/book/total";

        HttpUtil.post(url, params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Success and error both go to the two-argument handleData inherited from
                // BaseFragment, with the flag telling them apart.
                handleData(result, true);
            }

            @Override
            public void onError(String error) {
                handleData(error, false);
            }
        });
    }

    /**
     * Label text for a picked month, in the same "年…月" form that initView builds.
     */
    private String getShowTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    /**
     * Same "yyyyMM" key that initView builds by hand, so picked and startup values are sent in one
     * format.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        return format.format(date);
    }

    @Override
    protected void handleData(String content) {
        List<AccountTotalModel> list = ResParserUtil.parseRes(content, AccountTotalModel.class);
        // Resets the label before checking the list, so a null or empty list, or one without a
        // type-2 entry, shows zero instead of an earlier month's total.
        tvTotal.setText("0.00 元");

        if (list == null || list.size() == 0) {
            return;
        }

        for (AccountTotalModel model : list) {
            // Only type-2 entries set the label; if several matched, the last one in the list
            // would win.
            if (model.getRecordType() == 2) {
                tvTotal.setText(NumberUtil.withTndAndScale2(model.getValue()) + " 元");
            }
        }
    }

}
