/*
 * Serializable read-only notice whose title, content and creation time are kept as Strings with
 * getters only.
 */
package com.vellelin.snail.willow.model;

import java.io.Serializable;

/**
 * 公告 / 作者回复
 */
public class AnnounceModel implements Serializable {

    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
