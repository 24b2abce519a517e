/*
 * Edits an existing countdown-day record received through the intent. The screen is prefilled with
 * its name, target date and reminder settings, and wheel pickers change the dates and time. The
 * pickers and the reminder switch write shared fields (`targetDate`, `alertDate`, `alertTime`,
 * `isAlertOpen`), which saving then reads. Saving with the reminder on needs calendar permission;
 * if it is missing, the screen asks first and saves only once permission is granted. A save
 * validates the input, creates a calendar entry when the reminder is on, and posts the record with
 * that entry's id. When the post succeeds, it deletes the previous calendar entry, caches the name
 * and target day locally, and closes.
 */
package com.vellelin.snail.willow.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.function.CalendarEvent;
import com.vellelin.adp.function.CalendarMgr;
import com.vellelin.adp.function.DaysMatterModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.FunctionUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.utils.ToastUtil;
import com.vellelin.adp.widget.richtext.KeyboardUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.constants.ToolsEnum;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DaysMatterEditActivity extends BaseActivity implements View.OnClickListener {


    private static final int ALERT_SWITCH_OFF = 0;
    private static final int ALERT_SWITCH_ON = 1;
    /**
     * Length of each calendar entry: 10 * 60 * 1000 = 600000 ms, or ten minutes.
     */
    private static final long END_TIME_UNIT = 10 * 60 * 1000;
    private TextView tvTargetSelect;
    private TextView tvAlertDaySelect;
    private TextView tvAlertTimeSelect;
    private CheckBox remindSwitch;
    private EditText etEventInput;
    private LinearLayout remindAlertLayout;
    /**
     * An empty string means "not chosen yet"; `saveEventDetail` checks these with
     * `TextUtils.isEmpty`.
     */
    private String targetDate = "";
    private String alertDate = "";
    private String alertTime = "";
    /**
     * Mirrors the reminder switch. `saveCalendarEvent` uses it to decide whether to create an
     * entry, and it is sent as `alertOpen`.
     */
    private int isAlertOpen = ALERT_SWITCH_OFF;


    @Override
    protected int initLayout() {
        return R.layout.activity_days_matter_edit;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.days_matter_edit_back);
        ivBack.setOnClickListener(this);
        TextView tvSave = findViewById(R.id.days_matter_edit_save);
        tvSave.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // If the record is missing, the method returns before any input view is bound, so those
        // fields stay null.
        item = (DaysMatterModel) intent.getSerializableExtra("days_matter");
        if (item == null) return;

        etEventInput = findViewById(R.id.days_matter_event_input);
        etEventInput.setText(item.getEventName());

        tvTargetSelect = findViewById(R.id.days_matter_target_select);
        tvTargetSelect.setOnClickListener(this);
        // 回显
        tvTargetSelect.setText(item.getTargetDay());
        targetDate = item.getTargetDay();

        tvAlertDaySelect = findViewById(R.id.days_matter_remind_day_select);
        tvAlertDaySelect.setOnClickListener(this);

        tvAlertTimeSelect = findViewById(R.id.days_matter_remind_time_select);
        tvAlertTimeSelect.setOnClickListener(this);

        remindSwitch = findViewById(R.id.days_matter_remind_switch);
        remindAlertLayout = findViewById(R.id.days_matter_remind_time_layout);
        isAlertOpen = item.getAlertOpen();
        // Alert day and time are filled in only for a record whose reminder is on. Otherwise they
        // stay empty, and turning the switch on then requires picking both before saving.
        if (isAlertOpen == ALERT_SWITCH_ON) {
            remindSwitch.setChecked(true);
            remindAlertLayout.setVisibility(View.VISIBLE);
            // 回显
            tvAlertDaySelect.setText(item.getAlertDay());
            tvAlertTimeSelect.setText(item.getAlertTime());
            alertDate = item.getAlertDay();
            alertTime = item.getAlertTime();
        }

        // Attached after the prefilled `setChecked`, so the initial state is set by hand above
        // rather than through this listener.
        remindSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isAlertOpen = ALERT_SWITCH_ON;
                remindAlertLayout.setVisibility(View.VISIBLE);
            } else {
                isAlertOpen = ALERT_SWITCH_OFF;
                remindAlertLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void handleData(String data) {
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.days_matter_edit_back) {
            finish();
        }
        if (v.getId() == R.id.days_matter_edit_save) {
            // When `FunctionUtil` reports a rapid repeat tap, the save is skipped with a toast.
            if (FunctionUtil.isFastDoubleClick()) {
                ToastUtil.show(this, "操作太频繁啦，我反应不过来");
                return;
            }
            tryToSaveEvent();
        }
        if (v.getId() == R.id.days_matter_target_select) {
            // Closes the soft keyboard if it is showing, then opens the picker; the same pattern
            // repeats for the other two pickers.
            if (KeyboardUtil.isSoftShowing(this)) {
                KeyboardUtil.closeSoftKeyboard(this);
            }
            showTargetDateDialog();
        }
        if (v.getId() == R.id.days_matter_remind_day_select) {
            if (KeyboardUtil.isSoftShowing(this)) {
                KeyboardUtil.closeSoftKeyboard(this);
            }
            showAlertDateDialog();
        }
        if (v.getId() == R.id.days_matter_remind_time_select) {
            if (KeyboardUtil.isSoftShowing(this)) {
                KeyboardUtil.closeSoftKeyboard(this);
            }
            showAlertTimeDialog();
        }
    }

    private void tryToSaveEvent() {
        // Permission is required only with the reminder on. With it off, `saveCalendarEvent`
        // returns -1 before touching the calendar, so saving goes ahead.
        boolean granted = XXPermissions.isGranted(this, Permission.Group.CALENDAR);
        if (!granted && isAlertOpen == ALERT_SWITCH_ON) {
            // 发起权限申请
            requestCalendarPerm();
            return;
        }
        saveEventDetail();
    }

    private void requestCalendarPerm() {
        // Asks for calendar read and write. `onGranted` proceeds to save whatever the value of its
        // `all` flag; on denial only a toast appears and nothing is saved.
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_CALENDAR)
                .permission(Manifest.permission.WRITE_CALENDAR)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        saveEventDetail();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showToast("授权失败，请手动授予权限来开启服务");
                    }
                });
    }

    private void showTargetDateDialog() {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, targetDateSelectListener);
        // In this picker library the six flags pick year, month, day, hour, minute and second
        // wheels, so this shows a date only.
        pickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#8CCCC8"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setTitleSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(3.0f)
                .build().show();

    }

    private void showAlertDateDialog() {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, alertDateSelectListener);
        pickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#8CCCC8"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setTitleSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(3.0f)
                .build().show();

    }

    private void showAlertTimeDialog() {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, alertTimeSelectListener);
        // Shows only the hour and minute wheels.
        pickerBuilder.setType(new boolean[]{false, false, false, true, true, false})
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#8CCCC8"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setTitleSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(3.0f)
                .build().show();

    }

    /**
     * Stores the chosen day as yyyy-MM-dd and switches the label to the grey colour used for
     * chosen values.
     */
    private OnTimeSelectListener targetDateSelectListener = (date, v) -> {
        targetDate = getTime(date);
        tvTargetSelect.setText(targetDate);
        tvTargetSelect.setTextColor(Color.parseColor("#666666"));
    };
    private OnTimeSelectListener alertDateSelectListener = (date, v) -> {
        alertDate = getTime(date);
        tvAlertDaySelect.setText(alertDate);
        tvAlertDaySelect.setTextColor(Color.parseColor("#666666"));
    };
    private OnTimeSelectListener alertTimeSelectListener = (date, v) -> {
        // 24-hour HH:mm, so 9:05 pm becomes "21:05". The detail screen parses this form to label
        // the time of day.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        alertTime = format.format(date);
        tvAlertTimeSelect.setText(alertTime);
        tvAlertTimeSelect.setTextColor(Color.parseColor("#666666"));
    };


    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private DaysMatterModel item;

    /**
     * Validates in this order: name, then target date, then the reminder date and time. Each
     * failure shows a toast and returns before anything is written.
     */
    private void saveEventDetail() {
        final String eventName = etEventInput.getText().toString();
        if (TextUtils.isEmpty(eventName)) {
            showToast("请输入事件名称！");
            return;
        }
        // 校验
        if (TextUtils.isEmpty(targetDate)) {
            showToast("请选择目标日期");
            return;
        }

        // Reads the switch directly; the checked-change listener keeps `isAlertOpen` in step with
        // it.
        if (remindSwitch.isChecked() && (TextUtils.isEmpty(alertTime) || TextUtils.isEmpty(alertDate))) {
            showToast("请选择提醒时间");
            return;
        }

        // Returns the new calendar entry id, -1 when the reminder is off, or -2 when no calendar
        // account is found. It is sent as `localId` so the record can later find its entry.
        int localId = saveCalendarEvent(eventName, alertDate, alertTime);

        // Identifies which server record the edit applies to.
        Integer eventId = item.getEventId();

        Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("eventId", eventId);
        map.put("eventType", ToolsEnum.DAYS_MATTER.getId());
        map.put("targetDate", targetDate);
        map.put("eventName", eventName);
        map.put("alertOpen", isAlertOpen);
        // Sent even when the reminder is off; the fields then hold whatever was prefilled or
        // picked.
        map.put("alertDay", alertDate);
        map.put("alertTime", alertTime);
        map.put("localId", localId);
        HttpUtil.post("https://api.example/api/willow/day/matters/edit/event", map, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    BaseResModel model = ResParserUtil.getResModel(result);
                    if (model == null || model.getCode() != 200) {
                        return;
                    }
                    showToast("保存成功");
                    // 旧的日历提醒已被新的（或关闭提醒）取代
                    if (item.getLocalId() != null && item.getLocalId() > 0 && XXPermissions.isGranted(DaysMatterEditActivity.this, Permission.Group.CALENDAR)) {
                        CalendarMgr.deleteEvent(DaysMatterEditActivity.this, item.getLocalId());
                    }

                    // Only the name and target day are cached; the new model's other fields are
                    // left unset.
                    DaysMatterModel matterModel = new DaysMatterModel();
                    matterModel.setEventName(eventName);
                    matterModel.setTargetDay(targetDate);
                    LocalSpUtil.setDaysMatterModel(matterModel);

                    finish();
                });
            }

            @Override
            public void onError(String e) {
                runOnUiThread(() -> showToast("网络异常，保存失败，请稍后重试！"));
            }
        });

        // Logged as soon as the request is sent, whatever the outcome.
        uploadUserAction("小工具-编辑倒数日", "点击保存", eventName);
    }

    /**
     * Builds "date time:00" from the picked values, so "08:30" becomes "<alertDate> 08:30:00".
     * That text becomes an epoch-millisecond start, and the end is the start plus 600000.
     */
    private int saveCalendarEvent(String eventTitle, String alertDate, String alertTime) {
        if (isAlertOpen == ALERT_SWITCH_OFF) {
            // 关闭提醒直接跳过即可
            return -1;
        }
        long calId = CalendarMgr.obtainCalendarAccountId(this);
        // A non-positive account id means there is no calendar to write to. The failure is logged
        // against the user id and -2 is returned.
        if (calId <= 0) {
            uploadUserAction("创建倒数日", "同步到日历失败", LocalSpUtil.getUserId());
            return -2;
        }
        // 转成时间戳
        String startTimeStr = alertDate + " " + alertTime + ":00";
        long startTime = getStringToDate(startTimeStr);

        CalendarEvent calendarEvent = new CalendarEvent();
        calendarEvent.setTitle(eventTitle);
        calendarEvent.setDescription("岁时小记-倒数日");
        calendarEvent.setEventLocation("未设置位置");
        calendarEvent.setStart(startTime);
        calendarEvent.setEnd(startTime + END_TIME_UNIT);
        calendarEvent.setAdvanceTime(0);
        calendarEvent.setrRule(null);

        return CalendarMgr.addCalendarEvent(this, calendarEvent);
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone. If parsing throws, `date`
     * keeps its initial `new Date()`, so the result is the moment of the call; a null date also
     * falls back to the current time.
     */
    public static long getStringToDate(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (date == null) {
            return System.currentTimeMillis();
        }
        return date.getTime();
    }

}
