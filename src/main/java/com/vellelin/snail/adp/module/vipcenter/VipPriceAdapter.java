/*
 * Binds each VipPriceModel to an item_vip_price row. The row shows the label, the current price
 * with its first character resized, and the original price struck through. It also shows a
 * daily-cost tag whose colours follow the selection state. The row's selected flag mirrors
 * item.isSelected(), and the promotion image is made visible for promoted items.
 */
package com.vellelin.snail.adp.module.vipcenter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellelin.snail.adp.R;

import java.util.List;

public class VipPriceAdapter extends BaseQuickAdapter<VipPriceModel, BaseViewHolder> {

    public VipPriceAdapter(List<VipPriceModel> data) {
        super(R.layout.item_vip_price, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipPriceModel item) {
        holder.setText(R.id.item_vip_price_label, item.getLabel());

        // 当前价格
        String curPrice = item.getCurPrice();
        SpannableString curPriceStr = new SpannableString(curPrice);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        // The span covers only index 0 to 1, so in a price such as ￥6.8 only the ￥ is resized. It
        // is 16dp because the true argument marks the size as dip. curPrice must have at least one
        // character for this range.
        curPriceStr.setSpan(ass, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.item_vip_cur_price, curPriceStr);

        // 原价
        String dupPrice = item.getDupPrice();
        SpannableString dupPriceStr = new SpannableString(dupPrice);
        StrikethroughSpan mStrikethroughSpan = new StrikethroughSpan();
        // The strikethrough covers the whole original price, from 0 to its length.
        dupPriceStr.setSpan(mStrikethroughSpan, 0, dupPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.item_vip_dup_price, dupPriceStr);

        holder.itemView.setSelected(item.isSelected());

        TextView costTV = holder.getView(R.id.item_vip_price_daily_cost);
        costTV.setText(item.getAvgCost());
        // Both branches set a colour: warm tones when selected, grey when not. A reused row
        // therefore always takes the colours of its current item.
        costTV.setBackgroundColor(item.isSelected() ? Color.parseColor("#F5E4CB") : Color.parseColor("#EDEDED"));
        costTV.setTextColor(item.isSelected() ? Color.parseColor("#CBA060") : Color.parseColor("#BBBBBB"));

        ImageView prometionIV = holder.getView(R.id.item_vip_promotion);
        if (item.isPromotion()) {
            prometionIV.setVisibility(View.VISIBLE);
        }
    }
}
