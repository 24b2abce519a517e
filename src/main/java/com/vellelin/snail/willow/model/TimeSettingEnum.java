/*
 * Fixed list of four delivery-time options with ids 1 to 4, each carrying display text and a
 * selected flag that starts false for every constant.
 */
package com.vellelin.snail.willow.model;

/**
 * 信件送达时间选项（id 4 为自定义日期）
 */
public enum TimeSettingEnum {

    TIME_30(1, "30天后", false),
    TIME_180(2, "180天后", false),
    TIME_365(3, "365天后", false),
    TIME_USER_DEFINE(4, "自定义日期", false);

    private final int id;
    private final String time;
    /**
     * Final, so a constant cannot record a user's choice at runtime.
     */
    private final boolean selected;

    TimeSettingEnum(int id, String time, boolean selected) {
        this.id = id;
        this.time = time;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelected() {
        return selected;
    }
}
