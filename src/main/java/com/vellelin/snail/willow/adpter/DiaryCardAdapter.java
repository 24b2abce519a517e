/*
 * Binds diary entries to the item_card_diary row layout: each row shows the entry's date with its
 * weekday, its title, its content reduced to plain text, and the first image found in the HTML
 * content. Images load through Glide with rounded corners. Rows with no content or no image get an
 * empty load, which replaces any earlier request on that recycled ImageView.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.widget.richtext.RichUtils;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.DiaryCardItem;

import java.util.List;

/**
 * Desc：日记列表适配器
 */

public class DiaryCardAdapter extends BaseQuickAdapter<DiaryCardItem, BaseViewHolder> {

    /**
     * Held only so Glide requests can be tied to this context.
     */
    private final Context mContext;

    public DiaryCardAdapter(Context context, List<DiaryCardItem> list) {
        super(R.layout.item_card_diary, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, DiaryCardItem item) {

        String dt = item.getDt();
        // The same date string feeds both parts, so it must be in a format DateUtil.dateToWeek
        // accepts.
        holder.setText(R.id.item_diary_time, dt + "  " + DateUtil.dateToWeek(dt));
        holder.setText(R.id.item_diary_title, item.getTitle());

        // 普通文本
        holder.setText(R.id.item_diary_content, RichUtils.returnOnlyText(item.getContent()));

        // 图片加载
        if (!TextUtils.isEmpty(item.getContent())) {
            List<String> images = RichUtils.returnImageUrlsFromHtml(item.getContent());
            if (images.size() > 0) {
                // Only the first URL is shown; RoundedCorners takes the corner radius in pixels.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
                Glide.with(mContext).load(images.get(0)).apply(options).into((ImageView) holder.getView(R.id.item_diary_image));
            } else {
                // Loading an empty string makes Glide drop the image a reused view may still show.
                Glide.with(mContext).load("").into((ImageView) holder.getView(R.id.item_diary_image));
            }
        } else {
            Glide.with(mContext).load("").into((ImageView) holder.getView(R.id.item_diary_image));
        }
    }

}
