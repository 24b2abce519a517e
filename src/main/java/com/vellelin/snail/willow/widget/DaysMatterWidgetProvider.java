/*
 * Home-screen widget showing one saved countdown at a time. onUpdate renders the same RemoteViews
 * for every widget id; the arrow buttons send broadcasts back to this provider, where onReceive
 * moves a stored index by one and redraws all instances. The index is shared by every instance and
 * is wrapped by the list length only when drawn.
 */
package com.vellelin.snail.willow.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.vellelin.adp.function.DaysMatterLocalModel;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.SPService;
import com.vellelin.snail.willow.R;

import java.util.List;

/**
 * 倒数日桌面小组件：显示 DaysMatterActivity 存下的倒数日列表（LocalSpUtil.getWidgetDaysMatterList），
 * 左右箭头切换当前显示的一项。
 */
public class DaysMatterWidgetProvider extends AppWidgetProvider {

    static final String ACTION_PRE = "com.vellelin.snail.willow.widget.DAYS_MATTER_PRE";
    static final String ACTION_NEXT = "com.vellelin.snail.willow.widget.DAYS_MATTER_NEXT";
    /**
     * One key for all instances, so the arrows on one widget move every copy.
     */
    private static final String KEY_INDEX = "willow_widget_days_matter_index";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, buildViews(context));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The parent still dispatches standard widget broadcasts such as updates to onUpdate.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (ACTION_PRE.equals(action) || ACTION_NEXT.equals(action)) {
            // The stored index is unbounded: from 0, one tap on the previous arrow stores -1.
            SPService.putInt(KEY_INDEX, SPService.getInt(KEY_INDEX, 0) + (ACTION_NEXT.equals(action) ? 1 : -1));
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // Fetches every instance of this provider so all are redrawn with the new index.
            onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, DaysMatterWidgetProvider.class)));
        }
    }

    private static RemoteViews buildViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.days_matter_widget_provider);
        // Header shows today's date on every redraw.
        views.setTextViewText(R.id.widget_days_matter_time_label, DateUtil.getTodayStr());
        List<DaysMatterLocalModel> list = LocalSpUtil.getWidgetDaysMatterList();
        if (list == null || list.isEmpty()) {
            views.setTextViewText(R.id.widget_days_matter_event, "暂无倒数日");
            // With no items, the distance block is hidden so only the placeholder text shows.
            views.setViewVisibility(R.id.widget_days_matter_distance, View.GONE);
        } else {
            // Wraps any stored value into range: with 3 items, -1 gives (-1 % 3 + 3) % 3 = 2, the
            // last item, and 7 gives (1 + 3) % 3 = 1.
            int index = ((SPService.getInt(KEY_INDEX, 0) % list.size()) + list.size()) % list.size();
            DaysMatterLocalModel item = list.get(index);
            views.setTextViewText(R.id.widget_days_matter_event, item.getEventName());
            views.setTextViewText(R.id.widget_days_matter_distance_value, item.getDayDistance());
            views.setViewVisibility(R.id.widget_days_matter_distance, View.VISIBLE);
        }
        // Request codes 1 and 2 identify the two arrow intents.
        views.setOnClickPendingIntent(R.id.widget_days_matter_pre, broadcast(context, ACTION_PRE, 1));
        views.setOnClickPendingIntent(R.id.widget_days_matter_next, broadcast(context, ACTION_NEXT, 2));
        return views;
    }

    private static PendingIntent broadcast(Context context, String action, int requestCode) {
        Intent intent = new Intent(context, DaysMatterWidgetProvider.class).setAction(action);
        // UPDATE_CURRENT refreshes an existing matching intent; IMMUTABLE is required for
        // PendingIntents on newer Android versions.
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
