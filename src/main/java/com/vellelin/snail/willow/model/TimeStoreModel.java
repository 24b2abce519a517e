/*
 * Serializable record of a draft or deleted diary entry; it has getters only and no setters, so
 * its values cannot be set through this class's methods.
 */
package com.vellelin.snail.willow.model;

import java.io.Serializable;

/**
 * 草稿 / 已删除日记
 */
public class TimeStoreModel implements Serializable {

    private int id;
    /**
     * Id of the collection the entry belongs to, separate from the entry's own id.
     */
    private int collectionId;
    private String title;
    // html
    private String content;
    private String dt;
    private String mood;
    private String weather;
    // 2 草稿，3 已删除
    private int type;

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

    public int getType() {
        return type;
    }
}
