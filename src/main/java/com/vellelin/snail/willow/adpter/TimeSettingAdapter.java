/*
 * Backs a list of time-setting choices. Each row is inflated from item_time_self_set and shows a
 * TimeSetModel's label, plus a check image that is visible only while that model reports itself
 * selected.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.TimeSetModel;

public class TimeSettingAdapter extends BaseQuickAdapter<TimeSetModel, QuickViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder quickViewHolder, int i, @Nullable TimeSetModel item) {
        quickViewHolder.setText(R.id.item_time_self_label, item.getTimeLabel());
        ImageView imageView = quickViewHolder.getView(R.id.item_time_self_selected);
        // Both branches set visibility because a recycled holder keeps the state of an earlier
        // row. INVISIBLE rather than GONE keeps the image's space, so labels stay aligned.
        if (item.isSelected()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_time_self_set, viewGroup);
    }
}
