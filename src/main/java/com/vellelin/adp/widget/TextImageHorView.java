/*
 * Shows a horizontal label-and-icon pair built from a fixed layout, filled from XML attributes at
 * inflation and changeable later through the setters. The constructor inflates the children, keeps
 * both as fields, then reads the text, text size and source drawable from the styled attributes.
 */
package com.vellelin.adp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.vellelin.snail.adp.R;

public class TextImageHorView extends RelativeLayout {
    private final TextView textView;
    private final ImageView imageView;

    public TextImageHorView(Context context) {
        this(context, null);
    }

    public TextImageHorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with attachToRoot true makes the layout's views children of this
        // RelativeLayout, so findViewById below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.view_text_image_hor, this, true);
        textView = findViewById(R.id.view_hor_text);
        imageView = findViewById(R.id.view_hor_image);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextImageHorView);
        if (ta != null) {
            // Text
            String text = ta.getString(R.styleable.TextImageHorView_android_text);
            textView.setText(text);

            // getDimension returns pixels; the fallback is 12sp converted with the display
            // metrics, so at a scaled density of 2 it becomes 24 px.
            float textSize = ta.getDimension(R.styleable.TextImageHorView_android_textSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            // The value is already in pixels, so it is applied as PX to avoid scaling it a second
            // time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            // Image
            Drawable drawable = ta.getDrawable(R.styleable.TextImageHorView_android_src);
            // With no src attribute, the image keeps whatever the inflated layout gave it.
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            }

            // The TypedArray is recycled only after every attribute has been read.
            ta.recycle();
        }
    }

    public void setImageResource(@DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    public void setText(String s) {
        textView.setText(s);
    }

    /**
     * Unlike the XML attribute, this setter treats its argument as sp, so 12 here matches the
     * default above.
     */
    public void setTextSize(int textSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }
}
