/*
 * Holds the manual's content as a single read-only String.
 */
package com.vellelin.snail.willow.model;

/**
 * 操作手册
 */
public class OptBookModel {

    private String content;

    public String getContent() {
        return content;
    }
}
