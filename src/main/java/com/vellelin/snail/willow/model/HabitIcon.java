/*
 * Habit icon with an id, a local drawable id, a URL and a name. The four-argument constructor
 * fills all of them, while only id and url have getters.
 */
package com.vellelin.snail.willow.model;

/**
 * 习惯图标
 */
public class HabitIcon {

    private int id;
    // 本地图标资源 id（服务端数据无此项）
    private int icon;
    private String url;
    private String name;

    public HabitIcon() {
    }

    public HabitIcon(int id, int icon, String url, String name) {
        this.id = id;
        this.icon = icon;
        this.url = url;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
