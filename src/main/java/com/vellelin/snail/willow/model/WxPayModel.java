/*
 * Read-only holder of the WeChat prepay parameters; the private fields have no setters, so only
 * reflection fills them, and every value, timeStamp included, is a String.
 */
package com.vellelin.snail.willow.model;

/**
 * 微信支付预支付参数
 */
public class WxPayModel {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
