/*
 * Groups two habit lists, all habits and running ones. The getters return the exact list
 * references given to the setters, and both are null until set.
 */
package com.vellelin.snail.willow.model;

import java.util.List;

/**
 * 习惯数据模型
 */

public class HabitModel {

    /**
     * 全部习惯
     */
    private List<HabitAll> all;
    /**
     * 正在进行
     */
    private List<HabitRunning> running;

    public List<HabitAll> getAll() {
        return all;
    }

    public List<HabitRunning> getRunning() {
        return running;
    }

    public void setAll(List<HabitAll> all) {
        this.all = all;
    }

    public void setRunning(List<HabitRunning> running) {
        this.running = running;
    }
}
