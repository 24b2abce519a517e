/*
 * Shows a popup that plays one diary video item and displays its title and day. onCreate binds the
 * item's url and cover to the JzvdStd player and fills the two text fields. The item is fixed at
 * construction, so each video needs a new popup.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.vellelin.adp.utils.ToastUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.DiaryMediaItem;
import com.lxj.xpopup.core.BasePopupView;

public class CustomVideoViewerPopup extends BasePopupView {

    private final DiaryMediaItem model;
    private final Context mContext;

    public CustomVideoViewerPopup(@NonNull Context context, DiaryMediaItem model) {
        super(context);
        this.model = model;
        this.mContext = context;
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.custom_video_viewer_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        JzvdStd player = findViewById(R.id.diary_video_player);
        // Replacing the fullscreen button's listener stops the player from entering fullscreen and
        // shows a toast instead.
        player.fullscreenButton.setOnClickListener(v -> {
            ToastUtil.show(mContext, "为保持UI效果，视频播放不支持全屏！");
        });
        player.setUp(model.getUrl(), "", 0);
        Glide.with(this).load(model.getCover()).into(player.posterImageView);
        TextView viewerTitle = findViewById(R.id.diary_video_viewer_title);
        viewerTitle.setText(model.getTitle());
        TextView viewerTime = findViewById(R.id.diary_video_viewer_time);
        // Day and week are joined with a single space into one label.
        String time = model.getDay() + " " + model.getWeek();
        viewerTime.setText(time);
    }

}
