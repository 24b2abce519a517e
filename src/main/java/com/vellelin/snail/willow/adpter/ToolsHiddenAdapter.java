/*
 * Lists hidden tool settings in item_tools_hidden rows, each with an icon, a label and an add
 * button. Tapping the add button hands the item and its bound position to the registered
 * OnItemAddListener. The adapter changes no data itself, so moving the item out of this list is up
 * to the listener.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.adp.function.ToolsSettingModel;
import com.vellelin.snail.willow.R;

public class ToolsHiddenAdapter extends BaseQuickAdapter<ToolsSettingModel, QuickViewHolder> {

    /**
     * Optional; while it is null, taps on the add button do nothing.
     */
    private OnItemAddListener listener;

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder quickViewHolder, int position, @Nullable ToolsSettingModel tools) {
        if (tools == null) {
            return;
        }
        // 增加图标
        ImageView handleBtn = quickViewHolder.getView(R.id.handle_btn);
        // 功能图标
        ImageView iconImage = quickViewHolder.getView(R.id.function_icon);
        iconImage.setImageResource(tools.getIcon());
        // 功能标题
        quickViewHolder.setText(R.id.function_name, tools.getLabel());

        // The position passed on is the one captured when this row was last bound, not read again
        // at click time.
        handleBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemAdd(tools, position);
            }
        });
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_tools_hidden, viewGroup);
    }

    public OnItemAddListener getListener() {
        return listener;
    }

    public void setListener(OnItemAddListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the add button, given the item and the position from the row's last bind.
     */
    public interface OnItemAddListener {
        void onItemAdd(ToolsSettingModel item, int position);
    }
}
