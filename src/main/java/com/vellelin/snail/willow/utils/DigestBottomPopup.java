/*
 * Shows a bottom sheet that offers delete and edit actions for a digest entry. Each row tap passes
 * its action code to the OnPopItemSelectListener given through setListener. The popup does not
 * dismiss itself, so the caller must close it.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.vellelin.adp.popup.OnPopItemSelectListener;
import com.vellelin.snail.willow.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Description:名言底部弹窗
 */
public class DigestBottomPopup extends BottomPopupView {

    /**
     * Action codes handed to onPopItemSelected; callers compare against these constants.
     */
    public static final int DELETE = 2;
    public static final int EDIT = 1;
    private OnPopItemSelectListener listener;

    public DigestBottomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_digest_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RelativeLayout delete = findViewById(R.id.del_digest_layout);
        // When no listener is set, the tap is ignored.
        delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPopItemSelected(DELETE);
            }
        });
        RelativeLayout edit = findViewById(R.id.edit_digest_layout);
        edit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPopItemSelected(EDIT);
            }
        });
    }

    public OnPopItemSelectListener getListener() {
        return listener;
    }

    public void setListener(OnPopItemSelectListener listener) {
        this.listener = listener;
    }
}
