// Stand-in for XPopup (com.lxj.xpopup) 2.10.x PopupInfo, not served on Maven Central: only the members this project calls.
package com.lxj.xpopup.core;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupPosition;

/** Builder 收集的弹窗选项 */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isRequestFocus = true;
    public View atView;
    public int offsetX, offsetY;
    public PopupPosition popupPosition;
    public PopupAnimator customAnimator;
    public Lifecycle hostLifecycle;
    // 以下仅保存（无动画/无 Dialog 窗口时没有意义）
    public boolean isViewMode, hasStatusBar = true, isLightNavigationBar, moveUpToKeyboard = true;
    public float borderRadius;
}
