/*
 * Binds memory-day records into rows inflated from item_memory_days, showing each event's name,
 * its target date, and the day distance from that date to today as returned by DateUtil.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.adp.function.MemoryDayModel;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.snail.willow.R;

public class MemoryDaysAdapter extends BaseQuickAdapter<MemoryDayModel, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int i, MemoryDayModel info) {
        // A null item returns before any text is set, so the row keeps whatever its views already
        // held.
        if (info==null) return;

        holder.setText(R.id.item_memory_day_label, info.getEventName());
        holder.setText(R.id.item_memory_day_start_label, info.getTargetDate());

        // The target date is passed first and today's string second, and the returned text is
        // shown unchanged.
        String between = DateUtil.getDaysDistance(info.getTargetDate(), DateUtil.getTodayStr());
        holder.setText(R.id.item_memory_day_passed, between);
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_memory_days, viewGroup);
    }
}
