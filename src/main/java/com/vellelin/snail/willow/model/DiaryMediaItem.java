/*
 * Serializable read-only media entry tied to a diary by diaryId. It holds url, cover, title and
 * day/week Strings, but no field saying whether it is an image or a video.
 */
package com.vellelin.snail.willow.model;

import java.io.Serializable;

/**
 * 日记中的图片/视频
 */
public class DiaryMediaItem implements Serializable {

    private int id;
    private int diaryId;
    private String url;
    private String cover;
    private String title;
    private String day;
    private String week;

    public int getId() {
        return id;
    }

    public int getDiaryId() {
        return diaryId;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getDay() {
        return day;
    }

    public String getWeek() {
        return week;
    }
}
