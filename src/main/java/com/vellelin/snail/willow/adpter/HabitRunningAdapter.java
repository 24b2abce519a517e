/*
 * Binds each HabitRunning item to an item_running_habit row with its icon, name and progress
 * count. Icon choice works as in the all-habits list: an id of 0 falls back to the shared default
 * image URL.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.HabitRunning;

public class HabitRunningAdapter extends BaseQuickAdapter<HabitRunning, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int i, HabitRunning info) {
        if (info == null) return;

        ImageView icon = holder.getView(R.id.item_habit_icon);
        Integer iconId = info.getIconId();
        String iconUrl = info.getIconUrl();
        // Id 0 is the generic template, so its own URL is swapped for the default icon before
        // loading.
        if (iconId==0){
            // 通用模板使用默认图标
            iconUrl = "https://assets.example/habit/%E9%80%9A%E7%94%A8.png";
        }
        Glide.with(icon).load(iconUrl)
                .placeholder(R.mipmap.ic_habit_common)
                .into(icon);

        holder.setText(R.id.item_habit_name, info.getHabitName());
        // Progress reads as sign-ins over total. For example, 3 sign-ins of 21 shows "3/21".
        holder.setText(R.id.item_habit_times, info.getSignTimes()+"/"+info.getTotalTimes());
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_running_habit, viewGroup);
    }
}
