/*
 * Maps five moods to an icon resource, a display label and a numeric choice id, and converts
 * between choice id and icon in both directions.
 */
package com.vellelin.snail.diary.constants;

import com.vellelin.snail.diary.R;

/**
 * @Description 心情类型
 */
public enum DiaryMood {

    //微笑
    DIARY_MOOD_SMILE(R.mipmap.ic_mood_smile, "微笑", 1),
    //开心
    DIARY_MOOD_HAPPY(R.mipmap.ic_mood_happy, "开心", 2),
    //生气
    DIARY_MOOD_ANGRY(R.mipmap.ic_mood_angry, "生气", 3),
    //伤心
    DIARY_MOOD_SAD(R.mipmap.ic_mood_sad, "伤心", 4),
    //无语
    DIARY_MOOD_SPEECHLESS(R.mipmap.ic_mood_speechless, "无语", 5);

    /**
     * The setters mutate the single shared constant, so a change is seen by every user, including
     * the lookups below.
     */
    private int resId;
    private String label;
    private int choiceId;

    DiaryMood(int resId, String label, int choiceId) {
        this.resId = resId;
        this.label = label;
        this.choiceId = choiceId;
    }

    public int getResId() {
        return resId;
    }

    public String getLabel() {
        return label;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getChoiceId() {
        return choiceId;
    }

    public void setChoiceId(int choiceId) {
        this.choiceId = choiceId;
    }

    //根据ChoiseID que去资源
    public static int getResByChoice(int choseId) {
        // Scans constants in declaration order; for example, choice 3 returns the angry icon.
        for (DiaryMood diaryMood : DiaryMood.values()) {
            if (diaryMood.getChoiceId() == choseId) {
                return diaryMood.getResId();
            }
        }
        // An unknown choice id, such as 0 or 9, falls back to the smile icon rather than failing.
        return DiaryMood.DIARY_MOOD_SMILE.getResId();
    }

    //根据获取ChoiseID
    public static int getChoiceByRes(int resId) {
        for (DiaryMood diaryMood : DiaryMood.values()) {
            if (diaryMood.getResId() == resId) {
                return diaryMood.getChoiceId();
            }
        }
        // An unmatched resource id yields 1, the smile choice id.
        return DiaryMood.DIARY_MOOD_SMILE.getChoiceId();
    }

}
