/*
 * Shows text in a Toast built from the application context, and falls back to a log line when no
 * context is given and no Toast has been built yet.
 */
package com.vellelin.adp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class ToastUtil {

    private static Toast sToast;

    /**
     * 显示短时间 Toast
     *
     * @param text 内容
     */
    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示指定时长 Toast
     *
     * @param text     内容
     * @param duration 显示时长
     */
    public static void show(Context context, String text, int duration) {
        Toast toast = getToast(context);
        if (toast != null) {
            toast.setDuration(duration);
            toast.setText(String.valueOf(text));
            toast.show();
        } else {
            Log.i("TToast", "toast msg: " + text);
        }
    }

    @SuppressLint("ShowToast")
    private static Toast getToast(Context context) {
        if (context == null) {
            // A null context reuses the last Toast, which is null before the first call with a
            // context or after reset.
            return sToast;
        }
        // Each call with a context builds and caches a fresh Toast.
        sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return sToast;
    }

    /**
     * 清除缓存的 Toast 实例
     */
    public static void reset() {
        sToast = null;
    }
}
