// Stand-in for XPopup (com.lxj.xpopup) 2.10.x ImageViewerPopupView, not served on Maven Central: only the members this project calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/** 大图浏览弹窗：黑色背景上显示 getImplLayoutId() 的内容 */
public class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected final int getInnerLayoutId() {
        return 0;
    }

    @Override
    protected View createContentView() {
        return withGravity(inflate(getImplLayoutId()), Gravity.CENTER);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setBackgroundColor(Color.BLACK);
    }
}
