/*
 * Maps five weather kinds to an icon resource, a display label and a numeric choice id, with
 * lookups between choice id and icon in both directions.
 */
package com.vellelin.snail.diary.constants;

import com.vellelin.snail.diary.R;

/**
 * @Description 天气类型
 */
public enum DiaryWeather {

    //晴朗
    DIARY_WEATHER_SUNNY(R.mipmap.ic_weather_sunny, "晴朗", 1),
    //多云
    DIARY_WEATHER_CLOUDY(R.mipmap.ic_weather_cloudy, "多云", 2),
    //下雨
    DIARY_WEATHER_RAIN(R.mipmap.ic_weather_rain, "下雨", 3),
    //下雪
    DIARY_WEATHER_SNOW(R.mipmap.ic_weather_snow, "下雪", 4),
    //刮风
    DIARY_WEATHER_WINDY(R.mipmap.ic_weather_windy, "刮风", 5);

    /**
     * The setters change the single shared constant, so an edit is seen by every user and by the
     * lookups below.
     */
    private int resId;
    private String label;
    private int choiceId;

    DiaryWeather(int resId, String label, int choiceId) {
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
        // Checks constants in declaration order; for example, choice 4 returns the snow icon.
        for (DiaryWeather diaryWeather : DiaryWeather.values()) {
            if (diaryWeather.getChoiceId() == choseId) {
                return diaryWeather.getResId();
            }
        }
        // Any unmatched choice id, such as 0, falls back to the sunny icon.
        return DiaryWeather.DIARY_WEATHER_SUNNY.getResId();
    }

    //根据获取ChoiseID
    public static int getChoiceByRes(int resId) {
        for (DiaryWeather diaryWeather : DiaryWeather.values()) {
            if (diaryWeather.getResId() == resId) {
                return diaryWeather.getChoiceId();
            }
        }
        // An unmatched resource id yields 1, the sunny choice id.
        return DiaryWeather.DIARY_WEATHER_SUNNY.getChoiceId();
    }
}
