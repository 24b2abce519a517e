// Stand-in for XPopup (com.lxj.xpopup) 2.10.x CenterPopupView, not served on Maven Central: only the members this project calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/** 居中弹窗：内容为 getImplLayoutId()（或 createImplView()），居中显示 */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected final int getInnerLayoutId() {
        return 0;
    }

    @Override
    protected View createContentView() {
        return withGravity(createImplView(), Gravity.CENTER);
    }

    protected View createImplView() {
        return inflate(getImplLayoutId());
    }
}
