/*
 * Image viewer popup with its own layout that adds a title and a date line taken from the
 * DiaryMediaItem passed to the constructor.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.DiaryMediaItem;
import com.lxj.xpopup.core.ImageViewerPopupView;

public class CustomImageViewerPopup extends ImageViewerPopupView {
    /**
     * Must be non-null by the time onCreate runs, since both texts read from it.
     */
    private final DiaryMediaItem diaryMediaItem;

    public CustomImageViewerPopup(@NonNull Context context, DiaryMediaItem diaryMediaItem) {
        super(context);
        this.diaryMediaItem = diaryMediaItem;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_image_viewer_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView mTvTitle = findViewById(R.id.diary_picture_viewer_title);
        mTvTitle.setText(diaryMediaItem.getTitle());

        TextView mTvTime = findViewById(R.id.diary_picture_viewer_time);
        // Joins day and week with a single space, for example "12 Mon" if those are the item's
        // values.
        mTvTime.setText(String.format("%s %s", diaryMediaItem.getDay(), diaryMediaItem.getWeek()));
    }
}
