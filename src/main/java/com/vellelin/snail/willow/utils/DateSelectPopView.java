/*
 * Shows a centered popup with a DatePicker that hands the chosen date to OnDateSelectListener in
 * two string forms. Cancel always dismisses. Confirm formats the picker's date and dismisses only
 * when a listener is set; otherwise the tap does nothing.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vellelin.snail.willow.R;
import com.lxj.xpopup.core.CenterPopupView;

public class DateSelectPopView extends CenterPopupView {
    private OnDateSelectListener listener;

    public DateSelectPopView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_dialog_date_select;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        DatePicker datePicker = findViewById(R.id.date_selector);
        TextView cancel = findViewById(R.id.date_select_cancel);
        cancel.setOnClickListener(v -> {
            dismiss();
        });
        TextView confirm = findViewById(R.id.date_select_confirm);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                int year = datePicker.getYear();
                // DatePicker months are zero-based, so adding one gives the calendar month.
                int month = datePicker.getMonth() + 1;
                int day = datePicker.getDayOfMonth();
                String strMonth = String.valueOf(month);
                // Zero-padding makes the month and day parts always two digits long.
                if (month < 10) {
                    strMonth = "0" + month;
                }
                String strDay = String.valueOf(day);
                if (day < 10) {
                    strDay = "0" + day;
                }
                String time = strMonth + "-" + strDay;
                // strMonth is a String, so year is concatenated rather than added. For month index
                // 2 and day 5, time is "03-05" and selectDate is the year digits followed by
                // "0305".
                String selectDate = year + strMonth + strDay;
                listener.onDateSelected(selectDate, time);
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public OnDateSelectListener getListener() {
        return listener;
    }

    public void setListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectListener {
        void onDateSelected(String selectDate, String title);
    }
}
