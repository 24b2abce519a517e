/*
 * Read-only diary list entry that links the diary id to its notebook through collectionId, with
 * title, content and date as Strings.
 */
package com.vellelin.snail.willow.model;

/**
 * 日记列表项
 */
public class DiaryCardItem {

    private int id;
    private int collectionId;
    private String title;
    // html
    private String content;
    // yyyy-MM-dd
    private String dt;
    /**
     * Mood and weather are kept as raw Strings, and nothing here maps them to icons or values.
     */
    private String mood;
    private String weather;

    public int getId() {
        return id;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDt() {
        return dt;
    }

    public String getMood() {
        return mood;
    }

    public String getWeather() {
        return weather;
    }
}
