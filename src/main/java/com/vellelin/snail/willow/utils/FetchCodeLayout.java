/*
 * Lays out a fixed row of text boxes for entering a verification code. The constructor reads the
 * box count, box size and spacing from styled attributes, then creates one TextView per box.
 * onMeasure measures every box and sizes the layout from the first box alone, assuming all boxes
 * match. onLayout places the boxes left to right at equal steps, shifted down by the vertical
 * spacing.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellelin.snail.willow.R;

/**
 * Description:验证码格子布局
 */
public class FetchCodeLayout extends ViewGroup {

    /**
     * Width in pixels, used only when the child_width attribute is absent.
     */
    private int mChildWidth = 120;

    private int mChildHeight = 120;

    private int mChildHPadding = 14;

    private int mChildVPadding = 14;

    private int mBoxSize;

    public FetchCodeLayout(Context context) {
        this(context, null);
    }

    public FetchCodeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FetchCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.fetchCodeLayout);
        // Defaults to 4 boxes; zero or a negative count creates no children, so onMeasure keeps
        // the size chosen by super.
        mBoxSize = type.getInt(R.styleable.fetchCodeLayout_box_size, 4);
        // Both spacings default to 0 when unset, replacing the field initial values of 14.
        mChildHPadding = (int) type.getDimension(R.styleable.fetchCodeLayout_child_h_padding, 0);
        mChildVPadding = (int) type.getDimension(R.styleable.fetchCodeLayout_child_v_padding, 0);
        mChildWidth = (int) type.getDimension(R.styleable.fetchCodeLayout_child_width, mChildWidth);
        mChildHeight = (int) type.getDimension(R.styleable.fetchCodeLayout_child_height, mChildHeight);

        // Must come after the attributes are read, because box creation uses the count, sizes and
        // spacing.
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        for (int i = 0; i < mBoxSize; i++) {
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mChildWidth, mChildHeight);
            params.bottomMargin = mChildVPadding;
            params.topMargin = mChildVPadding;
            params.leftMargin = mChildHPadding;
            params.rightMargin = mChildHPadding;

            params.gravity = Gravity.CENTER;
            // Each box starts out showing its own index, from 0 to the box count minus one.
            textView.setText(String.valueOf(i));
            addView(textView, i, params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // measureChild reads the fixed width and height from the params given in initView.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        if (count > 0) {
            View child = getChildAt(0);
            int childHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();
            int resultHeight = childHeight + mChildVPadding * 2;
            // With 4 boxes 120 wide and spacing 14, the width is 480 + 42 = 522 and the height is
            // 120 + 28 = 148.
            int resultWidth = childWidth * mBoxSize + mChildHPadding * (mBoxSize - 1);
            setMeasuredDimension(resolveSize(resultWidth, widthMeasureSpec),
                    resolveSize(resultHeight, heightMeasureSpec));
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.setVisibility(View.VISIBLE);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // With box width 120 and spacing 14, box 2 starts at (120 + 14) * 2 = 268.
            int left = (childWidth + mChildHPadding) * i;
            int top = mChildVPadding;
            int right = left + childWidth;
            int bottom = top + childHeight;
            child.layout(left, top, right, bottom);
        }
    }
}
