/*
 * Shows one card per year of a user's summary. onCreateViewHolder inflates item_yearly_summary,
 * and onBindViewHolder writes a UserSummary.YearlySummary's year heading and its diary, text,
 * image and video counts into that card's text views.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.UserSummary;

public class YearSummaryAdapter extends BaseQuickAdapter<UserSummary.YearlySummary, QuickViewHolder> {
    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_yearly_summary, viewGroup);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder quickViewHolder, int i, @Nullable UserSummary.YearlySummary yearlySummary) {
        // A null item returns before any setText call, so the row keeps whatever an earlier
        // binding wrote into it.
        if (yearlySummary == null) {
            return;
        }
        // The heading joins the year with the fixed suffix 年度总结, meaning annual summary.
        quickViewHolder.setText(R.id.item_summary_time, yearlySummary.getYear() + "年度总结");
        // Appending to an empty string turns each count into text before it is passed to setText.
        quickViewHolder.setText(R.id.item_summary_diary_num, yearlySummary.getDiaryNum() + "");
        quickViewHolder.setText(R.id.item_summary_text_num, yearlySummary.getTextNum() + "");
        quickViewHolder.setText(R.id.item_summary_image_num, yearlySummary.getImageNum() + "");
        quickViewHolder.setText(R.id.item_summary_video_num, yearlySummary.getVideoNum() + "");
    }
}
