// Stand-in for CustomViewBgUi's ButtonBgUi (com.came.viewbguilib), not served on Maven Central: only the members this project calls.
package com.came.viewbguilib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** 按钮样式的 TextView（圆角/按压色等自定义属性不读取） */
public class ButtonBgUi extends AppCompatTextView {
    public ButtonBgUi(Context context) {
        this(context, null);
    }

    public ButtonBgUi(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}
