/*
 * Sets up the WeChat API manager and then the OSS helper, each through its singleton, from one
 * static call that takes the Application.
 */
package com.vellelin.snail.third;

import android.app.Application;

import com.vellelin.snail.third.oss.OssHelper;
import com.vellelin.snail.willow.weixin.WxApiMgr;

/**
 * 同意隐私政策后初始化的三方服务：微信、阿里云OSS
 */
public class ThirdPartyMgr {

    public static void init(Application application) {
        WxApiMgr.getInstance().init(application);
        OssHelper.getInstance().initOss(application);
    }
}
