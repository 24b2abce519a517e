// Stand-in for SuperTextView (com.allen.library), not served on Maven Central: only the members this project calls.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/** 设置页里可点击的一行（sLeftText 等自定义属性不读取） */
public class SuperTextView extends LinearLayout {
    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
    }
}
