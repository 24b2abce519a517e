/*
 * Shows countdown events, each row carrying three derived texts: the target date, a reminder line
 * built from the alert settings, and the distance from today to the target. DateUtil supplies both
 * day distances as strings, and getTimeLabel adds a period-of-day word before the alert time.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.adp.function.DaysMatterModel;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.snail.willow.R;

/**
 * Function: 列表倒计时
 */
public class DaysMatterAdapter extends BaseQuickAdapter<DaysMatterModel, QuickViewHolder> {

    /**
     * The getAlertOpen value that marks a reminder as enabled; any other value is shown as no
     * reminder.
     */
    private static final int ALERT_SWITCH_ON = 1;

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int i, DaysMatterModel daysMatterModel) {
        if (daysMatterModel == null) {
            return;
        }

        String eventName = daysMatterModel.getEventName();
        holder.setText(R.id.item_days_matter_label, eventName);
        String targetDay = daysMatterModel.getTargetDay();
        holder.setText(R.id.item_days_matter_target, targetDay);

        if (daysMatterModel.getAlertOpen() == ALERT_SWITCH_ON) {
            String alertDay = daysMatterModel.getAlertDay();
            String alertTime = daysMatterModel.getAlertTime();
            // The distance from the alert day to the target is how many days early the reminder
            // fires. For example, an alert two days ahead at "08:30" reads 提前2天 上午08:30, and a
            // distance of "0" switches to the same-day wording.
            String daysDistance = DateUtil.getDaysDistance(alertDay, daysMatterModel.getTargetDay());
            if (daysDistance.equals("0")) {
                holder.setText(R.id.item_days_matter_remind, "当日 " + getTimeLabel(alertTime) + alertTime);
            } else {
                holder.setText(R.id.item_days_matter_remind, "提前" + daysDistance + "天 " + getTimeLabel(alertTime) + alertTime);
            }
        } else {
            holder.setText(R.id.item_days_matter_remind, "无提醒");
        }

        //当前日期与目标日期的对比
        String today = DateUtil.getTodayStr();
        String daysDistance = DateUtil.getDaysDistance(today, daysMatterModel.getTargetDay());
        try {
            // A negative distance means the target date has passed, so the number is replaced by
            // the expired text in a smaller font; a non-numeric result is shown unchanged.
            int day = Integer.parseInt(daysDistance);
            if (day < 0) {
                daysDistance = "已过期";
                TextView view = holder.getView(R.id.item_days_matter_distance);
                view.setTextSize(16);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.item_days_matter_distance, daysDistance);
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_days_matter, viewGroup);
    }

    /**
     * Maps the hour before the first colon to a period word: 0–6, 7–11, 12, 13–18 and 19–24 each
     * get their own word. An empty time, or any other hour, gives an empty string, and "08" parses
     * to 8.
     */
    private String getTimeLabel(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }

        String hour = time.split(":")[0];
        int i = Integer.parseInt(hour);
        if (i >= 0 && i <= 6) {
            return "凌晨";
        } else if (i > 6 && i < 12) {
            return "上午";
        } else if (i == 12) {
            return "中午";
        } else if (i >= 13 && i <= 18) {
            return "下午";
        } else if (i > 18 && i <= 24) {
            return "晚上";
        }

        return "";
    }
}
