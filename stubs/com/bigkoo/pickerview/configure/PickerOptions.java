// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served on Maven Central: only the members this project calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/** 构建器收集的选项，交给 TimePickerView */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    // 年 月 日 时 分 秒
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public int textColorConfirm = Color.BLUE;
    public int textColorCancel = Color.GRAY;
    public int bgColorTitle = Color.WHITE;
    public int textSizeSubmitCancel = 17;
    public int dividerColor = Color.LTGRAY;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacingMultiplier = 1.6f;
}
