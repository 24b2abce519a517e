/*
 * Binds selectable target rows, each showing its label plus a check mark when its model reports
 * selected. Selection lives in each LetterTargetModel, so the owner changes it there and then
 * refreshes the adapter.
 */
package com.vellelin.snail.willow.adpter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.LetterTargetModel;

import java.util.List;

/**
 * Desc：关注和粉丝
 */
public class LetterFriendTargetAdapter extends BaseQuickAdapter<LetterTargetModel, BaseViewHolder> {

    public LetterFriendTargetAdapter(List<LetterTargetModel> list) {
        super(R.layout.item_letter_friend_target, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, LetterTargetModel item) {
        holder.setText(R.id.item_letter_target_label, item.getLabel());
        ImageView selected = holder.getView(R.id.item_letter_target_selected);
        // INVISIBLE rather than GONE keeps the mark's space, so labels do not shift. Both branches
        // set the mark because rows are recycled.
        if (item.isSelected())
            selected.setVisibility(View.VISIBLE);
        else
            selected.setVisibility(View.INVISIBLE);
    }
}
