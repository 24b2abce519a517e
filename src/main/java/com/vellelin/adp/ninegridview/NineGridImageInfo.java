/*
 * Serializable pair of image URLs: the thumbnail shown in the grid and the larger version passed
 * to the full-screen previewer.
 */
package com.vellelin.adp.ninegridview;

import java.io.Serializable;

/**
 * 九宫格中一张图片的信息（缩略图 / 大图地址）
 */
public class NineGridImageInfo implements Serializable {

    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
