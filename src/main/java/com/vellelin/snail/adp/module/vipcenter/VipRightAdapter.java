/*
 * Binds each VipRightModel into an item_vip_right cell by setting its icon resource and label;
 * VipCenterView's benefits grid is drawn through this adapter.
 */
package com.vellelin.snail.adp.module.vipcenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellelin.snail.adp.R;

import java.util.List;

public class VipRightAdapter extends BaseQuickAdapter<VipRightModel, BaseViewHolder> {
    public VipRightAdapter(List<VipRightModel> data) {
        super(R.layout.item_vip_right, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipRightModel item) {
        holder.setImageResource(R.id.item_vip_right_icon, item.getIcon());
        holder.setText(R.id.item_vip_right_label, item.getLabel());
    }
}
