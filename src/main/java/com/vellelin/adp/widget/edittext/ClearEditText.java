/*
 * An EditText with an optional left icon and a clear icon on the right. init reads both drawables
 * and their sizes from XML attributes. updateClearIcon shows the clear icon only while the view
 * has focus and holds text, and both text changes and focus changes re-run it. onTouchEvent treats
 * a finger lift over the clear icon's strip as a request to empty the field.
 */
package com.vellelin.adp.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.vellelin.snail.adp.R;

/**
 * 带清除按钮的输入框：有内容且获得焦点时右侧显示清除图标，点击清空内容
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Comes from the left_drawable attribute and may stay null, in which case no left icon is
     * drawn.
     */
    private Drawable leftDrawable;
    /**
     * Not null once init ends, because a system close icon is used when no clear_drawable is set.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
        clearDrawable = a.getDrawable(R.styleable.ClearEditText_clear_drawable);
        // Both sizes default to 18dp in pixels, e.g. 18 * 2.0 = 36px at density 2.0; the cast
        // drops fractional pixels.
        int clearSize = a.getDimensionPixelSize(R.styleable.ClearEditText_clear_size, (int) (18 * density));
        leftDrawable = a.getDrawable(R.styleable.ClearEditText_left_drawable);
        int leftSize = a.getDimensionPixelSize(R.styleable.ClearEditText_left_size, (int) (18 * density));
        // Recycled only after every attribute read, since the TypedArray goes back to a pool.
        a.recycle();

        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables draws a drawable only with bounds set, so the bounds are set here
        // before the first updateClearIcon call.
        clearDrawable.setBounds(0, 0, clearSize, clearSize);
        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, leftSize, leftSize);
        }
        // Applies the starting state; a view without focus starts with the clear icon hidden.
        updateClearIcon();

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    private void updateClearIcon() {
        // Both slots are set on each call, so the left icon is kept while only the right slot
        // toggles.
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        setCompoundDrawables(leftDrawable, null, show ? clearDrawable : null, null);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right compound drawable, so a tap clears only while the clear icon is
        // actually showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area is a strip as wide as the clear icon just inside the right padding,
            // e.g. width 300, padding 20 and icon 36 give x from 244 to 280; the vertical position
            // is not checked.
            int right = getWidth() - getPaddingRight();
            int left = right - clearDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= right) {
                // The event is consumed, and the emptied text fires afterTextChanged, which hides
                // the icon again.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
