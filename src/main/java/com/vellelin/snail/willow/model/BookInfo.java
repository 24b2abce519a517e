/*
 * Serializable read-only book entry with id, name, author, cover URL and note count. No setter or
 * constructor here assigns its fields.
 */
package com.vellelin.snail.willow.model;

import java.io.Serializable;

/**
 * 读书笔记的书
 */
public class BookInfo implements Serializable {

    private int bookId;
    private String name;
    private String author;
    // 封面
    private String url;
    private int noteNum;

    public int getBookId() {
        return bookId;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getUrl() {
        return url;
    }

    public int getNoteNum() {
        return noteNum;
    }
}
