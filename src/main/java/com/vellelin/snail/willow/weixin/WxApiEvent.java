package com.vellelin.snail.willow.weixin;

/**
 * 微信回调结果（EventBus 消息），event 取 WxApiResult 的 code
 */
public class WxApiEvent {

    private final int event;
    // 授权 code 或错误信息
    private final String msg;

    public WxApiEvent(int event) {
        this(event, null);
    }

    public WxApiEvent(int event, String msg) {
        this.event = event;
        this.msg = msg;
    }

    public int getEvent() {
        return event;
    }

    public String getMsg() {
        return msg;
    }
}
