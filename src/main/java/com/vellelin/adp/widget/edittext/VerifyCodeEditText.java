/*
 * A row of code boxes for verification codes or PINs, with an invisible EditText stacked over the
 * row to take the actual typing. The constructor reads XML attributes and builds one TextView per
 * box in a horizontal LinearLayout. It then adds the EditText, capped at the box count by a
 * LengthFilter. Every text or focus change calls updateBoxes, which copies each character, or a
 * dot in password mode, into its box and highlights the box where the next character goes. The
 * optional OnInputListener hears every change, plus completion when the count is reached and
 * clearing when the text empties.
 */
package com.vellelin.adp.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vellelin.snail.adp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证码/密码输入框：一排固定数量的格子，每格显示一个字符，输满后回调 onComplete。
 * 输入由覆盖在格子上的透明 EditText 接收。
 */
public class VerifyCodeEditText extends RelativeLayout {

    /**
     * Box views in display order; box i shows character i of the input.
     */
    private final List<TextView> boxes = new ArrayList<>();
    private EditText editText;
    private OnInputListener onInputListener;

    /**
     * Box count from vcet_number, default 6. It sizes the boxes list, the length filter and the
     * completion check.
     */
    private int number;
    private boolean isPwd;
    /**
     * A resource id of 0 means not set, and boxBackground then draws a default shape.
     */
    private int bgFocusRes;
    private int bgNormalRes;
    /**
     * Screen density, kept for the dp-to-pixel math in boxBackground.
     */
    private float density;

    public VerifyCodeEditText(Context context) {
        this(context, null);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeEditText, defStyleAttr, 0);
        number = a.getInt(R.styleable.VerifyCodeEditText_vcet_number, 6);
        // Default box side is 44dp, e.g. 88px at density 2.0; it is also the EditText's height, so
        // the input covers the box row.
        int boxWidth = a.getDimensionPixelSize(R.styleable.VerifyCodeEditText_vcet_width, (int) (44 * density));
        Drawable divider = a.getDrawable(R.styleable.VerifyCodeEditText_vcet_divider);
        bgFocusRes = a.getResourceId(R.styleable.VerifyCodeEditText_vcet_bg_focus, 0);
        bgNormalRes = a.getResourceId(R.styleable.VerifyCodeEditText_vcet_bg_normal, 0);
        int textColor = a.getColor(R.styleable.VerifyCodeEditText_vcet_text_color, Color.parseColor("#333333"));
        float textSize = a.getDimension(R.styleable.VerifyCodeEditText_vcet_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics()));
        isPwd = a.getBoolean(R.styleable.VerifyCodeEditText_vcet_is_pwd, false);
        boolean divideEqually = a.getBoolean(R.styleable.VerifyCodeEditText_vcet_is_divide_equally, false);
        a.recycle();

        // 格子
        LinearLayout boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        boxLayout.setGravity(Gravity.CENTER);
        // With no divider attribute, a transparent 10dp-wide shape spaces the boxes;
        // SHOW_DIVIDER_MIDDLE puts it only between boxes, not at the ends.
        if (divider == null) {
            GradientDrawable space = new GradientDrawable();
            space.setColor(Color.TRANSPARENT);
            space.setSize((int) (10 * density), 1);
            divider = space;
        }
        boxLayout.setDividerDrawable(divider);
        boxLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        for (int i = 0; i < number; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(textColor);
            box.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            box.setBackground(boxBackground(false));
            // With divideEqually, each box gets weight 1 and zero width, so the boxes share the
            // row equally; otherwise each box is a square of boxWidth.
            LinearLayout.LayoutParams lp = divideEqually
                    ? new LinearLayout.LayoutParams(0, boxWidth, 1)
                    : new LinearLayout.LayoutParams(boxWidth, boxWidth);
            boxLayout.addView(box, lp);
            boxes.add(box);
        }
        // The box row is added first, so the EditText added next is drawn above it and receives
        // the touches.
        addView(boxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // 透明输入框，盖在格子上接收输入
        editText = new EditText(context);
        editText.setBackground(null);
        // Transparent text, a hidden cursor and no long-click keep the EditText invisible while
        // the boxes show the input.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setSingleLine(true);
        // Uses a text input class rather than a numeric one, so letters are accepted as well as
        // digits.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // The input can never exceed the box count, which updateBoxes relies on when it indexes
        // boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        LayoutParams etParams = new LayoutParams(LayoutParams.MATCH_PARENT, boxWidth);
        addView(editText, etParams);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                updateBoxes(input);
                if (onInputListener == null) {
                    return;
                }
                onInputListener.onChange(input);
                // onChange always fires first, then onComplete at full length or onClear when
                // empty, e.g. deleting the only character gives onChange("") then onClear(); with
                // number 0, an empty input reports onComplete instead.
                if (input.length() == number) {
                    onInputListener.onComplete(input);
                } else if (input.isEmpty()) {
                    onInputListener.onClear();
                }
            }
        });
        // Redraws on focus change, so the highlight appears and disappears with keyboard focus.
        editText.setOnFocusChangeListener((v, hasFocus) -> updateBoxes(editText.getText().toString()));
    }

    private void updateBoxes(String input) {
        int length = input.length();
        // Highlights the next empty box, clamped to the last box once full, e.g. with 6 boxes
        // "123" highlights index 3 and "123456" highlights index 5.
        int focusIndex = Math.min(length, number - 1);
        for (int i = 0; i < number; i++) {
            TextView box = boxes.get(i);
            box.setText(i < length ? (isPwd ? "●" : String.valueOf(input.charAt(i))) : "");
            // A box is highlighted only while the EditText itself has focus.
            box.setBackground(boxBackground(editText.hasFocus() && i == focusIndex));
        }
    }

    /**
     * Uses the configured resource when its id is non-zero. Otherwise it draws a white box with
     * 4dp corners and a stroke at least 1px wide, in a separate color for the focused box.
     */
    private Drawable boxBackground(boolean focus) {
        int res = focus ? bgFocusRes : bgNormalRes;
        if (res != 0) {
            return ContextCompat.getDrawable(getContext(), res);
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(4 * density);
        bg.setStroke((int) Math.max(1, density), Color.parseColor(focus ? "#5C8EF4" : "#DDDDDD"));
        return bg;
    }

    /**
     * A null listener is allowed; afterTextChanged then only updates the boxes.
     */
    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        /** 输满全部格子 */
        void onComplete(String input);

        /** 输入内容变化 */
        void onChange(String input);

        /** 内容被清空 */
        void onClear();
    }
}
