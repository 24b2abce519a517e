/*
 * Mutable diary entry passed between pages as a Serializable. Every field is a plain value read
 * and written through a matching getter and setter.
 */
package com.vellelin.snail.diary.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 日记（页面间通过 Intent 传递）
 */
public class DiaryModel implements Serializable {

    /**
     * The int ids default to 0 until set, so this class cannot tell 0 apart from unset.
     */
    private int id;
    private int collectionId;
    private String title;
    private String content;
    /**
     * dt is a string kept apart from the Date in createTime, and this class enforces no format on
     * it.
     */
    private String dt;
    // 心情、天气为数字字符串
    private String mood;
    private String weather;
    /**
     * The setter stores the Date reference it is given; Date is Serializable, so it travels with
     * the object.
     */
    private Date createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
