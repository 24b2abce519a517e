/*
 * Mutable holder for one delivery-time choice: an integer id, a display label, and a selection
 * flag that callers switch with setSelected when the user picks an option.
 */
package com.vellelin.snail.willow.model;

/**
 * 信件送达时间选项
 */
public class TimeSetModel {

    private int id;
    private String timeLabel;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
