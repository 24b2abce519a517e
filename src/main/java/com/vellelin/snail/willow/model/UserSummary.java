/*
 * Read-only statistics for one user: days online, total counts of diaries, text, images and
 * videos, and a per-year breakdown in list. Only getters exist.
 */
package com.vellelin.snail.willow.model;

import java.util.List;

/**
 * 用户数据总结
 */
public class UserSummary {

    private long onlineDays;
    private long totalDiaryNum;
    private long totalTextNum;
    private long totalImageNum;
    private long totalVideoNum;
    // 按年度的总结
    private List<YearlySummary> list;

    public long getOnlineDays() {
        return onlineDays;
    }

    public long getTotalDiaryNum() {
        return totalDiaryNum;
    }

    public long getTotalTextNum() {
        return totalTextNum;
    }

    public long getTotalImageNum() {
        return totalImageNum;
    }

    public long getTotalVideoNum() {
        return totalVideoNum;
    }

    public List<YearlySummary> getList() {
        return list;
    }

    /**
     * Static nested, so it needs no outer UserSummary instance; it holds the same four counts for
     * one year.
     */
    public static class YearlySummary {

        private int year;
        private long diaryNum;
        private long textNum;
        private long imageNum;
        private long videoNum;

        public int getYear() {
            return year;
        }

        public long getDiaryNum() {
            return diaryNum;
        }

        public long getTextNum() {
            return textNum;
        }

        public long getImageNum() {
            return imageNum;
        }

        public long getVideoNum() {
            return videoNum;
        }
    }
}
