/*
 * Centered popup showing the share-for-VIP success layout; its only behavior is that the close
 * control dismisses it.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.vellelin.snail.willow.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 分享领取会员成功提示
 */
public class VipShareOkPopup extends CenterPopupView {

    public VipShareOkPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_vip_share_ok;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.vip_share_ok_close).setOnClickListener(v -> dismiss());
    }
}
