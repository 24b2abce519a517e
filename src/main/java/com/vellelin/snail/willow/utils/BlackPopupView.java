/*
 * Centered popup that shows a fixed account-restriction message with two buttons, exit and
 * complain, each forwarding its click to the OnPopClickListener given at construction. With the
 * one-argument constructor no listener is set, so both buttons do nothing when tapped.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vellelin.snail.willow.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 账户异常黑名单提示弹窗类
 */
public class BlackPopupView extends CenterPopupView {
    private static final String content = "经AI系统检测，当前账户存在异常，已被限制登录。如有异议，请点击去申诉联系作者，给您带来的不便还请谅解。";
    private OnPopClickListener mOnPopClickListener;

    public BlackPopupView(@NonNull Context context) {
        super(context);
    }

    public BlackPopupView(@NonNull Context context, OnPopClickListener onPopClickListener) {
        super(context);
        this.mOnPopClickListener = onPopClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_black_alert;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView mTvContent = findViewById(R.id.tv_black_content);
        // The message is set in code, replacing whatever text the layout holds.
        mTvContent.setText(content);

        TextView mTvExit = findViewById(R.id.tv_black_close);
        mTvExit.setOnClickListener(view -> {
            if (mOnPopClickListener != null) {
                mOnPopClickListener.onExit();
            }

        });

        TextView mTvComplain = findViewById(R.id.tv_black_complain);
        mTvComplain.setOnClickListener(view -> {
            if (mOnPopClickListener != null) {
                mOnPopClickListener.onComplain();
            }

        });
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Receives the two button clicks; both methods must be implemented even if only one is needed.
     */
    public interface OnPopClickListener {
        void onExit();

        void onComplain();
    }
}
