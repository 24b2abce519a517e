/*
 * Binds each VipPriceModel to an item_vip_price row: the label, the current price with its first
 * character resized to 16dp, the earlier price struck through, the selected state on the row view,
 * and an optional promotion badge image.
 */
package com.vellelin.adp.vipcenter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.adp.R;

public class VipPriceAdapter extends BaseQuickAdapter<VipPriceModel, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, VipPriceModel model) {
        if (model == null) {
            return;
        }
        holder.setText(R.id.item_vip_price_label, model.getLabel());

        // 当前价格
        String curPrice = model.getCurPrice();
        SpannableString ssCurPrice = new SpannableString(curPrice);
        // 构建 AbsoluteSizeSpan 对象并设置首字符大小（单位为dp）
        ssCurPrice.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.item_vip_cur_price, ssCurPrice);

        // 折扣前价格
        String dupPrice = model.getDupPrice();
        SpannableString spannableString = new SpannableString(dupPrice);
        // The strike covers the whole string; dupPrice must not be null.
        spannableString.setSpan(new StrikethroughSpan(), 0, dupPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.item_vip_dup_price, spannableString);

        // VipPriceView flips this flag on click and then rebinds all rows.
        holder.itemView.setSelected(model.isSelected());

        ImageView ivPromotion = holder.getView(R.id.item_vip_promotion);
        // A promotion of 0 means no badge; any other value is used as a drawable resource id.
        if (model.getPromotion() != 0) {
            ivPromotion.setVisibility(View.VISIBLE);
            ivPromotion.setImageResource(model.getPromotion());
        }
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        return new QuickViewHolder(R.layout.item_vip_price, viewGroup);
    }
}
