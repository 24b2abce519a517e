/*
 * A round image button whose background is a StateListDrawable of two oval shapes: one for the
 * pressed state and one for every other state. The constructor reads the colors and the size from
 * XML and hands them to init. FloatingActionMenu also calls init directly on a button it builds in
 * code. onMeasure then reports the fixed size that init computed.
 */
package com.vellelin.adp.widget.floatingbtn;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.vellelin.snail.adp.R;

/**
 * 圆形悬浮按钮（fab_colorNormal / fab_colorPressed / fab_size: normal 56dp, mini 40dp）
 */
public class FloatingActionButton extends AppCompatImageButton {

    /**
     * Values of the fab_size attribute; any value other than SIZE_MINI gives the normal size.
     */
    public static final int SIZE_NORMAL = 0;
    public static final int SIZE_MINI = 1;

    /**
     * Diameter in pixels, set only by init; it stays 0 until init runs.
     */
    private int buttonSize;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionButton, defStyleAttr, 0);
        int colorNormal = a.getColor(R.styleable.FloatingActionButton_fab_colorNormal, 0xFFDA4336);
        int colorPressed = a.getColor(R.styleable.FloatingActionButton_fab_colorPressed, 0xFFE75043);
        int size = a.getInt(R.styleable.FloatingActionButton_fab_size, SIZE_NORMAL);
        a.recycle();
        init(colorNormal, colorPressed, size);
    }

    void init(int colorNormal, int colorPressed, int size) {
        float density = getResources().getDisplayMetrics().density;
        // For example, at density 3.0 mini gives 120px and normal gives 168px.
        buttonSize = (int) ((size == SIZE_MINI ? 40 : 56) * density);
        StateListDrawable bg = new StateListDrawable();
        // The pressed entry is added first because StateListDrawable picks the first match, and
        // the empty state set matches every state, so it has to come last.
        bg.addState(new int[]{android.R.attr.state_pressed}, oval(colorPressed));
        bg.addState(new int[]{}, oval(colorNormal));
        setBackground(bg);
        setScaleType(ScaleType.CENTER);
    }

    private static GradientDrawable oval(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        // A color of 0 gives a transparent oval.
        d.setColor(color == 0 ? Color.TRANSPARENT : color);
        return d;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, so layout_width and layout_height do not change
        // the button's size.
        setMeasuredDimension(buttonSize, buttonSize);
    }
}
