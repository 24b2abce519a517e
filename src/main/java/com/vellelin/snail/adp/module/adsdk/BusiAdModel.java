package com.vellelin.snail.adp.module.adsdk;

public class BusiAdModel {

    private Integer channelId;
    private String platformLabel;
    private Integer status;
    private Integer splashFlag;
    private Integer rewardVideoFlag;

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public String getPlatformLabel() {
        return platformLabel;
    }

    public void setPlatformLabel(String platformLabel) {
        this.platformLabel = platformLabel;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSplashFlag() {
        return splashFlag;
    }

    public void setSplashFlag(Integer splashFlag) {
        this.splashFlag = splashFlag;
    }

    public Integer getRewardVideoFlag() {
        return rewardVideoFlag;
    }

    public void setRewardVideoFlag(Integer rewardVideoFlag) {
        this.rewardVideoFlag = rewardVideoFlag;
    }
}
