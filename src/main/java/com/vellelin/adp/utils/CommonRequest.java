/*
 * Builds a fresh map of common request fields describing the app, device, network and user, drawn
 * from AppUtil, LocalSpUtil and NetworkUtil on every call.
 */
package com.vellelin.adp.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CommonRequest {

    public static Map<String, Object> getBasicParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("system", "android");
        params.put("verCode", AppUtil.getAppVersionCode(context));
        params.put("channel", 101);
        params.put("pkgName", AppUtil.getPackageName(context));
        // The oaId and deviceId keys appear only after LocalSpUtil reports the privacy notice as
        // read; before that the map simply lacks them.
        if (LocalSpUtil.getPrivacyRead()) {
            params.put("oaId", AppUtil.getOaid(context));
            params.put("deviceId", LocalSpUtil.getAndroidId());
        }
        params.put("deviceName", AppUtil.getPhoneInfo());
        params.put("deviceVersion", AppUtil.getSystemVersion());
        // Any state where Wi-Fi is not reported as connected, including no network at all, is sent
        // as "mobile".
        params.put("network", NetworkUtil.isWIFIConnection(context) ? "wifi" : "mobile");
        params.put("userId", LocalSpUtil.getUserId());
        return params;
    }
}
