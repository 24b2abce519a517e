// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served on Maven Central: only the members this project calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/** 底部对话框：年月日时分秒各一个 NumberPicker（按 setType 显示），确认时回调所选时间 */
public class TimePickerView {
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final PickerOptions options;
    private final Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context ctx = options.context;
        Calendar init = Calendar.getInstance();
        if (options.date != null) init.setTimeInMillis(options.date.getTimeInMillis());
        clamp(init);

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // 标题栏：取消 / 确认
        int pad = dp(ctx, 14);
        LinearLayout title = new LinearLayout(ctx);
        title.setBackgroundColor(options.bgColorTitle);
        TextView cancel = titleButton(ctx, options.textContentCancel, options.textColorCancel, pad);
        TextView submit = titleButton(ctx, options.textContentConfirm, options.textColorConfirm, pad);
        title.addView(cancel);
        title.addView(new View(ctx), new LinearLayout.LayoutParams(0, 1, 1));
        title.addView(submit);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 各字段
        Calendar start = options.startDate, end = options.endDate;
        // Only the year wheel follows startDate and endDate, and the month, day and time wheels
        // always span their full ranges; Android-PickerView narrows those wheels at the range
        // ends, while this stub pulls a pick that is out of range back with clamp on submit.
        int[] min = {start != null ? start.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {end != null ? end.get(Calendar.YEAR) : 2100, 12, init.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        int[] value = {init.get(Calendar.YEAR), init.get(Calendar.MONTH) + 1, init.get(Calendar.DAY_OF_MONTH),
                init.get(Calendar.HOUR_OF_DAY), init.get(Calendar.MINUTE), init.get(Calendar.SECOND)};
        LinearLayout wheels = new LinearLayout(ctx);
        // lineSpacingMultiplier only scales the top padding here, whereas Android-PickerView uses
        // it for the spacing between wheel items.
        wheels.setPadding(pad, (int) (pad * options.lineSpacingMultiplier / 2), pad, pad);
        for (int i = 0; i < 6; i++) {
            final String unit = UNITS[i];
            NumberPicker p = new NumberPicker(ctx);
            p.setMinValue(min[i]);
            p.setMaxValue(max[i]);
            p.setValue(value[i]);
            p.setWrapSelectorWheel(false);
            p.setFormatter(v -> v + unit);
            p.setVisibility(i < options.type.length && options.type[i] ? View.VISIBLE : View.GONE);
            if (i < 2) p.setOnValueChangedListener((picker, o, n) -> updateDayMax());
            pickers[i] = p;
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(this::returnData);
    }

    public void show() {
        dialog.show();
    }

    private void returnData(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1,
                pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clamp(c);
        dialog.dismiss();
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(c.getTime(), v);
        }
    }

    // 年/月变化后，日的上限跟着当月天数走
    private void updateDayMax() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void clamp(Calendar c) {
        if (options.startDate != null && c.before(options.startDate)) c.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null && c.after(options.endDate)) c.setTimeInMillis(options.endDate.getTimeInMillis());
    }

    private TextView titleButton(Context ctx, String text, int color, int pad) {
        TextView tv = new TextView(ctx);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static int dp(Context ctx, int dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density);
    }
}
