/*
 * Serializable book excerpt with chapter, page, content, feelings and creation time, all read-only
 * except bookName. The page is kept as a String.
 */
package com.vellelin.snail.willow.model;

import java.io.Serializable;

/**
 * 书摘
 */
public class DigestInfo implements Serializable {

    private int id;
    // 客户端填入
    private String bookName;
    private String chapterTitle;
    private String page;
    private String content;
    private String feelings;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getBookName() {
        return bookName;
    }

    /**
     * The only setter, so the book name can be filled in after the object is created. Until then
     * it is null.
     */
    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public String getPage() {
        return page;
    }

    public String getContent() {
        return content;
    }

    public String getFeelings() {
        return feelings;
    }

    public String getCreateTime() {
        return createTime;
    }
}
