/*
 * Turns each HabitIcon into an item_habit_icon cell whose image Glide loads from the item's URL,
 * giving a set of icon choices.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.HabitIcon;

public class HabitIconAdapter extends BaseQuickAdapter<HabitIcon, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int i, HabitIcon info) {
        if (info == null) return;
        ImageView icon = holder.getView(R.id.item_habit_icon);
        // Glide ties the request to the target view. The bundled common habit image stays visible
        // as placeholder until the remote image arrives.
        Glide.with(icon).load(info.getUrl())
                .placeholder(R.mipmap.ic_habit_common)
                .into(icon);
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_habit_icon, viewGroup);
    }
}
