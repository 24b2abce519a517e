/*
 * Shows one habit's details, which are fetched from the server using the habit_id passed in the
 * launch Intent. From this screen the user can delete the habit, end it, or share it as an image.
 * initView reads the id, binds the views and starts loadHabitDetail. On success, setDetailInfo
 * fills the views, picks which action button to show from the habit's status, and keeps the
 * HabitDetail for sharing. Deleting goes through a confirm popup first, while ending is sent at
 * once; each closes the screen on a code 200 reply.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.HabitDetail;
import com.vellelin.snail.willow.share.ShareEventUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Map;

public class HabitDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once from the Intent and reused as the habitId parameter by the detail, delete and end
     * requests.
     */
    private Integer habitId;
    private ImageView ivHabitIcon;
    private TextView tvHabitName;
    private TextView tvHabitCycle;
    private TextView tvHabitFrequency;
    private TextView tvSignedDays;
    private TextView tvContinuous;
    private TextView tvMaxContinuous;
    private ImageView endHabit;
    private ImageView delHabit;
    private ImageView shareHabit;

    private BasePopupView alertPop;
    private ShareEventUtil shareEventUtil;

    /**
     * Set only after a detail response has been applied; until then it is null when passed to
     * shareHabit.
     */
    private HabitDetail detailInfo;

    @Override
    protected int initLayout() {
        return R.layout.activity_habit_detail;
    }

    @Override
    protected void initView() {
        ImageView back = findViewById(R.id.habit_detail_back);
        back.setOnClickListener(this);
        Intent intent = getIntent();
        // Without an Intent or with a habit_id of 0, only the back button is wired, and the
        // remaining views are never bound and no request is made.
        if (intent == null) {
            return;
        }
        habitId = intent.getIntExtra("habit_id", 0);
        if (habitId == 0) {
            return;
        }
        ivHabitIcon = findViewById(R.id.habit_detail_icon);
        tvHabitName = findViewById(R.id.habit_detail_name);
        tvHabitCycle = findViewById(R.id.habit_detail_cycle_value);
        tvHabitFrequency = findViewById(R.id.habit_detail_frequency_value);
        tvSignedDays = findViewById(R.id.habit_detail_signed_value);
        tvContinuous = findViewById(R.id.habit_detail_continuous_value);
        tvMaxContinuous = findViewById(R.id.habit_detail_max_continuous_value);
        endHabit = findViewById(R.id.habit_detail_end);
        endHabit.setOnClickListener(this);
        delHabit = findViewById(R.id.habit_detail_delete);
        delHabit.setOnClickListener(this);
        shareHabit = findViewById(R.id.habit_detail_share);
        shareHabit.setOnClickListener(this);

        //绘制习惯分享图
        shareEventUtil = new ShareEventUtil();

        // The view-lookup guard above has already excluded 0, so the 0 check inside
        // loadHabitDetail only matters for other callers.
        loadHabitDetail(habitId);
        uploadUserAction("小工具-习惯打卡", "查看", "习惯详情");
    }

    private void loadHabitDetail(int id) {
        if (id == 0) {
            showToast("打卡详情异常，请联系作者!");
            return;
        }
        Map<String, Object> postParams = CommonRequest.getBasicParams(this);
        postParams.put("habitId", id);
        String url = "https://app.example/api/willow/habit/detail";
        HttpUtil.post(url, postParams, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String res) {
                runOnUiThread(() -> {
                    // A reply that does not parse into a HabitDetail leaves the screen with its
                    // layout defaults and no message.
                    HabitDetail detail = ResParserUtil.parseObjRes(res, HabitDetail.class);
                    if (detail == null) {
                        return;
                    }
                    setDetailInfo(detail);
                });
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    private void setDetailInfo(HabitDetail detail) {
        Glide.with(ivHabitIcon)
                .load(detail.getHabitIcon())
                .placeholder(R.mipmap.ic_habit_common)
                .into(ivHabitIcon);
        tvHabitName.setText(detail.getHabitName());
        tvHabitCycle.setText(detail.getSignCycle());
        tvHabitFrequency.setText(detail.getSignFrequency());
        // The signed-day count gets the 天 suffix, so 12 shows as "12天"; the other values are set
        // as returned.
        tvSignedDays.setText(detail.getSignDays() + "天");
        tvContinuous.setText(detail.getContinuousDays());
        tvMaxContinuous.setText(detail.getMaxContinuousDays());

        // Status 0 shows delete and hides end, and status 1 does the reverse; any other value
        // leaves both buttons as the layout declared them.
        Integer status = detail.getStatus();
        if (status == 0) {
            delHabit.setVisibility(View.VISIBLE);
            endHabit.setVisibility(View.GONE);
        }
        if (status == 1) {
            delHabit.setVisibility(View.GONE);
            endHabit.setVisibility(View.VISIBLE);
        }
        // Stored last, after the views are filled, so shareHabit draws from the same detail that
        // is on screen.
        this.detailInfo = detail;
    }

    @Override
    protected void handleData(String data) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.habit_detail_back) {
            finish();
        }

        if (id == R.id.habit_detail_delete) {
            showDelAlert();
        }
        if (id == R.id.habit_detail_end) {
            endHabit();
        }

        if (id == R.id.habit_detail_share) {
            shareHabit(detailInfo);
        }
    }

    private void shareHabit(HabitDetail detailInfo) {
        // The bitmap callback is registered before image creation starts, so the finished image is
        // handed to the share popup.
        shareEventUtil.setBitmapDone(bitmap -> ShareEventUtil.showSharePopup(HabitDetailActivity.this, bitmap));
        shareEventUtil.createHabitEventImage(this, detailInfo);
    }

    private void showDelAlert() {
        // Destroying on dismiss means each delete tap builds a fresh confirm popup; back press
        // closes it, and touching outside does not.
        XPopup.Builder builder = new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true);
        // Confirm runs deleteHabit and cancel dismisses the popup, which is why the popup is kept
        // in alertPop for the cancel lambda to reach.
        alertPop = builder.asConfirm("小记提示",
                "您确认删除这个习惯吗？\n" +
                        "\n" +
                        "删除后无法恢复。",
                "取消", "确定",
                this::deleteHabit,
                () -> alertPop.dismiss(), false);
        alertPop.show();
    }

    private void deleteHabit() {
        Map<String, Object> postParams = CommonRequest.getBasicParams(this);
        postParams.put("habitId", habitId);
        String url = "https://app.example/api/willow/habit/delete";
        HttpUtil.post(url, postParams, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String res) {
                runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(res);
                    // A null model and a code other than 200 both end in the same failure toast,
                    // and the screen stays open.
                    if (resModel != null && resModel.getCode() == 200) {
                        HabitDetailActivity.this.showToast("习惯已删除");
                        HabitDetailActivity.this.finish();
                        return;
                    }
                    HabitDetailActivity.this.showToast("习惯删除失败，请检查网络或联系作者！");
                });
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void endHabit() {
        Map<String, Object> postParams = CommonRequest.getBasicParams(this);
        postParams.put("habitId", habitId);
        String url = "https://app.example/api/willow/habit/end";
        // Ending uses the same request and reply handling as deleting but with no confirm step, so
        // a tap on the end button sends it at once.
        HttpUtil.post(url, postParams, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String res) {
                runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(res);
                    if (resModel != null && resModel.getCode() == 200) {
                        HabitDetailActivity.this.showToast("习惯已结束");
                        HabitDetailActivity.this.finish();
                        return;
                    }
                    HabitDetailActivity.this.showToast("习惯结束失败，请检查网络或联系作者！");
                });
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
