/*
 * Lets the user choose when a letter to themselves opens, then posts it. The letter HTML arrives
 * as the "letter_content" extra, and onResume rebuilds the adapter's rows from TimeSettingEnum. A
 * tap clears the selected flag on each item of the list field, sets it on items with the tapped
 * id, and sets openDay. The date is either a fixed number of days ahead or, for the custom option,
 * comes from a year-month-day picker that also relabels that row. Send ignores rapid repeats,
 * requires openDay, and posts the content and date; a 200 reply closes both the writing screen and
 * this one.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.vellelin.snail.adp.base.BaseActivity;
import com.vellelin.snail.adp.base.BaseResModel;
import com.vellelin.snail.adp.utils.ActivityCollectorUtil;
import com.vellelin.snail.adp.utils.CommonRequest;
import com.vellelin.snail.adp.utils.DateUtil;
import com.vellelin.snail.adp.utils.FunctionUtil;
import com.vellelin.snail.adp.utils.HttpUtil;
import com.vellelin.snail.adp.utils.NetworkCallBack;
import com.vellelin.snail.adp.utils.ResParserUtil;
import com.vellelin.snail.adp.utils.ToastUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.TimeSettingAdapter;
import com.vellelin.snail.willow.model.TimeSetModel;
import com.vellelin.snail.willow.model.TimeSettingEnum;
import com.vellelin.snail.willow.utils.WillowLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * @ Description 写给自己信件模块，设置信件接收时间
 */
public class SelfLetterTimeActivity extends BaseActivity implements View.OnClickListener {
    private static final int USER_DEFINE_TIME = 4;//自定义接收时间id
    /**
     * This is null when the extra is absent, and it is posted as-is.
     */
    private String letterContent;
    private TextView tvSendOut;
    private RecyclerView mRecyclerView;
    private TimeSettingAdapter mAdapter;
    private List<TimeSetModel> list = new ArrayList<>();
    /**
     * It stays null until an option sets it, and saveTimeLetter refuses to send while it is empty.
     */
    private String openDay;

    @Override
    protected int initLayout() {
        return R.layout.activity_self_letter_time;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.self_letter_time_back);
        ivBack.setOnClickListener((v) ->{finish();});

        tvSendOut = findViewById(R.id.self_letter_time_send);
        tvSendOut.setOnClickListener(this);

        Intent intent = getIntent();
        // Only a null intent takes the early return, and that return skips the list setup below. A
        // missing extra just leaves letterContent null.
        if (intent != null){
            letterContent = intent.getStringExtra("letter_content");
        }else {
            showToast("未检测到信件内容，请联系作者！");
            uploadUserAction("信件送达时间", "刚刚进入报错未检测到内容","return");
            return;
        }



        mRecyclerView = findViewById(R.id.self_letter_time_rv);
        mAdapter = new TimeSettingAdapter(list);
        WillowLinearLayoutManager layoutManager = new WillowLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            TimeSetModel model = adapter.getItem(position);
            // The picker opens here, but the selection update below runs straight away, before any
            // date is confirmed.
            if (model.getId() == USER_DEFINE_TIME){
                showTargetDateDialog();
            }

            // Every item is cleared first and then only items whose id equals the tapped one are
            // flagged.
            for (TimeSetModel item : list){
                item.setSelected(false);
                if (model.getId() == item.getId()){
                    item.setSelected(true);
                }
            }

            setOpenDay(model.getId());
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * @ Description 根据时间id对openDay赋值
     *
     * @param id：时间id
     * */
    private void setOpenDay(int id){
        // The custom option never assigns openDay here. For example, after choosing 30 days and
        // then custom, a cancelled picker still leaves the 30-day date to be sent.
        if (id == USER_DEFINE_TIME){
            return;
        }

        // These are three independent checks, and any other id leaves openDay unchanged; for
        // example, the TIME_180 id becomes DateUtil.getNDaysAfter(180).
        if (id == TimeSettingEnum.TIME_30.getId()){
            openDay = DateUtil.getNDaysAfter(30);
        }

        if (id == TimeSettingEnum.TIME_180.getId()){
            openDay = DateUtil.getNDaysAfter(180);
        }

        if (id == TimeSettingEnum.TIME_365.getId()){
            openDay = DateUtil.getNDaysAfter(365);
        }
    }

    /**
     * @ Description 展示自定义接收时间弹框
     *
     * */
    private void showTargetDateDialog(){
        Calendar nowCal = Calendar.getInstance();
        // The type flags keep only the year, month and day wheels. The range starts at the current
        // moment and no end date is passed.
        TimePickerView pvTime = new TimePickerBuilder(this, targetDateSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#8CCCC8"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setRangDate(nowCal, null)
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setTitleSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(3)
                .build();
        pvTime.show();
    }

    /**
     * @ Description 自定义接收时间选择器监听
     *
     * */
    private OnTimeSelectListener targetDateSelectListener = (date, v) -> {
        // This replaces any preset date, so the confirmed custom date is what gets sent. For
        // example, month 3, day 5 becomes "<year>-03-05".
        openDay = getTime(date);
        for (TimeSetModel item : list){
            // The chosen date is shown as the custom row's label in place of its enum text.
            if (item.getId() == USER_DEFINE_TIME){
                item.setTimeLabel(openDay);
            }
        }

        mAdapter.notifyDataSetChanged();
    };

    private String getTime(Date date) {
        // A new formatter is made on each call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * @ Description 加载接收时间数据
     *
     * */
    private void loadTimeData(){
        // Fresh models are built from the enum each time. Every resume therefore restores the
        // default labels and selected flags and drops a custom date label, while openDay keeps its
        // last value.
        List<TimeSetModel> modelList = new ArrayList<>();
        for (TimeSettingEnum item : TimeSettingEnum.values()){
            TimeSetModel timeSetModel = new TimeSetModel();
            timeSetModel.setId(item.getId());
            timeSetModel.setTimeLabel(item.getTime());
            timeSetModel.setSelected(item.isSelected());
            modelList.add(timeSetModel);
        }
        mAdapter.setList(modelList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning to the screen resets the rows.
        loadTimeData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.self_letter_time_send){
            // A rapid repeat tap gets a toast instead of another save request.
            if (FunctionUtil.isFastDoubleClick()) {
                ToastUtil.show(this, "操作太频繁啦，我反应不过来");
                return;
            }
            saveTimeLetter();
        }
    }

    /**
     * @ Description 保存时间信件数据
     *
     * */
    private void saveTimeLetter(){
        if (TextUtils.isEmpty(openDay)){
            showToast("请选择信件接收日期!");
            return;
        }
        // The shared basic parameter map is extended with the letter HTML and the chosen date
        // string.
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("letter", letterContent);
        params.put("openDay", openDay);
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.post("https://api.example/api/time/letter/self/save", params, new NetworkCallBack() {
            @Override
            public void onSuccess(String res) {
                // The reply is handled on the UI thread because it shows toasts and finishes
                // activities.
                runOnUiThread(() -> {
                    BaseResModel baseModel = ResParserUtil.getResModel(res);
                    // Only a parsed reply with code 200 counts as sent. A null model or any other
                    // code shows the failure toast and keeps the screen open.
                    if (baseModel != null && baseModel.getCode() == 200){
                        showToast("信件已寄出!");
                        //销毁书写界面
                        ActivityCollectorUtil.finishTargetActivity("SelfLetterCreateActivity");
                        //销毁当前界面
                        finish();
                    }else {
                        showToast("信件寄出异常，请联系作者!");
                    }
                });
            }

            @Override
            public void onFailure(String res) {
                // A transport failure leaves both screens open, so the user can press send again.
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }
}
