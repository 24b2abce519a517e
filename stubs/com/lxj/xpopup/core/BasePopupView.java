// Stand-in for XPopup (com.lxj.xpopup) 2.10.x BasePopupView, not served on Maven Central: only the members this project calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 弹窗基类：show() 把自己作为全屏子视图加入 Activity 的 android.R.id.content，dismiss() 移除。
 * 内容视图首次显示时创建（直接子类 inflate getInnerLayoutId()），随后回调 onCreate()。
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected View contentView;
    private boolean showing;
    private Lifecycle lifecycle;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = this::dismiss;
    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) dismiss();
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected abstract int getInnerLayoutId();

    protected int getImplLayoutId() {
        return -1;
    }

    /** 创建内容视图（带 FrameLayout.LayoutParams），子类按类型改写 */
    protected View createContentView() {
        return inflate(getInnerLayoutId());
    }

    protected View inflate(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    protected static View withGravity(View v, int gravity) {
        ((LayoutParams) v.getLayoutParams()).gravity = gravity;
        return v;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::show);
            return this;
        }
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) throw new IllegalStateException("XPopup needs an Activity context");
        if (contentView == null) {
            // The shadow colour is set at once in this stub, whereas XPopup fades the shadow
            // background in and out with an animator.
            setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
            contentView = createContentView();
            addView(contentView);
            onCreate();
        }
        showing = true;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        lifecycle = popupInfo.hostLifecycle != null ? popupInfo.hostLifecycle
                : activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null;
        if (lifecycle != null) lifecycle.addObserver(lifecycleObserver);
        // Only a custom animator animates the content in this stub, so with none set the popup
        // appears without animation, while XPopup applies a default animation.
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.targetView = contentView;
            popupInfo.customAnimator.initAnimator();
            popupInfo.customAnimator.animateShow();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::dismiss);
            return;
        }
        handler.removeCallbacks(dismissTask);
        if (!showing) return;
        showing = false;
        if (popupInfo.customAnimator != null) popupInfo.customAnimator.animateDismiss();
        if (lifecycle != null) lifecycle.removeObserver(lifecycleObserver);
        lifecycle = null;
        // The view is removed right after animateDismiss starts, so the dismiss animation is not
        // waited for, whereas XPopup removes the popup only once its dismiss animation has run.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            contentView = null;
        }
    }

    public void delayDismiss(long delay) {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, delay);
    }

    // 点击内容以外的阴影区域
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            Rect r = new Rect();
            if (contentView != null) contentView.getHitRect(r);
            if (!r.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
