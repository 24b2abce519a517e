/*
 * Shows a bottom sheet with two actions for a deleted diary, restore and permanent delete, built
 * by reusing the layout's edit and delete rows and swapping their icons and labels in onCreate.
 * Tapping a row passes RECOVERY_DIARY or GONE_DIARY to the listener. With no listener set, a tap
 * does nothing, and these click handlers never call dismiss themselves.
 */
package com.vellelin.adp.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellelin.snail.adp.R;
import com.lxj.xpopup.core.BottomPopupView;

public class DeletedBottomPopup extends BottomPopupView {
    /**
     * Action codes handed to the listener so it can tell which of the two rows was tapped.
     */
    public static final int RECOVERY_DIARY = 1;
    public static final int GONE_DIARY = 2;
    /**
     * The click handlers read this field at tap time, so a listener set after onCreate still
     * receives taps.
     */
    private OnPopItemSelectListener listener;

    public DeletedBottomPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_deleted_bottom_popup;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout ids name an edit row, which becomes the restore action here by replacing its
        // icon and text.
        RelativeLayout recoveryLayout = findViewById(R.id.edit_diary_layout);
        ImageView recoveryIcon = findViewById(R.id.edit_diary_icon);
        recoveryIcon.setImageResource(R.mipmap.icon_recovery);
        TextView tvRecover = findViewById(R.id.edit_diary_text);
        tvRecover.setText("恢复日记");
        recoveryLayout.setOnClickListener(v -> {
            if(listener != null) {
                listener.onPopItemSelected(RECOVERY_DIARY);
            }

        });
        // The delete row is likewise repurposed as the permanent-delete action.
        RelativeLayout deleteForeverLayout = findViewById(R.id.del_diary_layout);
        ImageView deleteForeverIcon = findViewById(R.id.del_diary_icon);
        deleteForeverIcon.setImageResource(R.mipmap.icon_delete_forever);
        TextView tvDeleteForever = findViewById(R.id.del_diary_text);
        tvDeleteForever.setText("彻底删除");
        deleteForeverLayout.setOnClickListener(v -> {
            if(listener != null) {
                listener.onPopItemSelected(GONE_DIARY);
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
