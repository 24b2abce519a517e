/*
 * Binds ToolsModel cards into item_tools rows. Every visual comes from the model as a resource id:
 * the header background, the icon, the content background and a slogan image, along with the label
 * and the current value text. The DAYS_MATTER and MEMORY_DAY tools get a narrower limit on the
 * value text, and the optional description is written only when present.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.constants.ToolsEnum;
import com.vellelin.snail.willow.model.ToolsModel;

public class ToolsAdapter extends BaseQuickAdapter<ToolsModel, QuickViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder quickViewHolder, int i, @Nullable ToolsModel tools) {
        if (tools == null) {
            return;
        }

        RelativeLayout topLayout = quickViewHolder.getView(R.id.tools_func_top);
        // getTitleBg, getIcon, getContentBg and getSlogan must return valid drawable resource ids,
        // since each is passed straight to a set*Resource call.
        topLayout.setBackgroundResource(tools.getTitleBg());

        // 功能图标
        ImageView iconImage = quickViewHolder.getView(R.id.tools_func_icon);
        iconImage.setImageResource(tools.getIcon());
        // 功能标题
        quickViewHolder.setText(R.id.tools_func_label, tools.getLabel());
        // 功能background
        LinearLayout contentLayout = quickViewHolder.getView(R.id.item_tools_layout);
        contentLayout.setBackgroundResource(tools.getContentBg());
        // 卡片背景文字
        ImageView sloganImage = quickViewHolder.getView(R.id.tools_card_bg);
        sloganImage.setImageResource(tools.getSlogan());
        // 当前显示的值
        TextView labelView = quickViewHolder.getView(R.id.tools_func_event_label);
        labelView.setText(tools.getContentShow());
        // Tools are matched by comparing the model id with each enum's getId(). Those two tools
        // cap the value at 4 ems and all others at 8, with overflow cut by an ellipsis at the end.
        // Both branches set both properties, so a recycled view never keeps the other branch's
        // limit.
        if (tools.getId() == ToolsEnum.DAYS_MATTER.getId() || tools.getId() == ToolsEnum.MEMORY_DAY.getId()) {
            labelView.setMaxEms(4);
            labelView.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            labelView.setMaxEms(8);
            labelView.setEllipsize(TextUtils.TruncateAt.END);
        }

        // 功能的说明
        if (!TextUtils.isEmpty(tools.getExtra())) {
            quickViewHolder.setText(R.id.tools_func_event_desc, tools.getExtra());
        }
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_tools, viewGroup);
    }


}
