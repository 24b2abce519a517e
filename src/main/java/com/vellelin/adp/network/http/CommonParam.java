/*
 * Builds the set of client and device fields sent with requests, collecting values from app info,
 * local storage and network helpers. Each call returns a new HashMap, so callers can add
 * request-specific keys without changing what later calls return.
 */
package com.vellelin.adp.network.http;

import android.content.Context;

import com.vellelin.adp.utils.AppUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

public class CommonParam {

    public static Map<String,Object> getBasicParams(Context context){
        Map<String,Object> commonmap=new HashMap<>();
        commonmap.put("system", "android");
        commonmap.put("verCode",  AppUtil.getAppVersionCode(context));
        // Channel is a fixed integer, not read from any helper.
        commonmap.put("channel",  101);
        commonmap.put("pkgName",  AppUtil.getPackageName(context));
        commonmap.put("deviceId", LocalSpUtil.getDeviceId());
        commonmap.put("deviceName", AppUtil.getPhoneInfo());
        commonmap.put("deviceVersion", AppUtil.getSystemVersion());
        // Any state not reported as Wi-Fi, including no connection, is labeled mobile.
        commonmap.put("network", NetworkUtil.isWIFIConnection(context)?"wifi":"mobile");
        commonmap.put("userId", LocalSpUtil.getUserId());
        commonmap.put("oaId", LocalSpUtil.getOaid());
        return commonmap;
    }
}
