/*
 * Read-only membership record; isVip is a boxed Integer, so it may be null.
 */
package com.vellelin.snail.willow.model;

/**
 * 会员状态
 */
public class VipInfoModel {

    // 1 会员
    private Integer isVip;
    private String vipEndTime;

    public Integer getIsVip() {
        return isVip;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }
}
