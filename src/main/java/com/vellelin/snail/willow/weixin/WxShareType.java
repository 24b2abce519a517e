/*
 * Pairs each share target with the scene value passed to WeChat and a display label; WxShareUtil
 * copies getWxType() into the request's scene.
 */
package com.vellelin.snail.willow.weixin;

public enum WxShareType {

    WX_SHARE_TYPE_TIMELINE(1, 1, "朋友圈"),
    WX_SHARE_TYPE_SESSION(2, 0, "好友");

    WxShareType(int type, int wxType, String desc) {
        this.type = type;
        this.wxType = wxType;
        this.desc = desc;
    }

    private int type;
    private int wxType;
    private String desc;

    public int getType() {
        return type;
    }

    /**
     * These setters change the enum constant itself for the whole process, so every later share
     * using that constant sees the new value.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getWxType() {
        return wxType;
    }

    public void setWxType(int wxType) {
        this.wxType = wxType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
