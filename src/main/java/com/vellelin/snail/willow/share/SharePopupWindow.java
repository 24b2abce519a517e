/*
 * Popup that shows a given bitmap and shares that same bitmap through WxShareUtil when either of
 * two image buttons is tapped. The bitmap and context are fixed at construction. The views are
 * looked up in onCreate from the layout that getInnerLayoutId names.
 */
package com.vellelin.snail.willow.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.vellelin.snail.third.weixin.WxShareUtil;
import com.vellelin.snail.willow.R;
import com.lxj.xpopup.core.BasePopupView;

public class SharePopupWindow extends BasePopupView {

    private final Bitmap bitmap;
    private final Context mContext;

    public SharePopupWindow(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        this.mContext = context;
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.view_share_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView img = findViewById(R.id.share_img);
        img.setImageBitmap(bitmap);
        ImageView shareWxFriend = findViewById(R.id.share_wx_friend);
        // The two share buttons differ only in the integer passed to shareImage.
        shareWxFriend.setOnClickListener(view -> WxShareUtil.shareImage(bitmap, 2));

        ImageView shareWxFriendCircle = findViewById(R.id.share_wx_friend_circle);
        shareWxFriendCircle.setOnClickListener(view -> WxShareUtil.shareImage(bitmap, 1));
    }
}
