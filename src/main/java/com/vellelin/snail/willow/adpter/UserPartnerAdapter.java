/*
 * Binds UserPartnerItem rows into item_user_partner_func with an icon resource, a name and an
 * extra label whose text is always set.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.UserPartnerItem;

public class UserPartnerAdapter extends BaseQuickAdapter<UserPartnerItem, QuickViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder quickViewHolder, int i, @Nullable UserPartnerItem userPartnerItem) {
        if (userPartnerItem == null) {
            return;
        }
        quickViewHolder.setImageResource(R.id.item_user_partner_icon, userPartnerItem.getIcon());
        quickViewHolder.setText(R.id.item_user_partner_name, userPartnerItem.getName());
        // Fetched only to change its visibility; its text is set through the holder on the next
        // line.
        TextView extraLabel = quickViewHolder.getView(R.id.item_user_partner_extra);
        quickViewHolder.setText(R.id.item_user_partner_extra, userPartnerItem.getLabel());
        // Visibility is changed only for open items. For items that are not open, the view keeps
        // its current visibility, which on a fresh view is whatever the layout declares.
        if (userPartnerItem.isOpen()) {
            extraLabel.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_user_partner_func, viewGroup);
    }
}
