/*
 * Binds diary rows with the date and weekday, the title, plain text stripped from the HTML
 * content, the first embedded image, and a type icon for drafts or deleted entries. RichUtils
 * parses the content twice: once for the text and once for the image URLs.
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
import com.vellelin.snail.willow.model.TimeStoreModel;

import java.util.List;

/**
 * Desc：时光屋列表适配器
 */

public class TimeStoreAdapter extends BaseQuickAdapter<TimeStoreModel, BaseViewHolder> {

    private final Context mContext;

    /**
     * Type codes read from the model; only these two values change the type icon.
     */
    private static final int STORE_TYPE_DRAFT = 2;
    private static final int STORE_TYPE_DELETED = 3;

    public TimeStoreAdapter(Context context, List<TimeStoreModel> list) {
        super(R.layout.item_time_store, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TimeStoreModel storeModel) {
        String dt = storeModel.getDt();
        // Two spaces separate the date string from the weekday that DateUtil derives from that
        // same string.
        holder.setText(R.id.time_store_diary_time, dt + "  " + DateUtil.dateToWeek(dt));
        holder.setText(R.id.time_store_diary_title, storeModel.getTitle());
        // 普通文本
        holder.setText(R.id.time_store_diary_content, RichUtils.returnOnlyText(storeModel.getContent()));
        // 图片加载
        if (!TextUtils.isEmpty(storeModel.getContent())) {
            List<String> images = RichUtils.returnImageUrlsFromHtml(storeModel.getContent());
            // Only the first image URL is shown, with its corners rounded by 30 pixels.
            if (images.size() > 0) {
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
                Glide.with(mContext).load(images.get(0)).apply(options).into((ImageView) holder.getView(R.id.item_diary_image));
            } else {
                // An empty model makes Glide clear this recycled ImageView instead of leaving a
                // previous row's image.
                Glide.with(mContext).load("").into((ImageView) holder.getView(R.id.item_diary_image));
            }
        }

        if (storeModel.getType() == STORE_TYPE_DRAFT) {
            holder.setImageResource(R.id.time_store_type, R.mipmap.icon_time_store_draft);
        }
        if (storeModel.getType() == STORE_TYPE_DELETED) {
            holder.setImageResource(R.id.time_store_type, R.mipmap.icon_time_store_deleted);
        }
    }


}
