/*
 * Binds draft diary entries into list rows. For each entry, onBindViewHolder shows the date with
 * its weekday, the title, a text preview from RichEditorUtil and the first image URL found in the
 * content with rounded corners, then sets the draft badge. Every Glide request uses the Context
 * passed to the constructor.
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
import com.vellelin.snail.willow.model.TimeStoreModel;

import java.util.List;

/**
 * Function: 草稿列表适配器
 */
public class DraftListAdapter extends BaseQuickAdapter<TimeStoreModel, QuickViewHolder> {
    /**
     * Assigned only in the constructor and read by every Glide call.
     */
    private Context mContext;

    public DraftListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int i, TimeStoreModel dataModel) {
        // A null item returns before any view is set, so the recycled row keeps what it showed
        // before.
        if (dataModel == null) {
            return;
        }

        String createTime = dataModel.getDt();
        String week = DateUtil.dateToWeek(createTime);
        // Date and weekday are joined by two spaces into one label.
        quickViewHolder.setText(R.id.time_store_diary_time, createTime + "  " + week);

        String title = dataModel.getTitle();
        quickViewHolder.setText(R.id.time_store_diary_title, title);

        String dataContent = dataModel.getContent();
        String content = RichEditorUtil.returnOnlyText(dataContent);
        quickViewHolder.setText(R.id.time_store_diary_content, content);

        // The image check uses the raw content, not the preview text built just above.
        if (!TextUtils.isEmpty(dataModel.getContent())) {
            List<String> urls = RichEditorUtil.returnImageUrlsFromHtml(dataModel.getContent());
            // Only the first URL is shown: with three image URLs in the content, urls.get(0) is
            // loaded and the other two are ignored.
            if (urls.size() > 0) {
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
                // Each branch starts a new Glide request into the same ImageView, which cancels
                // any earlier load still pending on that recycled view.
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
            //无内容时清空旧图
            Glide.with(mContext)
                    .load("")
                    .into((ImageView) quickViewHolder.getView(R.id.item_diary_image));
        }

        //标记角标
        quickViewHolder.setImageResource(R.id.time_store_type, R.mipmap.icon_time_store_draft);
    }

    /**
     * Rows inflate item_draft_list, which must contain the time_store_* ids used in
     * onBindViewHolder, including time_store_type for the draft badge.
     */
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_draft_list, viewGroup);
    }
}
