/*
 * Shows a list of icon-and-label cells. onCreateViewHolder inflates each cell from
 * item_icon_label, then onBindViewHolder copies the model's drawable resource id and label text
 * into the icon and label views.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.IconLabelModel;

/**
 * Function: 图标适配器
 */
public class AbIconAdapter extends BaseQuickAdapter<IconLabelModel, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int i, IconLabelModel iconLabelModel) {
        // A null model is skipped, so the cell keeps whatever it was last bound with.
        if (iconLabelModel == null) {
            return;
        }
        quickViewHolder.setImageResource(R.id.icon, iconLabelModel.getIcon());
        quickViewHolder.setText(R.id.label, iconLabelModel.getLabel());
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_icon_label, viewGroup);
    }
}
