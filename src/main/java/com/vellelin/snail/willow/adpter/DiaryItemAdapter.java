/*
 * Binds diary entries into card rows showing the date with its weekday, the title, a text preview
 * from RichEditorUtil and the first image URL found in the content with rounded corners. Unlike
 * the draft and deleted lists, it sets no badge and uses the item_card_diary layout.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.snail.diary.utils.RichEditorUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.DiaryCardItem;

import java.util.List;

/**
 * Function: 卡片adapter
 */
public class DiaryItemAdapter extends BaseQuickAdapter<DiaryCardItem, QuickViewHolder> {
    /**
     * Context used for every Glide request in onBindViewHolder.
     */
    private final Context mContext;

    public DiaryItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int i, DiaryCardItem data) {
        // A null item returns early and leaves the row's previous content in place.
        if (data == null) {
            return;
        }
        String createTime = data.getDt();
        String week = DateUtil.dateToWeek(createTime);
        quickViewHolder.setText(R.id.item_diary_time, createTime + "  " + week);

        String title = data.getTitle();
        quickViewHolder.setText(R.id.item_diary_title, title);

        String dataContent = data.getContent();
        String content = RichEditorUtil.returnOnlyText(dataContent);
        quickViewHolder.setText(R.id.item_diary_content, content);

        if (!TextUtils.isEmpty(data.getContent())) {
            // Only urls.get(0) is displayed; with two image URLs, the second is never loaded.
            List<String> urls = RichEditorUtil.returnImageUrlsFromHtml(data.getContent());
            if (urls.size() > 0) {
                // Corner radius is 30 pixels.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
                Glide.with(mContext)
                        .load(urls.get(0))
                        .apply(options)
                        .into((ImageView) quickViewHolder.getView(R.id.item_diary_image));
            } else {
                //无图片时清空旧图
                Glide.with(mContext)
                        .load("")
                        .into((ImageView) quickViewHolder.getView(R.id.item_diary_image));
            }
        } else {
            // With empty content, the view's pending request is cancelled and its image cleared,
            // instead of loading an empty model as the branch above does.
            Glide.with(mContext).clear((ImageView) quickViewHolder.getView(R.id.item_diary_image));
        }
    }

    /**
     * Inflates item_card_diary, which must hold the item_diary_* ids used in onBindViewHolder.
     */
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_card_diary, viewGroup);
    }
}
