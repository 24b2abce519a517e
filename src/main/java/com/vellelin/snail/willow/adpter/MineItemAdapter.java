/*
 * Binds menu entries to rows inflated from item_mine_label, setting each row's icon from the
 * model's resource id and its label from the model's text.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.MineItemModel;

public class MineItemAdapter extends BaseQuickAdapter<MineItemModel, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int i, MineItemModel info) {
        // A null entry returns before either view is set, so the row keeps its earlier icon and
        // label.
        if(info==null) return;
        holder.setImageResource(R.id.icon, info.getIcon());
        holder.setText(R.id.label, info.getLabel());
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_mine_label, viewGroup);
    }
}
