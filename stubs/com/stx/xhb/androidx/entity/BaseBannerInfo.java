// Stand-in for XBanner (com.stx.xhb.androidx), not served on Maven Central: only the members this project calls.
package com.stx.xhb.androidx.entity;

/** 轮播数据项 */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
