/*
 * Reuses the diary popup's bottom-sheet layout but replaces the text of its two rows for drafts. A
 * tap on either row reports EDIT_DRAFT or DELETE_DRAFT to the OnPopItemSelectListener. These codes
 * are 1 and 2, the same values as BottomPopup's edit and delete codes. A listener shared by both
 * popups therefore can't tell from the code alone which popup was tapped.
 */
package com.vellelin.adp.popup;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellelin.snail.adp.R;
import com.lxj.xpopup.core.BottomPopupView;

public class DraftBottomPopup extends BottomPopupView {
    public static final int EDIT_DRAFT = 1;
    public static final int DELETE_DRAFT = 2;
    private OnPopItemSelectListener listener;

    public DraftBottomPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // Because this is the same layout BottomPopup uses, onCreate has to overwrite both row
        // labels, or the layout's own text would show.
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
        TextView tvEdit = findViewById(R.id.edit_diary_text);
        // The views exist only after super.onCreate has inflated the layout, so the label is set
        // here and not in the constructor.
        tvEdit.setText("编辑草稿");
        editLayout.setOnClickListener(v -> {
            if(listener != null) {
                listener.onPopItemSelected(EDIT_DRAFT);
            }

        });
        RelativeLayout deleteLayout = findViewById(R.id.del_diary_layout);
        TextView tvDelete = findViewById(R.id.del_diary_text);
        tvDelete.setText("删除草稿");
        // The listener is checked on each tap, so a null listener makes the tap do nothing instead
        // of throwing.
        deleteLayout.setOnClickListener(v -> {
            if(listener != null) {
                listener.onPopItemSelected(DELETE_DRAFT);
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
