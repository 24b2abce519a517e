/*
 * A checkable color swatch: the constructor inflates a layout holding a color image and a
 * check-mark image, and the checked state is kept only as the check image's visibility. setColor
 * picks a solid or outlined rectangle drawable and tints it, using the placeholder color when the
 * color is transparent. onMeasure then re-measures the color image as a square of its smaller
 * side.
 */
package com.vellelin.adp.widget.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellelin.snail.adp.R;

public class RectangleButton extends FrameLayout implements Checkable {
    private final ImageView colorView;
    private final ImageView checkView;
    private int color;
    private int replaceColor;

    public RectangleButton(@NonNull Context context) {
        this(context, null);
    }

    public RectangleButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RectangleButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflating first attaches the child views, so the findViewById lookups below can find
        // them.
        LayoutInflater.from(context).inflate(R.layout.view_circle_color_button, this, true);

        replaceColor = getResources().getColor(R.color.anc_replace_circle_color);
        setReplaceColor(replaceColor);

        colorView = findViewById(R.id.anc_iv_color);
        checkView = findViewById(R.id.anc_iv_check);
        // Every button starts unchecked.
        checkView.setVisibility(INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = colorView.getMeasuredWidth();
        final int height = colorView.getMeasuredHeight();
        // Skip re-measuring when the color image has no size yet or is already square.
        if (width <= 0 || height <= 0 || width == height) {
            return;
        }
        // For example, a color image measured at 48x32 is re-measured at exactly 32x32.
        final int newSize = Math.min(width, height);
        final int newWidthSpec = MeasureSpec.makeMeasureSpec(newSize, MeasureSpec.EXACTLY);
        final int newHeightSpec = MeasureSpec.makeMeasureSpec(newSize, MeasureSpec.EXACTLY);
        colorView.measure(newWidthSpec, newHeightSpec);
    }

    @Override
    public void setChecked(boolean checked) {
        // No separate boolean is kept; this visibility is the checked state that isChecked reads
        // back.
        checkView.setVisibility(checked ? VISIBLE : INVISIBLE);
    }

    @Override
    public boolean isChecked() {
        return checkView.getVisibility() == VISIBLE;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    /**
     * 设置颜色
     */
    public void setColor(@ColorInt int color) {
        this.color = color;

        // A transparent color maps to an outlined rectangle tinted with the placeholder color so
        // the swatch stays visible, and the check mark gets the same tint.
        if (color == Color.TRANSPARENT) {
            // The placeholder is read at this point, so a later setReplaceColor only shows after
            // the next setColor call.
            final int replaceColor = getReplaceColor();
            colorView.setImageResource(R.drawable.ic_rectangle_color_stroke);
            colorView.setImageTintList(ColorStateList.valueOf(replaceColor));
            checkView.setImageTintList(ColorStateList.valueOf(replaceColor));
        } else {
            colorView.setImageResource(R.drawable.ic_rectangle_color_solid);
            colorView.setImageTintList(ColorStateList.valueOf(color));
            // 清除勾选图标的着色，使用图标自身的颜色
            checkView.setImageTintList(null);
        }
    }

    /**
     * 返回颜色
     */
    @ColorInt
    public int getColor() {
        return color;
    }

    /**
     * 返回色块为透明时的占位色，默认为 R.color.anc_replace_circle_color
     */
    public int getReplaceColor() {
        return replaceColor;
    }

    public void setReplaceColor(int replaceColor) {
        // Only stores the value; nothing is redrawn here.
        this.replaceColor = replaceColor;
    }
}
