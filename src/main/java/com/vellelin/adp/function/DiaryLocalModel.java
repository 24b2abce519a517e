/*
 * Holds the fields of a diary draft so it can be saved locally and restored later: ids for the
 * entry and its collection, title, content, the date string dt, and mood and weather as integer
 * codes. All fields are plain, with no validation or defaults beyond Java's zero and null.
 */
package com.vellelin.adp.function;

/**
 * 本地缓存的未保存日记（Gson 存入 SharedPreferences）
 */
public class DiaryLocalModel {

    private int id;
    private int collectionId;
    private String title;
    private String content;
    /**
     * dt stays a string, so its format is whatever the writer used; nothing here parses or checks
     * it.
     */
    private String dt;
    private int mood;
    private int weather;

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

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public int getWeather() {
        return weather;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }
}
