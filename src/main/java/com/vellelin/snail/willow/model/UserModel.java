/*
 * Read-only profile of the logged-in user with getters only: two integer ids plus a string uid,
 * nickname, phone, signature, portrait, VIP flag with end time, and a status code.
 */
package com.vellelin.snail.willow.model;

/**
 * 登录用户信息
 */
public class UserModel {

    private Integer id;
    private Integer userId;
    private String uid;
    private String nickName;
    private String phoneNum;
    private String signature;
    private String portrait;
    /**
     * Boxed Integer, so an absent value stays null and unboxing it throws.
     */
    private Integer isVip;
    private String vipEndTime;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int status;

    public Integer getId() {
        return id;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getSignature() {
        return signature;
    }

    public String getPortrait() {
        return portrait;
    }

    public Integer getIsVip() {
        return isVip;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public int getStatus() {
        return status;
    }
}
