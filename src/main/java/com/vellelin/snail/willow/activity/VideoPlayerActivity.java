/*
 * Plays one diary video passed in the launching intent under "video_item", shows its title, day
 * and week, and lets the user delete it. initView reads the item, closes the screen early when it
 * is absent, then sets up the player and wires the delete confirmation. Confirming posts a delete
 * request carrying the item's ids and closes the screen on the UI thread once the response is
 * handled. Player resources are released on pause and on destroy, and back presses go to the
 * player first.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ToastUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.DiaryMediaItem;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Map;

public class VideoPlayerActivity extends BaseActivity {

    /**
     * Set once in initView; the delete and playback code read it without null checks.
     */
    private DiaryMediaItem item;

    /**
     * Kept in a field so the cancel callback can dismiss this same popup.
     */
    private BasePopupView alertPop;

    @Override
    protected int initLayout() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.video_player_back);
        ivBack.setOnClickListener(view -> finish());

        TextView tvDelete = findViewById(R.id.video_player_delete);

        Intent intent = getIntent();
        item = (DiaryMediaItem) intent.getSerializableExtra("video_item");
        // With no item there is nothing to play or delete, so the screen shows a toast and closes
        // before any listener can use it.
        if (item == null) {
            showToast("视频播放异常，请联系作者！");
            finish();
            return;
        }

        startVideoPlay(item);

        // Wired only after the null check, so delVideo always has an item.
        tvDelete.setOnClickListener(view -> showDelDialog());
    }


    private void showDelDialog() {
        // Back dismisses the dialog but outside touches do not; confirm runs delVideo.
        alertPop = new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示", "删除后无法恢复，确定删除？", "取消", "确定",
                        this::delVideo,
                        () -> alertPop.dismiss(), false);
        alertPop.show();
    }

    private void delVideo() {
        Map<String, Object> param = CommonRequest.getBasicParams(this);
        param.put("userId", LocalSpUtil.getUserId());
        param.put("mediaId", item.getId());
        param.put("diaryId", item.getDiaryId());
        param.put("mediaType", 2);
        HttpUtil.post("https://api.diary-app.example/api/willow/diary/gallery/del", param, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String res) {
                // Both callbacks switch to the UI thread before touching the UI or finishing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        parseBaseModel(res);
                        finish();
                    }
                });
            }

            @Override
            public void onError(String error) {
                // On failure the screen stays open, so the user can try deleting again.
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }


    private void startVideoPlay(DiaryMediaItem item) {
        JzvdStd jzVideo = findViewById(R.id.diary_video_player);
        // The fullscreen button only shows a toast, so playback stays in the normal screen mode
        // set below.
        jzVideo.fullscreenButton.setOnClickListener(v -> {
            ToastUtil.show(this, "为保持UI效果，视频播放不支持全屏！");
        });
        jzVideo.setUp(item.getUrl(), "", Jzvd.SCREEN_NORMAL);
        Glide.with(this).load(item.getCover()).into(jzVideo.posterImageView);

        TextView tvTitle = findViewById(R.id.diary_video_viewer_title);
        tvTitle.setText(item.getTitle());

        TextView tvTime = findViewById(R.id.diary_video_viewer_time);
        tvTime.setText(item.getDay() + " " + item.getWeek());
    }


    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground, not only when it is destroyed.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void handleData(String source) {

    }
}
