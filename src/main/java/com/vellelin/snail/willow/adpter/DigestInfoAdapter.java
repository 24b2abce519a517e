/*
 * Binds reading digest entries into item_reading_digest rows, setting each entry's creation time
 * and content as text.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.DigestInfo;

/**
 * Function: 阅读摘要adapter
 */
public class DigestInfoAdapter extends BaseQuickAdapter<DigestInfo, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int i, DigestInfo digestInfo) {
        // A null entry is ignored, so the row keeps whatever text it was last bound with.
        if (digestInfo == null) {
            return;
        }

        quickViewHolder.setText(R.id.item_digest_time, digestInfo.getCreateTime());
        quickViewHolder.setText(R.id.item_digest_content, digestInfo.getContent());
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_reading_digest, viewGroup);
    }
}
