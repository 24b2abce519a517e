/*
 * Static helpers that show and hide the soft keyboard through InputMethodManager and judge from
 * the visible window frame whether it is showing. They also check the fullscreen window flag and
 * convert between dp and px. The Context overload of closeSoftKeyboard acts only on an Activity
 * and falls back to the decor view when no view has focus.
 */
package com.vellelin.adp.widget.richtext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类: 打开/关闭软键盘, dp/px 转换
 */
public class KeyboardUtil {

    /**
     * Protected rather than private, so the diary package's KeyboardUtil can extend this class.
     */
    protected KeyboardUtil() {
    }

    public static void openSoftKeyboard(View view) {
        if (view == null) return;
        // Focus is requested first because showSoftInput expects the target view to be focused.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void closeSoftKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void closeSoftKeyboard(Context context) {
        // A context that is not an Activity is ignored without error, since a window is needed to
        // find the focused view.
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        View focus = activity.getCurrentFocus();
        // The decor view supplies the window token when no view has focus.
        closeSoftKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    // 可见区域底部明显小于根布局高度时认为软键盘已弹出
    public static boolean isSoftShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int screenHeight = decorView.getHeight();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // The keyboard counts as shown when the visible bottom lies above two-thirds of the decor
        // height, e.g. with a decor of 2400 the threshold is 1600, so a visible bottom of 1500
        // counts as showing.
        return screenHeight * 2 / 3 > rect.bottom;
    }

    public static boolean isFullScreen(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5, which is 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse, e.g. 28px at density 2.75 is 10.18 + 0.5, which gives 10dp.
        return (int) (pxValue / scale + 0.5f);
    }
}
