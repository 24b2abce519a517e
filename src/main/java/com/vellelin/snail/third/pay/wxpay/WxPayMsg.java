package com.vellelin.snail.third.pay.wxpay;

/**
 * 微信支付结果（EventBus 消息），code 同 BaseResp.errCode：0 成功，-1 错误，-2 取消
 */
public class WxPayMsg {

    private final int code;

    public WxPayMsg(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
