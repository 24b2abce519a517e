/*
 * Shows one memory day received in the "memory_day" extra: its name, its target date and the day
 * distance that DateUtil computes from that date to today. Delete asks for confirmation in an
 * XPopup dialog, then posts the event id and closes on code 200. Edit forwards the same model to
 * MemoryDayEditActivity and closes this screen. Share has ShareEventUtil render an image and open
 * a share popup once the bitmap callback fires.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.function.MemoryDayModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.share.ShareEventUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Map;

public class MemoryDayDetailActivity extends BaseActivity implements View.OnClickListener {

    private MemoryDayModel item;
    private ImageView delEvent;
    private ImageView editEvent;
    private ImageView shareEvent;
    private BasePopupView alertPop;
    private ShareEventUtil shareEventUtil;

    @Override
    protected int initLayout() {
        return R.layout.activity_memory_day_detail;
    }

    @Override
    protected void initView() {
        ImageView memoryDayDetailBack = (ImageView) findViewById(R.id.memory_day_detail_back);
        memoryDayDetailBack.setOnClickListener(this);
        // The back button is wired before the early returns, so a missing intent or extra still
        // leaves a way out, though the other views are left unset.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        item = (MemoryDayModel) intent.getSerializableExtra("memory_day");
        if (item == null) {
            return;
        }

        TextView detailEvent = (TextView) findViewById(R.id.memory_day_detail_event);
        detailEvent.setText(item.getEventName());

        TextView detailDistance = (TextView) findViewById(R.id.memory_day_detail_distance);
        String beginDate = item.getTargetDate();
        String endDate = DateUtil.getTodayStr();
        // The target date is passed as the begin and today as the end; the form of the returned
        // text is decided inside DateUtil.
        String daysDistance = DateUtil.getDaysDistance(beginDate, endDate);
        detailDistance.setText(daysDistance);

        TextView detailStartValue = (TextView) findViewById(R.id.memory_day_detail_start_value);
        detailStartValue.setText(beginDate);

        delEvent = (ImageView) findViewById(R.id.memory_day_detail_del);
        delEvent.setOnClickListener(this);

        editEvent = (ImageView) findViewById(R.id.memory_day_detail_edit);
        editEvent.setOnClickListener(this);

        shareEvent = (ImageView) findViewById(R.id.memory_day_detail_share);
        shareEvent.setOnClickListener(this);

        shareEventUtil = new ShareEventUtil();

        uploadUserAction("小工具-查看纪念日", "纪念日详情", "nothing");
    }

    @Override
    protected void handleData(String data) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.memory_day_detail_back) {
            finish();
        }

        if (v.getId() == R.id.memory_day_detail_del) {
            showDelEventDialog(item.getEventId());
        }

        if (v.getId() == R.id.memory_day_detail_edit) {
            editEvent();
        }

        if (v.getId() == R.id.memory_day_detail_share) {
            shareEvent();
        }
    }

    private void shareEvent() {
        // The callback is set before image creation starts, so it is in place when
        // createMemoryDayEventImage delivers the bitmap; each tap sets it again.
        shareEventUtil.setBitmapDone(bitmap ->{
            ShareEventUtil.showSharePopup(this, bitmap);
        });
        shareEventUtil.createMemoryDayEventImage(this, item);
    }

    private void editEvent() {
        Intent intent = new Intent();
        intent.putExtra("memory_day", item);
        intent.setClass(this, MemoryDayEditActivity.class);
        startActivity(intent);
        // Finishing here means leaving the edit screen returns to the list, which reloads in its
        // onResume.
        finish();
    }

    private void deleteEvents(Integer eventId) {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("eventId", eventId);

        HttpUtil.post("https://willow.example/api/willow/memory/day/del/event", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String data) {
                MemoryDayDetailActivity.this.runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(data);
                    if (resModel == null) {
                        return;
                    }

                    // Any other code, or an unparsable response, leaves the screen open with no
                    // message.
                    if (resModel.getCode() == 200) {
                        showToast("删除成功");
                        finish();
                    }
                });
            }

            @Override
            public void onError(String error) {
                MemoryDayDetailActivity.this.runOnUiThread(() -> {
                    showToast("网络异常，删除失败，请稍后重试！");
                });
            }
        });
    }

    private void showDelEventDialog(Integer eventId) {
        // Kept in alertPop so the cancel action can dismiss it; the back key can close it, a touch
        // outside cannot, and it is destroyed once dismissed.
        alertPop = new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示",
                        "删除后无法恢复，确定删除？", "取消", "确定", () -> {
                            // Only the confirm action sends the delete request.
                            deleteEvents(eventId);
                        }, () -> {
                            alertPop.dismiss();
                        }, false);
        alertPop.show();
    }
}
