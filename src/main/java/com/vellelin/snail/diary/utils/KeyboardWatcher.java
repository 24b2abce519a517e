/*
 * Detects the soft keyboard opening and closing in an Activity by listening for global layout
 * passes on its window's decor view. Each pass measures the visible display frame and takes the
 * first bottom edge seen as the full screen height. Any shortfall below that edge is treated as
 * the keyboard height. A change from the last recorded height notifies the single registered
 * listener.
 */
package com.vellelin.snail.diary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘监听类-键盘状态改变监听类(打开/关闭)
 *
 * <li>监测根布局ViewTree onGlobal改变事件变化
 * <li>通过getWindow().getDecorView().getWindowVisibleDisplayFrame(r)获取当前可见区域
 * <li>可见区域底部与初始屏幕高度之差即为软键盘的高度
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "KEYBOARD_VIEW";
    // 键盘原高度
    private int keyboardOriginH = -1;
    // 键盘当前高度
    private int keyboardCurrentH = -1;
    // 屏幕的高度
    private int screenHeight = 0;
    private final View rootView;
    private final Context mContext;
    // 具体键盘高度
    private int thisKeyboardH = 300;
    // 键盘布尔值
    private boolean isKeyboardShown;

    private OnResizeListener listener;

    public KeyboardWatcher(Context mContext) {
        this.mContext = mContext;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.rootView = ((Activity) mContext).getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * The first pass fixes screenHeight from the frame bottom, so it must happen with the keyboard
     * hidden; otherwise later heights are measured from the shortened frame.
     */
    @Override
    public void onGlobalLayout() {
        // 获取当前可见区域
        Rect r = new Rect();
        ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // 第一次进入中
        if (screenHeight == 0) {
            // 设置屏幕原始高度
            screenHeight = r.bottom;
        }
        Log.d(TAG, "可见高度变化:" + r.height() + "-- rect top、left、bottom、right:" + r.top + "、" + r.left + "、" + r.bottom + "、" + r.right);
        // 计算软键盘现在的高度
        keyboardCurrentH = screenHeight - r.bottom;
        // For example, screenHeight 2000 and r.bottom 1200 give 800 px; when the frame grows back
        // to 2000 the height becomes 0.
        Log.d(TAG, "软键盘当前高度:" + keyboardCurrentH);
        // 转换为dp
        thisKeyboardH = KeyboardUtil.px2dip(mContext, keyboardCurrentH);
        Log.d(TAG, "转换后软键盘当前高度:" + thisKeyboardH);
        // 键盘原始高度 与 当前高度变化，会有一个值!= -1 不相同的时候 有键盘按下|关闭
        if (keyboardOriginH != -1 && keyboardOriginH != keyboardCurrentH) {
            // 如果键盘当前高度>0，说明键盘已弹出
            if (keyboardCurrentH > 0) {
                // A change from 0 to 800 px lands here, and the listener receives 800 in pixels,
                // not the dp value in thisKeyboardH.
                isKeyboardShown = true;
                if (null != listener)
                    listener.onKeyBoardPop(keyboardCurrentH);
            } else {
                // A zero or negative height counts as closed.
                isKeyboardShown = false;
                if (null != listener)
                    listener.onKeyBoardClose();
            }
        }
        // Recording after the check makes the first pass only a baseline with no callback, and an
        // unchanged height fires nothing.
        keyboardOriginH = keyboardCurrentH;
    }

    public boolean isKeyboardShown() {
        return isKeyboardShown;
    }

    /**
     * @return 返回转换为dp后的键盘高度
     */
    public int getThisKeyboardH() {
        // Holds 300 until the first layout pass replaces it.
        return thisKeyboardH;
    }

    /**
     * @return 返回上一次记录的键盘高度(像素)，未记录时为-1
     */
    public int getKeyboardOriginH() {
        return keyboardOriginH;
    }

    public void addOnResizeListener(OnResizeListener listener) {
        // Replaces any earlier listener rather than adding a second one.
        this.listener = listener;
    }

    // 可见高度变化~高度变化回调接口
    public interface OnResizeListener {
        // 键盘打开时
        void onKeyBoardPop(int keyboardHeight);

        // 键盘关闭时
        void onKeyBoardClose();
    }
}
