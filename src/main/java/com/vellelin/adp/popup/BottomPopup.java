/*
 * Shows a bottom-sheet popup with an edit row and a delete row, built on XPopup's BottomPopupView.
 * onCreate finds the two rows in the inflated layout and gives each a click handler. A tap reports
 * EDIT_DIARY or DELETE_DIARY to the OnPopItemSelectListener set on the popup. If no listener is
 * set, the tap does nothing.
 */
package com.vellelin.adp.popup;

import android.content.Context;
import android.widget.RelativeLayout;

import com.vellelin.snail.adp.R;
import com.lxj.xpopup.core.BottomPopupView;

public class BottomPopup extends BottomPopupView {
    public static final int EDIT_DIARY = 1;
    public static final int DELETE_DIARY = 2;
    public static final int STORE_DIARY = 3;
    /**
     * The click handlers read this field when a tap happens, so a listener set after the popup is
     * shown still gets called.
     */
    private OnPopItemSelectListener listener;

    public BottomPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain edit_diary_layout and del_diary_layout, or the findViewById
        // calls in onCreate return null and setting the click listener throws.
        return R.layout.view_bottom_popup;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RelativeLayout editLayout = findViewById(R.id.edit_diary_layout);
        editLayout.setOnClickListener(v -> {
            if(listener != null) {
                listener.onPopItemSelected(EDIT_DIARY);
            }
        });
        RelativeLayout deleteLayout = findViewById(R.id.del_diary_layout);
        deleteLayout.setOnClickListener(v -> {
            if(listener != null) {
                listener.onPopItemSelected(DELETE_DIARY);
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
