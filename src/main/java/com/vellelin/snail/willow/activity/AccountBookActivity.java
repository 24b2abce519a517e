/*
 * Shows a month of the account book: income and expense totals plus a list of entries, all keyed
 * by dataTime, a yyyyMM string. initView builds the list and sets dataTime to the current month.
 * onResume and the month picker both send the same two POST requests with that key. The totals
 * reply goes to the two-argument handleData, and the single-argument override here fills the
 * income and expense text. The list reply is parsed inside runOnUiThread and submitted to the
 * adapter. Tapping an entry opens its detail screen, and the two icons open the create and
 * statistics screens.
 */
package com.vellelin.snail.willow.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.AccountBookAdapter;
import com.vellelin.snail.willow.model.AccountDataModel;
import com.vellelin.snail.willow.model.AccountTotalModel;
import com.vellelin.snail.willow.utils.NumberUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AccountBookActivity extends BaseActivity implements View.OnClickListener {


    private TextView tvIncome;
    private TextView tvOutcome;
    /**
     * Starts empty and is submitted once in initView, so the empty-state layout shows until the
     * first list reply arrives.
     */
    private final List<AccountDataModel> models = new ArrayList<>();
    private AccountBookAdapter mAdapter;
    private TextView tvTimeShow;
    private String dataTime;

    @Override
    protected int initLayout() {
        isNeedFullScreen = true;
        return R.layout.activity_account_book;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        View statusBarView = findViewById(R.id.status_bar_view);
        // status_bar_view is sized to the status bar height, and dark icons are used over the
        // light header.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(statusBarView).init();

        ImageView imageView = findViewById(R.id.account_book_create);
        imageView.setOnClickListener(this);
        ImageView statisticsView = findViewById(R.id.account_book_statistics);
        statisticsView.setOnClickListener(this);
        tvIncome = findViewById(R.id.income_value);
        tvOutcome = findViewById(R.id.expend_value);
        RecyclerView recyclerView = findViewById(R.id.account_detail_list);
        recyclerView.setLayoutManager(new WillowLinearLayoutManager(this));

        mAdapter = new AccountBookAdapter();
        mAdapter.submitList(models);
        recyclerView.setAdapter(mAdapter);
        // 列表动画
        mAdapter.setAnimationEnable(true);
        mAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInLeft);
        // 空页面
        mAdapter.setStateViewEnable(true);
        mAdapter.setStateViewLayout(this,R.layout.view_common_empty);

        // getItem can return null for a position with no row; only the nested item model is sent,
        // under the "item" extra.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AccountDataModel item = mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("item", item.getItemModel());
            intent.setClass(this, AccountBookDetailActivity.class);
            startActivity(intent);
        });

        RelativeLayout timeSelector = findViewById(R.id.account_book_time_selector);
        timeSelector.setOnClickListener((v) -> showDateSelectDialog());
        tvTimeShow = findViewById(R.id.account_book_filter_time);
        tvTimeShow.setText(DateUtil.getTodayStr());

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR); // 获取年份
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1; // 获取月份（从0开始，0表示一月，11表示十二月）
        String monthStr = String.valueOf(month);
        // Zero-pads one-digit months: month 3 becomes "03", so the label reads year + "年03月" and
        // dataTime is the year followed by "03".
        if (month < 10) {
            monthStr = "0" + monthStr;
        }
        tvTimeShow.setText(year + "年" + monthStr + "月");
        // Builds the same yyyyMM form that getTime produces, so the default key and a picked key
        // match.
        dataTime = year + monthStr;
        uploadUserAction("小工具-记账本", "查看", "记账本概览");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the totals and the list reload after returning
        // from the create or detail screens.
        getAccountTotal();
        getAccountMonthlyInfo();
    }

    private void showDateSelectDialog() {
        // The six flags are year, month, day, hour, minute and second, so only the year and month
        // wheels are shown.
        new TimePickerBuilder(this, dateSelectListener)
                .setType(new boolean[]{true, true, false,false,false,false})
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#8CCCC8"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setTitleSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(3)
                .build().show();
    }

    private String getShowTime(Date date) {
        // Produces the same "yyyy年MM月" label that initView builds by hand.
        return new SimpleDateFormat("yyyy年MM月").format(date);
    }

    private String getTime(Date date) {
        return new SimpleDateFormat("yyyyMM").format(date);
    }

    private final OnTimeSelectListener dateSelectListener = (date, v) -> {
        // dataTime is set before the requests because both of them read it.
        dataTime = getTime(date);
        tvTimeShow.setText(getShowTime(date));
        getAccountTotal();
        getAccountMonthlyInfo();
    };


    @SuppressLint("SetTextI18n")
    @Override
    protected void handleData(String resData) {
        // This local list hides the field of the same name; it only holds totals.
        List<AccountTotalModel> models = ResParserUtil.parseRes(resData, AccountTotalModel.class);
        // Both values are reset first, so a month with no income or no expense record shows 0.00
        // and not the previous month's amount.
        tvIncome.setText("0.00 元");
        tvOutcome.setText("0.00 元");
        if (models == null || models.size() == 0) {
            return;
        }

        for (AccountTotalModel model : models) {
            // Record type 1 is income and 2 is expense; other types are ignored, and if a type
            // appears twice the last value is shown.
            if (model.getRecordType() == 1) {
                // 收入
                tvIncome.setText(NumberUtil.withTndAndScale2(model.getValue()) + " 元");
            }

            if (model.getRecordType() == 2) {
                // 支出
                tvOutcome.setText(NumberUtil.withTndAndScale2(model.getValue()) + " 元");
            }
        }

    }

    private void getAccountTotal() {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        // Sends the shared base parameters plus the month key.
        params.put("dataTime", dataTime);
        HttpUtil.post("https://notes.example/api/account/book/total", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String resData) {
                handleData(resData, true);
            }
            @Override
            public void onError(String resData) {
                handleData(resData, false);
            }
        });
    }


    private void getAccountMonthlyInfo() {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("dataTime", dataTime);
        HttpUtil.post("https://notes.example/api/account/book/list", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String resData) {
                // All parsing and adapter updates run on the UI thread.
                runOnUiThread(() -> {
                    List<AccountDataModel> models = ResParserUtil.parseRes(resData, AccountDataModel.class);
                    // A null or empty reply submits a fresh empty list, which clears the previous
                    // month's rows and shows the empty-state view.
                    if (models == null || models.size() == 0) {
                        mAdapter.submitList(new ArrayList<>());
                        return;
                    }
                    mAdapter.submitList(models);
                });
            }
            @Override
            public void onError(String resData) {
                // On error only a toast is shown, and the current rows stay in place.
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }


    @Override
    public void onClick(View view) {
        // The two ids are checked separately; a view matching neither does nothing.
        if (view.getId() == R.id.account_book_create) {
            startActivityNoFinish(AccountBookCreateActivity.class, null);
        }
        if (view.getId() == R.id.account_book_statistics) {
            startActivityNoFinish(AccountBookStatActivity.class, null);
        }
    }
}
