/*
 * Daily quote card that also serves as a banner item. The banner image is imageUrl and the banner
 * title is the quote content.
 */
package com.vellelin.snail.willow.model;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/**
 * 每日一句分享卡片
 */
public class DailyShareModel implements BaseBannerInfo {

    private String content;
    private String source;
    private String day;
    private String week;
    private String imageUrl;

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public String getDay() {
        return day;
    }

    public String getWeek() {
        return week;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public Object getXBannerUrl() {
        return imageUrl;
    }

    @Override
    public String getXBannerTitle() {
        return content;
    }
}
