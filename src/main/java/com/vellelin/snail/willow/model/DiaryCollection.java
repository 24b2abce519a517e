/*
 * Serializable notebook record with name, cover, date and lock state. The lock flag and password
 * are only held and returned here, never checked.
 */
package com.vellelin.snail.willow.model;

import java.io.Serializable;

/**
 * 日记本
 */
public class DiaryCollection implements Serializable {

    private int id;
    private String collecName;
    private String cover;
    private String dt;
    // 1 加锁
    private int isLock;
    // 密码 md5
    private String pwd;

    public int getId() {
        return id;
    }

    public String getCollecName() {
        return collecName;
    }

    public String getCover() {
        return cover;
    }

    public String getDt() {
        return dt;
    }

    public int getIsLock() {
        return isLock;
    }

    public String getPwd() {
        return pwd;
    }
}
