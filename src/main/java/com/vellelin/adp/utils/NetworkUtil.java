/*
 * Answers connectivity questions from the system ConnectivityManager's active network. Both public
 * checks go through getActiveNetworkInfo, which yields null when the service or an active network
 * is missing, and that null reads as not connected.
 */
package com.vellelin.adp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtil {

    public static boolean hasNetwork(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWIFIConnection(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Wi-Fi counts only when the active network is both connected and of TYPE_WIFI.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
