/*
 * Binds each VipRightModel to an item_vip_right cell by setting its icon resource and label;
 * VipCenterView supplies the list.
 */
package com.vellelin.adp.vipcenter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.adp.R;

public class VipRightAdapter extends BaseQuickAdapter<VipRightModel, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, VipRightModel model) {
        if (model == null) {
            return;
        }
        // getIcon must return a valid drawable resource id, such as the mipmap ids VipCenterView
        // passes in.
        holder.setImageResource(R.id.item_vip_right_icon, model.getIcon());
        holder.setText(R.id.item_vip_right_label, model.getLabel());
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        return new QuickViewHolder(R.layout.item_vip_right, viewGroup);
    }
}
