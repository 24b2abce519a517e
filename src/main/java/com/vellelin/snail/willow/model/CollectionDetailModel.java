/*
 * Plain data holder for a collection's details, extending BaseModel, whose getters and setters
 * store and return each value unchanged. Flags such as isLock and enterType are plain ints, so
 * unset ones read as 0, while the string fields read as null until set.
 */
package com.vellelin.snail.willow.model;

import com.vellelin.adp.base.BaseModel;

public class CollectionDetailModel extends BaseModel {
    private int collectionId;
    private int enterType;
    private int isLock;
    private String cover;
    private String name;
    private String dt;
    private String pwd;
    /**
     * Kept in its own field beside pwd; nothing in this class compares the two or derives one from
     * the other.
     */
    private String realPwd;
    /**
     * An unset value also reads as 0, so an empty collection and one never filled in cannot be
     * told apart here.
     */
    private int diaryCount;

    public int getCollectionId() {
        return collectionId;
    }

    public String getCover() {
        return cover;
    }

    public int getDiaryCount() {
        return diaryCount;
    }

    public String getDt() {
        return dt;
    }

    public int getEnterType() {
        return enterType;
    }

    public int getIsLock() {
        return isLock;
    }

    public String getName() {
        return name;
    }

    public String getPwd() {
        return pwd;
    }

    public String getRealPwd() {
        return realPwd;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDiaryCount(int diaryCount) {
        this.diaryCount = diaryCount;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRealPwd(String realPwd) {
        this.realPwd = realPwd;
    }
}
