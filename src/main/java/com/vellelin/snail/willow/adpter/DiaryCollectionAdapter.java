/*
 * Binds diary collections into list rows that show a cover image, the collection name and its time
 * string. Tapping the settings view in a row opens CollectionDetailActivity, passing that
 * collection's id as an Intent extra.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.activity.CollectionDetailActivity;
import com.vellelin.snail.willow.model.DiaryCollection;

/**
 * Function: 藏品
 */
public class DiaryCollectionAdapter extends BaseQuickAdapter<DiaryCollection, QuickViewHolder> {
    private final Context mContext;

    public DiaryCollectionAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int i, DiaryCollection diaryCollection) {
        if (diaryCollection == null) {
            return;
        }

        // The willow logo placeholder is shown until the cover request completes.
        Glide.with(mContext).load(diaryCollection.getCover()).placeholder(R.mipmap.willow_logo).into((ImageView) quickViewHolder.getView(R.id.item_collection_cover));
        quickViewHolder.setText(R.id.collection_name_label, diaryCollection.getCollecName());
        quickViewHolder.setText(R.id.collection_time_label, diaryCollection.getDt());
        // The listener is set again on every bind, so a recycled row opens the collection it
        // currently shows rather than the one it showed before.
        quickViewHolder.getView(R.id.item_collection_setting).setOnClickListener(v->{

            Intent intent = new Intent();
            // The key collectionId must match the key the detail screen reads.
            intent.putExtra("collectionId",diaryCollection.getId());
            intent.setClass(mContext, CollectionDetailActivity.class);
            mContext.startActivity(intent);
        });
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_diary_collection, viewGroup);
    }
}
