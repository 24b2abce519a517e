/*
 * Maps the diary's mood and weather picks between a numeric choice id, a mipmap icon resource and
 * a display label. Each enum converts a stored choice id to an icon and back by scanning its
 * constants in declaration order. Input that matches nothing falls back to the first constant
 * instead of failing. The setters change the single shared enum constant, so any change is seen by
 * every later lookup in the process.
 */
package com.vellelin.adp.diary;

import com.vellelin.snail.adp.R;

public class DiaryConstants {


    /**
     * Choice ids run 1 to 5 in declaration order, and the lookups below depend on each id being
     * distinct.
     */
    public enum DiaryMood {
        DIARY_MOOD_SMILE(R.mipmap.ic_mood_smile, "微笑", 1),
        DIARY_MOOD_HAPPY(R.mipmap.ic_mood_happy, "开心", 2),
        DIARY_MOOD_ANGRY(R.mipmap.ic_mood_angry, "生气", 3),
        DIARY_MOOD_SAD(R.mipmap.ic_mood_sad, "伤心", 4),
        DIARY_MOOD_SPEECHLESS(R.mipmap.ic_mood_speechless, "无语", 5);

        private int resId;
        private String label;
        private int choiceId;

        DiaryMood(int resId, String label, int choiceId) {
            this.resId = resId;
            this.label = label;
            this.choiceId = choiceId;
        }

        /**
         * Returns the icon for a stored choice: 3 gives ic_mood_angry. An out-of-range value such
         * as 0 or 6 gives the smile icon.
         */
        public static int getResByChoice(int choiceId) {
            for (DiaryMood mood : DiaryMood.values()) {
                if (mood.getChoiceId() == choiceId) {
                    return mood.getResId();
                }
            }
            return DiaryMood.DIARY_MOOD_SMILE.getResId();
        }

        /**
         * Reverse of getResByChoice. A resource id that no mood uses, such as a weather icon,
         * returns choice 1. If two moods ever shared an icon, the first declared would win.
         */
        public static int getChoiceByRes(int res){
            for (DiaryMood mood : DiaryMood.values()){
                if (mood.getResId() == res){
                    return mood.getChoiceId();
                }
            }
            return DiaryMood.DIARY_MOOD_SMILE.getChoiceId();
        }

        public int getResId() {
            return resId;
        }

        /**
         * Calling this changes the constant for the whole app, which also changes what both
         * lookups return.
         */
        public void setResId(int resId) {
            this.resId = resId;
        }

        public String getLabel() {
            return label;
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
    }

    /**
     * Same layout as DiaryMood, with choice ids 1 to 5 and sunny as the fallback.
     */
    public enum DiaryWeather {
        DIARY_WEATHER_SUNNY(R.mipmap.ic_weather_sunny, "晴朗", 1),
        DIARY_WEATHER_CLOUDY(R.mipmap.ic_wether_cloudy, "多云", 2),
        DIARY_WEATHER_RAIN(R.mipmap.ic_wether_rain, "下雨", 3),
        DIARY_WEATHER_SNOW(R.mipmap.ic_wether_snow, "下雪", 4),
        DIARY_WEATHER_WINDY(R.mipmap.ic_wether_windy, "刮风", 5);

        private int resId;
        private String label;
        private int choiceId;

        DiaryWeather(int resId, String label, int choiceId) {
            this.resId = resId;
            this.label = label;
            this.choiceId = choiceId;
        }

        /**
         * For example, 4 gives ic_wether_snow, and any id outside 1 to 5 gives the sunny icon.
         */
        public static int getResByChoice(int choiceId) {
            for (DiaryWeather weather : DiaryWeather.values()) {
                if (weather.getChoiceId() == choiceId) {
                    return weather.getResId();
                }
            }
            return DiaryWeather.DIARY_WEATHER_SUNNY.getResId();
        }

        /**
         * Any resource id that no weather uses, including mood icons, maps to choice 1.
         */
        public static int getChoiceByRes(int res){
            for (DiaryWeather weather : DiaryWeather.values()){
                if (weather.getResId() == res){
                    return weather.getChoiceId();
                }
            }
            return DiaryWeather.DIARY_WEATHER_SUNNY.getChoiceId();
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public String getLabel() {
            return label;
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
    }

}
