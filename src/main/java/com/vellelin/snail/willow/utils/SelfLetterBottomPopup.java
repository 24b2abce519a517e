/*
 * Bottom popup with a single delete row: a tap closes the popup, then reports DELETE to the
 * OnPopItemSelectListener if one is set, otherwise it only closes.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.vellelin.adp.popup.OnPopItemSelectListener;
import com.vellelin.snail.willow.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 写给自己的信：底部操作弹窗（删除）
 */
public class SelfLetterBottomPopup extends BottomPopupView {

    /**
     * The value handed to onPopItemSelected; listeners compare against this constant.
     */
    public static final int DELETE = 2;
    private OnPopItemSelectListener listener;

    public SelfLetterBottomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_self_letter_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RelativeLayout delete = findViewById(R.id.del_digest_layout);
        delete.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onPopItemSelected(DELETE);
            }
        });
    }

    /**
     * Read at click time, so it can be set before or after the popup is shown.
     */
    public void setListener(OnPopItemSelectListener listener) {
        this.listener = listener;
    }
}
