/*
 * initThirdPartyLib is the post-consent entry point and calls getOAID, an overridable hook for
 * reading and storing the OAID.
 */
package com.vellelin.adp.base;

import android.app.Application;

/**
 * Application基类
 */
public class BaseApplication extends Application {

    /**
     * 同意隐私政策后初始化的基础三方库
     */
    public void initThirdPartyLib() {
        getOAID();
    }

    /**
     * 获取OAID（开放匿名设备标识符）并保存：需要设备厂商的 MSA SDK，本构建中没有，OAID 保持为空
     */
    public void getOAID() {
    }
}
