/*
 * Binds each TimeLetterSelfModel to a card showing its open day and send day. The card background
 * switches between a ready image and a not-ready image according to the item's ready flag.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.TimeLetterSelfModel;

public class TimeLetterSelfAdapter extends BaseQuickAdapter<TimeLetterSelfModel, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int i, TimeLetterSelfModel info) {
        if (info==null) return;
        holder.setText(R.id.receive_time_value, info.getOpenDay());
        holder.setText(R.id.send_time_value, info.getSendDay());
        RelativeLayout layout = holder.getView(R.id.self_letter_bg);
        // The background is set in both cases on every bind, so a recycled card never shows the
        // previous item's state.
        if (info.isReady()){
            layout.setBackgroundResource(R.mipmap.ic_letter_bg_ready);
        }else{
            layout.setBackgroundResource(R.mipmap.ic_letter_bg_not_ready);
        }
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_time_letter_self, viewGroup);
    }
}
