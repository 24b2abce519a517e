/*
 * Shows a centered popup that collects a phone number and hands it to OnSubmitListener on submit.
 * Submitting does not dismiss the popup; the caller decides when to close it.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.vellelin.adp.utils.ToastUtil;
import com.vellelin.snail.willow.R;
import com.lxj.xpopup.core.CenterPopupView;

public class GiveFriendPopView extends CenterPopupView {

    private Context mContext;
    private OnSubmitListener listener;

    public GiveFriendPopView(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public GiveFriendPopView(@NonNull Context context, OnSubmitListener listener) {
        super(context);
        this.listener = listener;
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_vip_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText etPhone = findViewById(R.id.et_give_friend);
        View tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(v -> {
            String phoneTel = etPhone.getText().toString();
            // TextUtils.isEmpty checks only for zero length, so a field holding just spaces still
            // reaches the listener.
            if (TextUtils.isEmpty(phoneTel)) {
                ToastUtil.show(mContext, "请填写手机号码！");
                return;
            }
            // When the popup is built with the one-argument constructor there is no listener, and
            // a filled-in submit does nothing.
            if (listener != null) {
                listener.onSubmit(phoneTel);
            }
        });
    }

    public interface OnSubmitListener {
        void onSubmit(String phone);
    }
}
