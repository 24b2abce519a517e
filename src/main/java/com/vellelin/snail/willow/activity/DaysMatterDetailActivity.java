/*
 * Shows one countdown-day record received through the intent: its name, the days left or an
 * expired label, the target day and a description of its reminder. `initView` must read the record
 * first, because the click handlers use it. From the toolbar the user can go back, or delete the
 * record after a confirm popup. Deleting posts to the server and, once that succeeds, removes the
 * linked device calendar entry. The user can also open the record in the edit screen, or build an
 * image of it and share that.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.function.CalendarMgr;
import com.vellelin.adp.function.DaysMatterModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.share.ShareEventUtil;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Map;

public class DaysMatterDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Record being shown. If the intent or its extra is missing, `initView` returns early, so the
     * delete, edit and share buttons never get listeners and only back works.
     */
    private DaysMatterModel item;
    private ImageView delEvent;
    private ImageView editEvent;
    private ImageView shareEvent;
    private TextView tvEventName;
    private TextView tvEventDistance;
    private TextView tvTargetDay;
    private TextView tvRemindTime;
    private ShareEventUtil shareEventUtil;

    @Override
    protected int initLayout() {
        return R.layout.activity_days_matter_detail;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.day_matters_detail_back);
        ivBack.setOnClickListener(this);

        tvEventName = findViewById(R.id.days_matter_detail_event);
        tvEventDistance = findViewById(R.id.days_matter_detail_distance);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // The key "days_matter" is the same one `editEvent` puts and `DaysMatterEditActivity`
        // reads.
        item = (DaysMatterModel) intent.getSerializableExtra("days_matter");
        if (item == null) return;

        uploadUserAction("小工具-查看倒数日", "查看详情", "nothing");

        tvEventName.setText(item.getEventName());
        // 距离目标日的天数
        String targetDay = item.getTargetDay();
        String todayStr = DateUtil.getTodayStr();
        // Signed day count from today to the target day. For example, "-3" means the target day
        // has passed: the text becomes 已过期 and the labels around the number are hidden. If the
        // text fails to parse, the exception is only logged and the distance view keeps its layout
        // text.
        String differenceDay = DateUtil.getDaysDistance(todayStr, targetDay);
        try {
            int value = Integer.parseInt(differenceDay);
            if (value < 0) {
                TextView tvStart = findViewById(R.id.days_matter_detail_distance_start);
                TextView tvEnd = findViewById(R.id.days_matter_detail_distance_end);
                tvEventDistance.setText("已过期");
                tvStart.setVisibility(View.GONE);
                tvEnd.setVisibility(View.GONE);
            } else {
                tvEventDistance.setText(differenceDay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvTargetDay = findViewById(R.id.days_matter_detail_target_value);
        tvTargetDay.setText(item.getTargetDay());

        tvRemindTime = findViewById(R.id.days_matter_detail_remind_value);
        if (item.getAlertOpen() == ALERT_SWITCH_OFF) {
            // 未开启
            tvRemindTime.setText("无提醒");
        } else {
            // 开启
            String alertDay = item.getAlertDay();
            String alertTime = item.getAlertTime();

            // Lead time of the reminder, counted in days from the alert day to the target day. "0"
            // gives the 当日 form. A reminder three days early at "09:30" reads "提前3天 上午09:30".
            String differenceDays = DateUtil.getDaysDistance(alertDay, item.getTargetDay());
            if (differenceDays.equals("0")) {
                tvRemindTime.setText("当日 " + getTimeLabel(alertTime) + alertTime);
            } else {
                tvRemindTime.setText("提前" + differenceDays + "天 " + getTimeLabel(alertTime) + alertTime);
            }
        }

        delEvent = findViewById(R.id.days_matter_detail_del);
        delEvent.setOnClickListener(this);
        editEvent = findViewById(R.id.days_matter_detail_edit);
        editEvent.setOnClickListener(this);
        shareEvent = findViewById(R.id.days_matter_detail_share);
        shareEvent.setOnClickListener(this);

        // Reached only when a record was loaded, so `shareEvent` has both a util and an item.
        shareEventUtil = new ShareEventUtil();
    }

    @Override
    protected void handleData(String data) {
    }

    /**
     * Takes the hour from the text before the first colon and puts it in a bucket: 0–6 凌晨, 7–11
     * 上午, 12 中午, 13–18 下午, 19–24 晚上, and any other value gives an empty string. For example,
     * "18:45" gives 下午 and "19:00" gives 晚上.
     */
    private String getTimeLabel(String time) {
        if (TextUtils.isEmpty(time)) return "";
        String[] args = time.split(":");
        int hour = Integer.parseInt(args[0]);
        if (hour >= 0 && hour <= 6) {
            return "凌晨";
        } else if (hour > 6 && hour < 12) {
            return "上午";
        } else if (hour == 12) {
            return "中午";
        } else if (hour >= 13 && hour <= 18) {
            return "下午";
        } else if (hour > 18 && hour <= 24) {
            return "晚上";
        }
        return "";
    }

    /**
     * Kept in a field so the popup's cancel action can dismiss the same instance.
     */
    private BasePopupView alertPop;

    @Override
    public void onClick(View v) {
        // The ids are distinct, so at most one of these independent checks matches a click.
        if (v.getId() == R.id.day_matters_detail_back) {
            finish();
        }
        if (v.getId() == R.id.days_matter_detail_del) {
            showDelEventDialog(item.getEventId());
        }
        if (v.getId() == R.id.days_matter_detail_edit) {
            editEvent();
        }
        if (v.getId() == R.id.days_matter_detail_share) {
            shareEvent();
        }
    }

    /**
     * Hands the same record to the edit screen and closes this one, so returning from the edit
     * screen does not land on a detail view showing the old values.
     */
    private void editEvent() {
        Intent intent = new Intent();
        intent.putExtra("days_matter", item);
        intent.setClass(DaysMatterDetailActivity.this, DaysMatterEditActivity.class);
        startActivity(intent);
        finish();
    }

    private void shareEvent() {
        // The callback is registered before the image is built, so the finished bitmap goes
        // straight into the share popup.
        shareEventUtil.setBitmapDone(bitmap -> {
            ShareEventUtil.showSharePopup(DaysMatterDetailActivity.this, bitmap);
        });
        shareEventUtil.createDaysMatterEventImage(DaysMatterDetailActivity.this, item);
    }

    /**
     * Posts the event id along with the common request params. Both callbacks switch to the UI
     * thread because they show toasts and may call `finish`. A null or non-200 response returns
     * silently and leaves the screen open.
     */
    private void deleteEvents(Integer eventId) {
        Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("eventId", eventId);
        HttpUtil.post("https://api.example/api/willow/day/matters/del/event", map, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    BaseResModel model = ResParserUtil.getResModel(result);
                    if (model == null || model.getCode() != 200) {
                        return;
                    }
                    showToast("删除成功");
                    // A positive `localId` means the edit screen created a calendar entry. It
                    // stores -1 when the reminder is off and -2 when no calendar account exists,
                    // and both skip this step. Without calendar permission the entry is left
                    // alone.
                    if (item.getLocalId() != null && item.getLocalId() > 0 && XXPermissions.isGranted(DaysMatterDetailActivity.this, Permission.Group.CALENDAR)) {
                        CalendarMgr.deleteEvent(DaysMatterDetailActivity.this, item.getLocalId());
                    }

                    finish();
                });
            }

            @Override
            public void onError(String e) {
                runOnUiThread(() -> showToast("网络异常，删除失败，请稍后重试！"));
            }
        });
    }

    private static final int ALERT_SWITCH_OFF = 0;
    private static final int ALERT_SWITCH_ON = 1;

    private void showDelEventDialog(Integer eventId) {
        // The confirm action runs the delete request, and the cancel action dismisses the popup
        // through the stored field.
        alertPop = new XPopup.Builder(this)
                .dismissOnBackPressed(true)// 按返回键是否关闭
                .dismissOnTouchOutside(false)// 点击外边是否关闭
                .isDestroyOnDismiss(true)// 对于只使用一次的弹窗，推荐设置这个
                .asConfirm("小记提示", "删除后无法恢复，确定删除？",
                        "取消", "确定",
                        () -> deleteEvents(eventId),
                        () -> alertPop.dismiss(),
                        false);
        alertPop.show();
    }
}
