/*
 * Shows a popup attached horizontally beside an anchor view, offering five weather icons; tapping
 * one passes that icon's mipmap resource id to the listener given at construction. The XPopup base
 * inflates the layout returned by getImplLayoutId before onCreate runs, and onCreate wires the
 * click handlers, so every looked-up image view must exist in that layout.
 */
package com.vellelin.snail.diary.panel;

import android.content.Context;
import android.widget.ImageView;

import com.vellelin.snail.diary.R;
import com.lxj.xpopup.core.HorizontalAttachPopupView;

public class WeatherChoicePopup extends HorizontalAttachPopupView {

    /**
     * May be null; each click handler checks it, so a null listener turns taps into no-ops.
     */
    private final OnWeatherSelectListener listener;

    public WeatherChoicePopup(Context context, OnWeatherSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_weather_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView sunny = findViewById(R.id.editor_pop_weather_sunny);
        sunny.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPopItemSelected(R.mipmap.ic_weather_sunny);
            }
        });
        ImageView cloudy = findViewById(R.id.editor_pop_weather_cloudy);
        cloudy.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPopItemSelected(R.mipmap.ic_weather_cloudy);
            }
        });
        ImageView rain = findViewById(R.id.editor_pop_weather_rain);
        rain.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPopItemSelected(R.mipmap.ic_weather_rain);
            }
        });
        ImageView snow = findViewById(R.id.editor_pop_weather_snow);
        snow.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPopItemSelected(R.mipmap.ic_weather_snow);
            }
        });
        ImageView windy = findViewById(R.id.editor_pop_weather_windy);
        windy.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPopItemSelected(R.mipmap.ic_weather_windy);
            }
        });
    }

    public interface OnWeatherSelectListener {
        /**
         * resId is the icon's mipmap id itself, so a receiver can show it directly, for example
         * with setImageResource.
         */
        void onPopItemSelected(int resId);
    }
}
