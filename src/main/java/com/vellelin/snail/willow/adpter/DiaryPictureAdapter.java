/*
 * Shows diary pictures as item_gallery_picture cells, loading each item's URL into the cell's
 * ImageView with Glide; the adapter does no other binding or click handling.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.DiaryMediaItem;

/**
 * Function: 图片列表
 */
public class DiaryPictureAdapter extends BaseQuickAdapter<DiaryMediaItem, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int i, DiaryMediaItem diaryPicture) {
        if (diaryPicture == null) {
            return;
        }

        ImageView view = quickViewHolder.getView(R.id.item_gallery_picture);
        // Glide is bound to the ImageView itself, so the request follows that view's lifecycle,
        // and a new load on a recycled cell replaces the earlier request for that view.
        Glide.with(view).load(diaryPicture.getUrl()).into(view);
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_gallery_picture, viewGroup);
    }
}
