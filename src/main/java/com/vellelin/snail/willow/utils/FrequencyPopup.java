/*
 * Shows a bottom sheet for choosing a habit frequency from 1 to 10 with a NumberPickerView.
 * onCreate sets the picker's labels and range. Cancel dismisses. Confirm passes the current value
 * to OnItemSelectListener without dismissing, so the caller closes the popup.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vellelin.snail.willow.R;
import com.lxj.xpopup.core.BottomPopupView;

public class FrequencyPopup extends BottomPopupView {

    private Context mContext;

    private NumberPickerView numberPicker;

    private OnItemSelectListener listener;

    /**
     * Labels shown in the picker; their count sets the maximum value.
     */
    private String[] numbers = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    public FrequencyPopup(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_habit_frequency_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        numberPicker = findViewById(R.id.frequency_popup_num);
        numberPicker.setDisplayedValues(numbers);
        // The range 1 to numbers.length pairs each of the ten labels with a value equal to the
        // label's own number.
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(numbers.length);
        // The picker starts on the first entry, 1.
        numberPicker.setValue(1);
        numberPicker.setWrapSelectorWheel(false);

        TextView cancel = findViewById(R.id.frequency_popup_cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm = findViewById(R.id.frequency_popup_confirm);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so it reflects the user's last scroll.
                int selected = numberPicker.getValue();
                if (listener != null) {
                    listener.onItemSelected(selected);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public OnItemSelectListener getListener() {
        return listener;
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int selected);
    }
}
