/*
 * Runs a screen for creating a to-do item: the user types a name, picks a priority in a popup,
 * picks a target date and can turn on a reminder with a time of day. Picker and popup callbacks
 * store their choices in fields (priority, targetDate, alertTime, isAlertOpen), and saveTodo reads
 * these fields on save. Saving validates the inputs and, when the reminder is on, makes sure
 * calendar permission is held and writes a ten-minute calendar event. It then posts everything,
 * with the local event id, to the server. A response with code 200 closes the screen.
 */
package com.vellelin.snail.willow.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.function.CalendarEvent;
import com.vellelin.adp.function.CalendarMgr;
import com.vellelin.adp.function.TodoModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.FunctionUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.utils.ToastUtil;
import com.vellelin.adp.widget.richtext.KeyboardUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.utils.TodoPopup;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class TodoCreateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Priority value for a normal item; 1 is the only other value the popup callback gives a label
     * to.
     */
    private static final int PRIORITY_COMMON = 2;
    private int priority = PRIORITY_COMMON;
    /**
     * Mirrors the reminder checkbox as ON or OFF; the switch listener keeps the two in sync, so
     * tryToSaveEvent and saveCalendarEvent can test this field.
     */
    private int isAlertOpen = ALERT_SWITCH_OFF;
    private static final int ALERT_SWITCH_ON = 1;
    private static final int ALERT_SWITCH_OFF = 0;
    private TodoPopup priorityPop;

    private EditText etEventName;
    private TextView tvPrioritySelect;
    private TextView tvDateSelect;
    private TextView tvAlertTime;
    private CheckBox remindSwitch;
    private RelativeLayout remindTimeLayout;
    private String eventName;
    private String targetDate;
    private String alertTime;
    /**
     * Length of the calendar event in milliseconds: 600,000 ms is ten minutes after the reminder
     * start.
     */
    private static final long END_TIME_UNIT = 600_000L;

    private TodoPopup.PrioritySelectCallback callback = new TodoPopup.PrioritySelectCallback() {
        @Override
        public void onPriorityTypeSelected(int priorityType) {
            priority = priorityType;
            tvPrioritySelect.setTextColor(Color.parseColor("#666666"));
            if( priority == 1 ){
                tvPrioritySelect.setText("重要");
            }
            if( priority == PRIORITY_COMMON ){
                tvPrioritySelect.setText("普通");
            }
        }
    };

    /**
     * Stores the picked day as yyyy-MM-dd; saveCalendarEvent later appends the alert time to this
     * exact format.
     */
    private OnTimeSelectListener dateSelectListener = (Date date, View v) -> {
        targetDate = getTime(date);
        tvDateSelect.setText(targetDate);
        tvDateSelect.setTextColor(Color.parseColor("#666666"));
    };

    private OnTimeSelectListener timeSelectListener = (Date date, View v) -> {
        // Only the hour and minute wheels are shown, so only HH:mm is kept, for example "08:30".
        alertTime = new SimpleDateFormat("HH:mm").format(date);
        tvAlertTime.setText(alertTime);
        tvAlertTime.setTextColor(Color.parseColor("#666666"));
    };


    @Override
    protected int initLayout() {
        return R.layout.activity_todo_create;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.todo_create_back);
        ivBack.setOnClickListener(this);
        etEventName = findViewById(R.id.todo_create_input);

        tvPrioritySelect = findViewById(R.id.todo_create_priority_select);
        tvPrioritySelect.setOnClickListener(this);
        tvDateSelect = findViewById(R.id.todo_create_target_day);
        tvDateSelect.setOnClickListener(this);
        tvAlertTime = findViewById(R.id.todo_create_time_select);
        tvAlertTime.setOnClickListener(this);
        remindSwitch = findViewById(R.id.todo_create_remind_switch);
        remindTimeLayout = findViewById(R.id.todo_create_time_layout);
        // Hiding the time row does not clear alertTime, so a time picked earlier stays in the
        // fields and is still sent to the server.
        remindSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                isAlertOpen = ALERT_SWITCH_ON;
                remindTimeLayout.setVisibility(View.VISIBLE);
            } else {
                isAlertOpen = ALERT_SWITCH_OFF;
                remindTimeLayout.setVisibility(View.GONE);
            }
        });
        TextView tvSave = findViewById(R.id.todo_create_save);
        tvSave.setOnClickListener(this);
    }

    /**
     * The branches are separate ifs rather than else-ifs, but each compares against a different
     * id, so at most one of them runs per click.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.todo_create_back) {
            finish();
        }
        if (view.getId() == R.id.todo_create_target_day) {
            // The keyboard is closed first so that it does not cover the picker or popup that
            // opens next.
            if(KeyboardUtil.isSoftShowing(this)) {
                KeyboardUtil.closeSoftKeyboard(this);
            }
            showTargetDateDialog();
        }
        if(view.getId() == R.id.todo_create_time_select) {
            if(KeyboardUtil.isSoftShowing(this)) {
                KeyboardUtil.closeSoftKeyboard(this);
            }
            showAlertTimeDialog();
        }
        if(view.getId() == R.id.todo_create_priority_select) {
            if(KeyboardUtil.isSoftShowing(this)) {
                KeyboardUtil.closeSoftKeyboard(this);
            }
            showPriorityDialog();
        }
        if(view.getId() == R.id.todo_create_save) {
            // A second tap on save too soon after the first is refused with a toast, so two
            // requests are not sent.
            if (FunctionUtil.isFastDoubleClick()) {
                ToastUtil.show(this, "操作太频繁啦，我反应不过来");
                return;
            }
            tryToSaveEvent();
        }
    }

    private void tryToSaveEvent() {
        // Calendar permission is only needed when a reminder will be written; with the reminder
        // off, saving never asks for it.
        if(isAlertOpen == ALERT_SWITCH_OFF || XXPermissions.isGranted(this, Permission.Group.CALENDAR)) {
            saveTodo();
        } else {
            requestCalendarPerm();
        }
    }

    private void requestCalendarPerm() {
        XXPermissions.with(this)
                .permission(Permission.READ_CALENDAR)
                .permission(Permission.WRITE_CALENDAR)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        saveTodo();
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On denial nothing is saved and the screen stays open, so the user can
                        // retry.
                        showToast("授权失败，请手动授予权限来开启服务");
                    }
                });
    }

    @Override
    protected void handleData(String result) {
        // Returns early on an unparsable response; any code other than 200 also leaves the screen
        // open without a message from here.
        BaseResModel resModel = ResParserUtil.getResModel(result);
        if(null == resModel) {
            return;
        }
        if(resModel.getCode() == 200) {
            showToast("成功创建待办!");
            TodoModel model = new TodoModel();
            model.setEventName(eventName);
            model.setTargetDate(targetDate);
            finish();
        }
    }

    private void saveTodo() {
        // Checks run in a fixed order (name, then date, then reminder time when the switch is on),
        // and each failure shows a toast and stops before any calendar or network work.
        eventName = etEventName.getText().toString();
        if(TextUtils.isEmpty(eventName)) {
            showToast("请输入事件名称！");
            return;
        }
        if(TextUtils.isEmpty(targetDate)) {
            showToast("请选择目标日期");
            return;
        }
        if(remindSwitch.isChecked() && TextUtils.isEmpty(alertTime)) {
            showToast("请选择提醒时间");
            return;
        }
        // The calendar event is written before the request, so its id can go along as localId; -1
        // means no reminder and -2 means no calendar account.
        int eventId = saveCalendarEvent(eventName, targetDate, alertTime);
        // 调用接口，保存
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("eventName", eventName);
        params.put("targetDate", targetDate);
        params.put("level", priority);
        params.put("alertOpen", isAlertOpen);
        params.put("alertTime", alertTime);
        params.put("localId", eventId);
        // Both outcomes go to the two-argument handleData with a success flag; the error path
        // passes the error text in place of a response body.
        HttpUtil.post("https://service.example/api/willow/tools/todo/save", params, new HttpUtil.IHttpCallback() {
            public void onSuccess(String result) {
                handleData(result, true);
            }
            public void onError(String errorMsg) {
                handleData(errorMsg, false);
            }
        });
    }

    /**
     * Returns -1 without touching the calendar when the reminder is off, -2 when no calendar
     * account id is found, and otherwise whatever CalendarMgr.addCalendarEvent returns.
     */
    private int saveCalendarEvent(String eventName, String targetDate, String alertTime) {
        if(isAlertOpen == ALERT_SWITCH_OFF) {
            return -1;
        }
        long accountId = CalendarMgr.obtainCalendarAccountId(this);
        if(accountId <= 0) {
            // Records that calendar sync failed, for the current user id.
            uploadUserAction("创建待办", "同步到日历失败", LocalSpUtil.getUserId());
            return -2;
        }
        // Joining the date, the time and ":00" gives "yyyy-MM-dd 08:30:00", which matches the
        // parser's pattern; the event then ends at start + 600,000 ms, which is 08:40.
        long start = getStringToDate(targetDate + " " + alertTime + ":00");
        long end = start + END_TIME_UNIT;
        String description;
        // Any priority other than PRIORITY_COMMON is described as important.
        if(priority == PRIORITY_COMMON) {
            description = "普通事件";
        } else {
            description = "重要事件";
        }
        CalendarEvent event = new CalendarEvent();
        event.setTitle(eventName);
        event.setDescription(description);
        event.setEventLocation("未设置位置");
        event.setStart(start);
        event.setEnd(end);
        // An advance time of 0 and no repeat rule give a single event with no early alert.
        event.setAdvanceTime(0);//设置提前时间
        event.setrRule(null);
        return CalendarMgr.addCalendarEvent(this, event);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" into epoch milliseconds in the device's default time zone.
     */
    public static long getStringToDate(String dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        // If parsing throws, date keeps its initial new Date() value, so the result is roughly the
        // current time rather than an error.
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(null == date) {
            return System.currentTimeMillis();
        }
        return date.getTime();
    }

    private void showPriorityDialog(){
        // A new popup is built on every tap; isDestroyOnDismiss lets each one be released when it
        // closes.
        priorityPop = new TodoPopup(this);
        priorityPop.setCallback(callback);
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(priorityPop).show();
    }

    private void showAlertTimeDialog() {
        // 时间选择器
        TimePickerView pvTime =
                new TimePickerBuilder(this, timeSelectListener)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#8CCCC8"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setTitleSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(3.0f)
                .build();
        pvTime.show();
    }

    /**
     * setRangDate is given the current Calendar as the start and no end, which keeps earlier days
     * out of the picker.
     */
    private void showTargetDateDialog() {
        // 只能选择今天及以后的日期
        Calendar calendar = Calendar.getInstance();

        TimePickerView pvTime =
                new TimePickerBuilder(this, dateSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#8CCCC8"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setTitleSize(16)
                .setRangDate(calendar, null)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(3.0f)
                .build();
        pvTime.show();
    }

    /**
     * Formats the date to the same yyyy-MM-dd pattern that getStringToDate expects for the date
     * part.
     */
    private String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
