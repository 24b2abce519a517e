/*
 * Bottom popup offering two priorities: tapping either choice closes the popup, then sends
 * PRIORITY_IMPORTANT or PRIORITY_COMMON to the PrioritySelectCallback given to setCallback. With
 * no callback, a tap only closes the popup.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vellelin.snail.willow.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 待办优先级选择弹窗：1 - 重要，2 - 普通
 */
public class TodoPopup extends BottomPopupView {

    public static final int PRIORITY_IMPORTANT = 1;
    public static final int PRIORITY_COMMON = 2;

    private PrioritySelectCallback callback;

    public TodoPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_priority_select_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView important = findViewById(R.id.todo_priority_important);
        important.setOnClickListener(v -> onSelected(PRIORITY_IMPORTANT));
        TextView common = findViewById(R.id.todo_priority_common);
        common.setOnClickListener(v -> onSelected(PRIORITY_COMMON));
    }

    /**
     * Dismissing before the callback means the popup closes even when no callback is set.
     */
    private void onSelected(int priorityType) {
        dismiss();
        if (callback != null) {
            callback.onPriorityTypeSelected(priorityType);
        }
    }

    /**
     * Read at tap time, so it may be set before or after the popup appears.
     */
    public void setCallback(PrioritySelectCallback callback) {
        this.callback = callback;
    }

    public interface PrioritySelectCallback {
        void onPriorityTypeSelected(int priorityType);
    }
}
