/*
 * Two values, IMAGE and VIDEO, naming which kind of media gets inserted.
 */
package com.vellelin.snail.diary.vhtml;

/**
 * 编辑器插入的媒体类型
 */
public enum MediaInsertType {
    IMAGE,
    VIDEO
}
