/*
 * Holds the signed Alipay order string from the server, exposed read-only.
 */
package com.vellelin.snail.third.pay.alipay;

/**
 * 服务端返回的支付宝订单（已签名的 orderInfo）
 */
public class AliPayModel {

    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
