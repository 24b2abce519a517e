/*
 * Serializable pair of image URLs. The preview loads originUrl and uses thumbnailUrl only when
 * originUrl is null or empty.
 */
package com.vellelin.snail.third.previewer.bean;

import java.io.Serializable;

/**
 * 预览图片信息: 原图与缩略图地址
 */
public class ImageInfo implements Serializable {
    private String originUrl;
    private String thumbnailUrl;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
