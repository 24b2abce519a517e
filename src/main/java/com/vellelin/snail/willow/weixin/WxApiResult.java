/*
 * Maps WeChat call outcomes to integer codes; getCode gives the value WxApiEvent carries as its
 * event.
 */
package com.vellelin.snail.willow.weixin;

/**
 * 微信调用结果
 */
public enum WxApiResult {

    API_RESULT_SUCCESS(0),      //成功
    API_RESULT_FAIL(-1),        //失败
    USER_CANCEL(-2),            //用户取消
    APP_USER_DENIED(-4),        //用户拒绝授权
    APP_NOT_INSTALLED(-100);    //未安装微信

    private final int code;

    WxApiResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
