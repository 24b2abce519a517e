/*
 * Edits an existing memory-day event passed in the launching intent under "memory_day". initView
 * fills the name field and date label from that model. The date label opens a year-month-day
 * picker whose listener stores the choice in startDate. The save button checks both values and
 * posts them with the event id. When the parsed response code is 200, a new model with the edited
 * name and date is stored locally and the screen closes; a null or other-coded response leaves it
 * open. startDate is shared state: it is seeded from the model, replaced by the picker, and read
 * by the request and its callback.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class MemoryDayEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Model received through the intent; when saving, only its event id is read, since name and
     * date come from the widgets and startDate.
     */
    private MemoryDayModel item;
    private EditText etEventInput;
    private TextView tvStartTime;
    /**
     * Date string sent as targetDate; it starts as the model's date, so saving without reopening
     * the picker keeps the original date.
     */
    private String startDate;

    @Override
    protected int initLayout() {
        return R.layout.activity_memory_day_edit;
    }

    @Override
    protected void initView() {
        findViewById(R.id.memory_day_edit_back).setOnClickListener(this);
        findViewById(R.id.memory_day_edit_save).setOnClickListener(this);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // If the extra is absent, the method returns before the input field and date label are
        // bound.
        item = (MemoryDayModel) intent.getSerializableExtra("memory_day");
        if (item == null) {
            return;
        }

        etEventInput = findViewById(R.id.memory_day_edit_event_input);
        tvStartTime = findViewById(R.id.memory_day_edit_target_select);
        tvStartTime.setOnClickListener(this);
        etEventInput.setText(item.getEventName());
        tvStartTime.setText(item.getTargetDate());
        startDate = item.getTargetDate();
    }

    @Override
    protected void handleData(String jsonData) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.memory_day_edit_back) {
            finish();
        }

        if (v.getId() == R.id.memory_day_edit_target_select) {
            if (KeyboardUtil.isSoftShowing(this)) {
                KeyboardUtil.closeSoftKeyboard(this);
            }
            showStartDateDialog();
        }

        if (v.getId() == R.id.memory_day_edit_save) {
            saveEventDetail();
        }
    }

    /**
     * Called by the picker with the chosen date; it formats the date through getTime, shows it on
     * the label and darkens the label text.
     */
    private OnTimeSelectListener startDateListener = (date, v) -> {
        startDate = getTime(date);
        tvStartTime.setText(startDate);
        tvStartTime.setTextColor(Color.parseColor("#666666"));
    };

    private void showStartDateDialog() {
        // The type array enables only the year, month and day wheels, which matches the yyyy-MM-dd
        // pattern that getTime produces.
        TimePickerView pvTime = new TimePickerBuilder(this, startDateListener)
                .setType(new boolean[]{true, true, true, false, false, false})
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

    /**
     * Builds a new formatter on each call in the default locale; only the date part is kept, so
     * any time of day is dropped.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void saveEventDetail() {
        String eventName = etEventInput.getText().toString();
        // An empty name stops here with a toast and sends no request; whitespace-only names pass,
        // because the text is not trimmed.
        if (TextUtils.isEmpty(eventName)) {
            showToast("请输入事件名称！");
            return;
        }

        if (TextUtils.isEmpty(startDate)) {
            showToast("请选择开始日期！");
            return;
        }

        // The event id tells the server which record to update.
        Integer eventId = item.getEventId();
        Map<String, Object> params = CommonRequest.getBasicParams(MemoryDayEditActivity.this);
        params.put("targetDate", startDate);
        params.put("eventName", eventName);
        params.put("eventId", eventId);

        HttpUtil.post("https://diary-server.example/api/willow/memory/day/edit/event", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String data) {
                // Response handling is moved onto the UI thread because the toast, local storage
                // and finish all act on the activity.
                runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(data);
                    if (resModel == null) {
                        return;
                    }

                    if (resModel.getCode() != 200) {
                        return;
                    }

                    showToast("保存成功");
                    // The locally stored model carries only the name and date; its event id is not
                    // set.
                    MemoryDayModel memoryDayModel = new MemoryDayModel();
                    memoryDayModel.setEventName(eventName);
                    memoryDayModel.setTargetDate(startDate);
                    LocalSpUtil.setMemoryDayModel(memoryDayModel);
                    finish();
                });
            }

            @Override
            public void onError(String error) {
                runOnUiThread(() -> showToast("网络异常，保存失败，请稍后重试！"));
            }
        });

        // Runs as soon as the post call returns, independent of the callback, so the action is
        // recorded whatever the save outcome.
        uploadUserAction("小工具-编辑纪念日", "点击保存", eventName);
    }
}
