/*
 * Collects an event name and a target date and posts them as a new memory day. The date comes from
 * a year-month-day picker whose listener writes a yyyy-MM-dd string into both startDate and the
 * date label. saveEventDetail sends nothing until the name and startDate are both non-empty. On a
 * response with code 200 it caches the new event through LocalSpUtil and finishes, so the list
 * screen's onResume reloads with it.
 */
package com.vellelin.snail.willow.activity;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.function.MemoryDayModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.richtext.KeyboardUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.utils.MaxTextLengthFilterUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class MemoryDayCreateActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvStartTime;

    /**
     * Stays null until the picker confirms a date; saveEventDetail treats an empty or null value
     * as no date chosen.
     */
    private String startDate;
    private EditText etEventInput;

    /**
     * Runs when the picker's confirm button is pressed, and recolors the label once a real date is
     * shown in it.
     */
    private final OnTimeSelectListener startDateListener = (date, v) -> {
        startDate = getTime(date);
        tvStartTime.setText(startDate);
        tvStartTime.setTextColor(Color.parseColor("#666666"));
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_memory_day_create;
    }

    @Override
    protected void initView() {
        ImageView memoryDaysCreateBack = (ImageView) findViewById(R.id.memory_days_create_back);
        memoryDaysCreateBack.setOnClickListener(this);

        TextView memoryDaySave = (TextView) findViewById(R.id.memory_days_save);
        memoryDaySave.setOnClickListener(this);

        etEventInput = (EditText) findViewById(R.id.memory_day_event_input);
        // The length limit is enforced by MaxTextLengthFilterUtils, built with 15 and the toast
        // text it shows.
        etEventInput.setFilters(new InputFilter[]{new MaxTextLengthFilterUtils(15, "最长14个字符")});
        tvStartTime = (TextView) findViewById(R.id.memory_day_target_select);
        tvStartTime.setOnClickListener(this);
    }

    @Override
    protected void handleData(String data) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.memory_days_create_back) {
            finish();
        }

        if (view.getId() == R.id.memory_day_target_select) {
            // The keyboard is closed first so it does not stay open over the picker dialog.
            if (KeyboardUtil.isSoftShowing(this)) {
                KeyboardUtil.closeSoftKeyboard(this);
            }
            showStartDateDialog();
        }

        if (view.getId() == R.id.memory_days_save) {
            saveEventDetail();
        }
    }

    private void showStartDateDialog() {
        //最晚可选日期为今天
        Calendar selectedDate = Calendar.getInstance();
        // Only the year, month and day wheels are shown; the null start in setRangDate leaves the
        // earliest date to the picker library's default.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(MemoryDayCreateActivity.this, startDateListener)
                .setType(new boolean[]{true, true, true, false, false, false}) //分别对应年月日时分秒
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#8CCCC8"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setTitleSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(3)
                .setRangDate(null, selectedDate);
        timePickerBuilder.build().show();
    }

    private String getTime(Date date) {
        // A new formatter on each call, using the default locale; single-digit months and days are
        // zero-padded, so month 3 and day 5 become 03 and 05.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void saveEventDetail() {
        // eventName is a local, so the success callback uses the exact text that was sent, while
        // startDate is read again from the field when the callback runs.
        String eventName = etEventInput.getText().toString();
        if (TextUtils.isEmpty(eventName)) {
            showToast("请输入事件名称!");
            return;
        }
        if (TextUtils.isEmpty(startDate)) {
            showToast("请输入开始日期!");
            return;
        }

        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("targetDate", startDate);
        params.put("eventName", eventName);

        HttpUtil.post("https://willow.example/api/willow/memory/day/add/event", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String data) {
                MemoryDayCreateActivity.this.runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(data);
                    // An unparsable response ends silently, and any code other than 200 likewise
                    // shows nothing and keeps the screen open.
                    if (resModel == null) {
                        return;
                    }

                    if (resModel.getCode() == 200) {
                        showToast("保存成功");
                        // Built from the submitted fields rather than the response, so only the
                        // name and target date are set.
                        MemoryDayModel memoryDayModel = new MemoryDayModel();
                        memoryDayModel.setEventName(eventName);
                        memoryDayModel.setTargetDate(startDate);
                        LocalSpUtil.setMemoryDayModel(memoryDayModel);
                        finish();
                    }
                });
            }

            @Override
            public void onError(String error) {
                MemoryDayCreateActivity.this.runOnUiThread(() -> showToast("网络异常，保存失败，请稍后重试！"));
            }
        });

        // Logged as soon as the request is started, before any response, so it is recorded even
        // when saving fails.
        uploadUserAction("小工具-创建纪念日", "点击保存", eventName);
    }
}
