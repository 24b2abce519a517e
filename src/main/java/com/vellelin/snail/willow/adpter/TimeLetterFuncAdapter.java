/*
 * Shows TimeLetterFuncItem entries as function tiles with an icon resource and a name. A label
 * appears only on items that are not open yet.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.TimeLetterFuncItem;

public class TimeLetterFuncAdapter extends BaseQuickAdapter<TimeLetterFuncItem, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int i, TimeLetterFuncItem info) {
        if (info==null) return;
        holder.setImageResource(R.id.item_time_letter_icon, info.getIcon());
        holder.setText(R.id.item_time_letter_name, info.getName());
        TextView tvComingSoon = holder.getView(R.id.item_time_letter_label);
        // Visibility is set in both branches, so a recycled tile never keeps the label from the
        // item it showed before.
        if (!info.isOpen()){
            tvComingSoon.setVisibility(View.VISIBLE);
        } else {
            tvComingSoon.setVisibility(View.GONE);
        }
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_time_letter_func, viewGroup);
    }
}
