/*
 * Screen for creating a countdown event. The user types a name, picks a target date and,
 * optionally, a reminder date and time, then saves. Each picker writes its chosen value into a
 * string field that saveEventDetail later validates, where an empty string means nothing was
 * chosen. Saving may first ask for calendar permission. When the reminder is on, it then writes a
 * calendar event locally, and in every case it posts the event, with the resulting local id, to
 * the server. Only a server reply with code 200 stores the event in local preferences and closes
 * the screen.
 */
package com.vellelin.snail.willow.activity;

import android.graphics.Color;
import android.text.InputFilter;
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
import com.vellelin.snail.willow.utils.MaxTextLengthFilterUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DaysMatterCreateActivity extends BaseActivity implements View.OnClickListener {
    private EditText etEventInput;
    private TextView tvTargetSelect;
    private TextView tvAlertDaySelect;
    private TextView tvAlertTimeSelect;
    private CheckBox remindSwitch;
    private LinearLayout remindAlertLayout;
    /**
     * Each of these three holds the text shown for a pick and stays empty until the user confirms
     * that picker. The target date and reminder day use "yyyy-MM-dd" and the reminder time uses
     * "HH:mm".
     */
    private String targetDate = "";
    private String alertDate = "";
    private String alertTime = "";
    /**
     * Mirrors the reminder switch. It decides whether calendar permission is requested and whether
     * a calendar event is written, and it is sent to the server as alertOpen.
     */
    private int isAlertOpen = ALERT_SWITCH_OFF;
    private static final int ALERT_SWITCH_OFF = 0;
    private static final int ALERT_SWITCH_ON = 1;
    /**
     * Length of the calendar event: 60 * 10 * 1000 = 600000 ms, so each event ends ten minutes
     * after it starts.
     */
    private static final long END_TIME_UNIT = 60 * 10 * 1000;

    @Override
    protected int initLayout() {
        return R.layout.activity_days_matter_create;
    }

    @Override
    protected void initView() {
        ImageView backBtn = findViewById(R.id.day_matters_create_back);
        backBtn.setOnClickListener(this);
        TextView saveTv = findViewById(R.id.day_matters_save);
        saveTv.setOnClickListener(this);

        etEventInput = findViewById(R.id.days_matter_event_input);
        etEventInput.setFilters(new InputFilter[]{new MaxTextLengthFilterUtils(15, "最长14个字符")});
        tvTargetSelect = findViewById(R.id.days_matter_target_select);
        tvTargetSelect.setOnClickListener(this);
        tvAlertDaySelect = findViewById(R.id.days_matter_remind_day_select);
        tvAlertDaySelect.setOnClickListener(this);
        tvAlertTimeSelect = findViewById(R.id.days_matter_remind_time_select);
        tvAlertTimeSelect.setOnClickListener(this);

        remindSwitch = findViewById(R.id.days_matter_remind_switch);
        remindAlertLayout = findViewById(R.id.days_matter_remind_time_layout);

        // 设置选中状态发生变化的监听器
        remindSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Keeps isAlertOpen in step with the switch and shows the reminder date and time row
            // only while the switch is checked. Values picked earlier are kept when it is
            // unchecked, so they are still sent to the server.
            if (isChecked) {
                // 开启距离提醒
                isAlertOpen = ALERT_SWITCH_ON;
                remindAlertLayout.setVisibility(View.VISIBLE);
            } else {
                // 不开启距离提醒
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
    public void onClick(View view) {
        if (view.getId() == R.id.day_matters_create_back) {
            finish();
        }
        if (view.getId() == R.id.day_matters_save) {
            // A repeated tap reported by FunctionUtil.isFastDoubleClick is dropped with a toast,
            // so one press does not start two saves and two uploads.
            if (FunctionUtil.isFastDoubleClick()) {
                ToastUtil.show(this, "操作太频繁啦，我反应不过来");
                return;
            }
            tryToSaveEvent();
        }
        if (view.getId() == R.id.days_matter_target_select) {
            // The soft keyboard is hidden before each picker opens, so the keyboard left open from
            // typing the event name does not stay over the wheel dialog.
            if (KeyboardUtil.isSoftShowing(this)) {
                KeyboardUtil.closeSoftKeyboard(this);
            }
            showTargetDateDialog();
        }
        if (view.getId() == R.id.days_matter_remind_day_select) {
            if (KeyboardUtil.isSoftShowing(this)) {
                KeyboardUtil.closeSoftKeyboard(this);
            }
            showAlertDateDialog();
        }
        if (view.getId() == R.id.days_matter_remind_time_select) {
            if (KeyboardUtil.isSoftShowing(this)) {
                KeyboardUtil.closeSoftKeyboard(this);
            }
            showAlertTimeDialog();
        }
    }

    /**
     * Formats the picked Date through getTime, stores and shows it, and changes the text color to
     * mark the field as filled; the reminder day listener below works the same way.
     */
    private final OnTimeSelectListener targetDateSelectListener = (date, v) -> {
        targetDate = getTime(date);
        tvTargetSelect.setText(targetDate);
        tvTargetSelect.setTextColor(Color.parseColor("#666666"));
    };

    private final OnTimeSelectListener alertDateSelectListener = (date, v) -> {
        alertDate = getTime(date);
        tvAlertDaySelect.setText(alertDate);
        tvAlertDaySelect.setTextColor(Color.parseColor("#666666"));
    };

    private final OnTimeSelectListener alertTimeSelectListener = (date, v) -> {
        // Only hour and minute are kept from the picked Date; the day part of the reminder comes
        // from alertDate instead.
        alertTime = new SimpleDateFormat("HH:mm").format(date);
        tvAlertTimeSelect.setText(alertTime);
        tvAlertTimeSelect.setTextColor(Color.parseColor("#666666"));
    };

    private void showTargetDateDialog() {
        new TimePickerBuilder(this, targetDateSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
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
        new TimePickerBuilder(this, alertDateSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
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
        new TimePickerBuilder(this, alertTimeSelectListener)
                .setType(new boolean[]{false, false, false, true, true, false})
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

    private String getTime(Date date) {
        // A new formatter is built on each call and uses the device's default time zone and
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void requestCalendarPerm() {
        // Asks for read and write calendar access. A grant continues to saveEventDetail; a denial
        // ends the save with a toast.
        XXPermissions.with(this)
                .permission(Permission.READ_CALENDAR)
                .permission(Permission.WRITE_CALENDAR)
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

    private void tryToSaveEvent() {
        /* 1.校验日历权限 */
        if (isAlertOpen == ALERT_SWITCH_ON && !XXPermissions.isGranted(this, Permission.Group.CALENDAR)) {
            // Permission is needed only when a reminder will be written into the calendar, so with
            // the switch off the save goes straight on without asking.
            requestCalendarPerm();
            return;
        }
        /* 2.保存数据 */
        saveEventDetail();
    }

    private void saveEventDetail() {
        // Checks run in the order name, target date, then reminder date and time. The first
        // failure stops with a toast before anything is written or sent.
        String eventName = etEventInput.getText().toString();
        /* 校验数据 */
        if (TextUtils.isEmpty(eventName)) {
            showToast("请输入事件名称！");
            return;
        }
        if (TextUtils.isEmpty(targetDate)) {
            showToast("请选择目标日期");
            return;
        }
        if (remindSwitch.isChecked()) {
            if (TextUtils.isEmpty(alertTime) || TextUtils.isEmpty(alertDate)) {
                showToast("请选择提醒时间");
                return;
            }
        }
        /* 保存日程事件到日历中 */
        int localId = saveCalendarEvent(eventName, alertDate, alertTime);
        /* 上传服务器 */
        String requestUrl = "https://api.example/api/willow/day/matters/add/event";
        // localId is -1 when the reminder is off, -2 when no calendar account id above zero is
        // found, and otherwise whatever CalendarMgr.addCalendarEvent returns. The server receives
        // it unchanged.
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("eventType", ToolsEnum.DAYS_MATTER.getId());
        params.put("targetDate", targetDate);
        params.put("eventName", eventName);
        params.put("alertOpen", isAlertOpen);
        // The reminder day and time are sent even when the switch is off, as empty strings or as
        // values picked before it was turned off.
        params.put("alertDay", alertDate);
        params.put("alertTime", alertTime);
        params.put("localId", localId);

        HttpUtil.post(requestUrl, params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The work is posted to the UI thread because it shows a toast and finishes the
                // activity.
                runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(response);
                    if (resModel != null) {
                        int code = resModel.getCode();
                        // Any other code, or a reply that ResParserUtil cannot turn into a model,
                        // leaves the screen open without a message.
                        if (code == 200) {
                            showToast("保存成功");
                            DaysMatterModel matterModel = new DaysMatterModel();
                            matterModel.setEventName(eventName);
                            matterModel.setTargetDay(targetDate);
                            // Only the event name and target day are stored locally; the reminder
                            // fields are not.
                            LocalSpUtil.setDaysMatterModel(matterModel);
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onError(String errMsg) {
                runOnUiThread(() -> showToast("网络异常，保存失败，请稍后重试！"));
            }
        });
        // Runs once HttpUtil.post returns, without looking at the server's answer.
        uploadUserAction("小工具-创建倒数日", "点击保存", eventName);
    }

    private int saveCalendarEvent(String eventName, String alertDate, String alertTime) {
        // With the reminder off, no calendar account is looked up and nothing is written.
        if (isAlertOpen == ALERT_SWITCH_OFF) {
            return -1;
        }
        long calId = CalendarMgr.obtainCalendarAccountId(this);
        if (calId <= 0L) {
            // A missing calendar account is reported with the user id, and the save still goes on
            // to the upload.
            uploadUserAction("创建倒数日", "同步到日历失败", LocalSpUtil.getUserId());
            return -2;
        }
        // For example, a reminder time of "08:30" becomes "<alertDate> 08:30:00", which matches
        // the "yyyy-MM-dd HH:mm:ss" pattern that getStringToDate parses.
        String startTimeStr = alertDate + " " + alertTime + ":00";
        /* 设置日历事件的开始、结束时间（必须） */
        long startTime = DaysMatterCreateActivity.getStringToDate(startTimeStr);
        // The end is the start plus END_TIME_UNIT, that is 600000 ms or ten minutes later.
        long endTime = startTime + END_TIME_UNIT;
        /* 设置日程事件对应日类 */
        CalendarEvent calendarEvent = new CalendarEvent();
        calendarEvent.setTitle(eventName);
        calendarEvent.setDescription("岁时小记-倒数日");
        calendarEvent.setEventLocation("未设置位置");
        calendarEvent.setStart(startTime);
        calendarEvent.setEnd(endTime);
        calendarEvent.setAdvanceTime(0);
        calendarEvent.setrRule(null);
        return CalendarMgr.addCalendarEvent(this, calendarEvent);
    }

    /**
     * 传入String的日期，转为Long类型的時間戳格式;
     *
     * @param strTime -输入String类型的日期
     * @return -返回Long类型的时间戳
     */
    public static long getStringToDate(String strTime) {
        // Parses in the device's default time zone. If parsing throws, the stack trace is printed
        // and date keeps the Date made just before the try, so the result is roughly the current
        // time. A null date falls back to System.currentTimeMillis.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();

        try {
            date = formatter.parse(strTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (date == null) {
            return System.currentTimeMillis();
        } else {
            return date.getTime();
        }
    }
}
