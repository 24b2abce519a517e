// Stand-in for XPopup (com.lxj.xpopup) 2.10.x BottomPopupView, not served on Maven Central: only the members this project calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/** 底部弹窗：内容为 getImplLayoutId()（或 createImplView()），贴底显示 */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected final int getInnerLayoutId() {
        return 0;
    }

    @Override
    protected View createContentView() {
        return withGravity(createImplView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    protected View createImplView() {
        return inflate(getImplLayoutId());
    }
}
