/*
 * Lists the tool settings currently shown, in item_tools_show rows, and supports drag reordering
 * through the library's DragAndSwipeDataCallback. A drag moves the item in the adapter's own list
 * through move, while a swipe removes nothing. Removal happens only through the handle button,
 * which is hidden for BUILD_WILLOW. For other rows the button passes a fast-double-click check,
 * then forwards the item and its bound position to OnItemRemoveListener, which does the actual
 * removal.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.dragswipe.listener.DragAndSwipeDataCallback;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.adp.function.ToolsSettingModel;
import com.vellelin.adp.utils.FunctionUtil;
import com.vellelin.adp.utils.ToastUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.constants.ToolsEnum;

public class ToolsShowAdapter extends BaseQuickAdapter<ToolsSettingModel, QuickViewHolder> implements DragAndSwipeDataCallback {

    private OnItemRemoveListener listener;
    private Context mContext;

    public ToolsShowAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_tools_show, viewGroup);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder quickViewHolder, int position, @Nullable ToolsSettingModel tools) {
        if (tools == null) {
            return;
        }
        ImageView handleBtn = quickViewHolder.getView(R.id.handle_btn);
        // INVISIBLE keeps the button's space so this row lines up with the others. Both branches
        // set visibility because rows are recycled.
        if (tools.getId() == ToolsEnum.BUILD_WILLOW.getId()) {
            // 该功能不允许删除
            handleBtn.setVisibility(View.INVISIBLE);
        } else {
            handleBtn.setVisibility(View.VISIBLE);
        }
        // 功能图标
        ImageView iconImage = quickViewHolder.getView(R.id.function_icon);
        iconImage.setImageResource(tools.getIcon());
        // 功能标题
        quickViewHolder.setText(R.id.function_name, tools.getLabel());


        handleBtn.setOnClickListener(view -> {
            if (listener != null) {
                // The throttle check runs only when a listener is set. Taps that FunctionUtil
                // judges too quick show a toast and are dropped instead of reaching the listener.
                if (FunctionUtil.isFastDoubleClick()) {
                    ToastUtil.show(mContext, "操作太快啦~");
                    return;
                }
                listener.onItemRemove(tools, position);
            }
        });
    }

    /**
     * Left empty, so a swipe callback does not remove anything from this adapter's data.
     */
    @Override
    public void dataRemoveAt(int position) {
    }

    @Override
    public void dataMove(int fromPosition, int toPosition) {
        // Delegates to the base adapter's move so the backing list order follows the dragged row.
        move(fromPosition, toPosition);
    }

    public OnItemRemoveListener getListener() {
        return listener;
    }

    public void setListener(OnItemRemoveListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the handle button, given the item and the position from the row's last bind.
     */
    public interface OnItemRemoveListener {
        void onItemRemove(ToolsSettingModel item, int position);

    }

}
