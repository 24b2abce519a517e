// Stand-in for XPopup (com.lxj.xpopup) 2.10.x PopupAnimator, not served on Maven Central: only the members this project calls.
package com.lxj.xpopup.animator;

import android.view.View;

/** 自定义弹窗动画：targetView 为弹窗的内容视图 */
public abstract class PopupAnimator {
    public View targetView;

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
