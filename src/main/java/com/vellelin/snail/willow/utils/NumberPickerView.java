/*
 * NumberPicker subclass whose every constructor blocks focus to descendants, so the picker's inner
 * edit field cannot take focus and no soft keyboard appears; values change only by scrolling the
 * wheel.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * 滚轮数字选择器：setDisplayedValues / setMinValue / setMaxValue / setValue /
 * setWrapSelectorWheel / getValue，由系统 NumberPicker 完成滚动与选择
 */
public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
