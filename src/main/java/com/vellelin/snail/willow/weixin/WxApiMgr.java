/*
 * Lazily created singleton owning one IWXAPI. init builds it from the application context with
 * WX_APP_ID and registers the app, doing nothing once it exists; getIwxapi runs init with the
 * Application when no earlier init happened.
 */
package com.vellelin.snail.willow.weixin;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vellelin.snail.willow.WillowApplication;
import com.vellelin.snail.willow.pay.wxpay.WxConstant;

/**
 * 持有微信 IWXAPI，init 时向微信注册 appId
 */
public class WxApiMgr {

    /**
     * Volatile so double-checked locking never exposes a partly constructed instance to another
     * thread.
     */
    private static volatile WxApiMgr instance;

    private IWXAPI iwxapi;

    private WxApiMgr() {
    }

    public static WxApiMgr getInstance() {
        if (instance == null) {
            synchronized (WxApiMgr.class) {
                if (instance == null) {
                    instance = new WxApiMgr();
                }
            }
        }
        return instance;
    }

    /**
     * 创建 IWXAPI 并注册到微信
     */
    public synchronized void init(Context context) {
        // Together with synchronized, repeat calls are no-ops, so registerApp runs once.
        if (iwxapi != null) {
            return;
        }
        // Application context keeps the API from holding an Activity.
        iwxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WxConstant.WX_APP_ID, true);
        iwxapi.registerApp(WxConstant.WX_APP_ID);
    }

    public IWXAPI getIwxapi() {
        // Unlocked check; init repeats it under the lock, so racing callers still create only one
        // API.
        if (iwxapi == null) {
            // 未经 ThirdPartyMgr 初始化时用 Application 补上
            init(WillowApplication.getInstance());
        }
        return iwxapi;
    }
}
