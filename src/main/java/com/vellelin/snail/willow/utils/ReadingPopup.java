/*
 * Bottom popup with two text buttons that report add-note or delete-book. Each tap first dismisses
 * the popup, then passes ACTION_TYPE_ADD or ACTION_TYPE_DEL to the listener given to setCallback;
 * with no callback, a tap only closes it.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vellelin.snail.willow.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 读书笔记书籍操作弹窗：添加笔记 / 删除书籍
 */
public class ReadingPopup extends BottomPopupView {

    public static final int ACTION_TYPE_ADD = 1;
    public static final int ACTION_TYPE_DEL = 2;

    private ReadingActionListener callback;

    public ReadingPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_reading_action_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView add = findViewById(R.id.reading_popup_add);
        add.setOnClickListener(v -> onSelected(ACTION_TYPE_ADD));
        TextView del = findViewById(R.id.reading_popup_del);
        del.setOnClickListener(v -> onSelected(ACTION_TYPE_DEL));
    }

    /**
     * Dismissing first means the popup closes whether or not a callback is set.
     */
    private void onSelected(int type) {
        dismiss();
        if (callback != null) {
            callback.onActionSelected(type);
        }
    }

    /**
     * Read at tap time, so it may be set before or after the popup is shown.
     */
    public void setCallback(ReadingActionListener callback) {
        this.callback = callback;
    }

    public interface ReadingActionListener {
        void onActionSelected(int type);
    }
}
