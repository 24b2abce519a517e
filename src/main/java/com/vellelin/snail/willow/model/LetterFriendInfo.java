/*
 * Serializable read-only letter record with sender, receiver, send time, fetch code and content.
 * isOpen, letterType and letterSource are plain ints with no checks on their values.
 */
package com.vellelin.snail.willow.model;

import java.io.Serializable;

/**
 * 给朋友的时光信件
 */
public class LetterFriendInfo implements Serializable {

    /**
     * Boxed Integer, so it can be null, unlike the int flags, which default to 0.
     */
    private Integer id;
    private String senderName;
    private String receiverName;
    private String sendTime;
    private String fetchCode;
    /**
     * Plain int flag whose meaning is not defined in this class.
     */
    private int isOpen;
    // 1 原信，2 回信
    private int letterType;
    // 1 发出，2 收到
    private int letterSource;
    private String letterContent;

    public Integer getId() {
        return id;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getFetchCode() {
        return fetchCode;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getLetterType() {
        return letterType;
    }

    public int getLetterSource() {
        return letterSource;
    }

    public String getLetterContent() {
        return letterContent;
    }
}
