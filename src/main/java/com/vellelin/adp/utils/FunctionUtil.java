/*
 * Click debounce: a call within 500 ms of the last accepted call returns true; only accepted calls
 * update the shared timestamp.
 */
package com.vellelin.adp.utils;

public class FunctionUtil {

    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
