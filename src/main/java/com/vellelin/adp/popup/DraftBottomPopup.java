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
        return R.layout.view_bottom_popup;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RelativeLayout recoveryLayout = findViewById(R.id.edit_diary_layout);
        TextView tvRecover = findViewById(R.id.edit_diary_text);
        tvRecover.setText("编辑草稿");
        recoveryLayout.setOnClickListener(v -> {
            if(listener != null) {
                listener.onPopItemSelected(EDIT_DRAFT);
            }

        });
        RelativeLayout deleteForeverLayout = findViewById(R.id.del_diary_layout);
        TextView tvDeleteForever = findViewById(R.id.del_diary_text);
        tvDeleteForever.setText("删除草稿");
        deleteForeverLayout.setOnClickListener(v -> {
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
