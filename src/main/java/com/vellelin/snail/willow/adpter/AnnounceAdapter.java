/*
 * Binds announcement models into item_announce rows, showing each one's creation time and title as
 * plain text; no click handling or extra view types are set up here.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.AnnounceModel;

/**
 * Function: 公告内容
 */
public class AnnounceAdapter extends BaseQuickAdapter<AnnounceModel, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int i, AnnounceModel announceModel) {
        // Null entries are skipped, and the row keeps its earlier text.
        if (announceModel == null) {
            return;
        }

        quickViewHolder.setText(R.id.item_announce_time, announceModel.getCreateTime());
        quickViewHolder.setText(R.id.item_announce_title, announceModel.getTitle());
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_announce, viewGroup);
    }
}
