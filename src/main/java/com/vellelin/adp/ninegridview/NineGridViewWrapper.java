/*
 * Image tile that, when moreNum is positive, draws a dark translucent mask over the image and a
 * centered white "+N" label. NineGridView sets the count on the last visible tile and resets it to
 * 0 on reused tiles. setMoreNum calls invalidate so the overlay updates at once.
 */
package com.vellelin.adp.ninegridview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 九宫格中的单张图片，图片超过最大数量时在最后一张上显示 "+N" 遮罩
 */
public class NineGridViewWrapper extends AppCompatImageView {

    private int moreNum = 0;
    /**
     * Alpha 0x88 over black gives a mask of roughly half opacity.
     */
    private final int maskColor = 0x88000000;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NineGridViewWrapper(Context context) {
        this(context, null);
    }

    public NineGridViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 35,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (moreNum > 0) {
            canvas.drawColor(maskColor);
            String text = "+" + moreNum;
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the middle of the text sits at the center of the view.
            float baseY = getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;
            canvas.drawText(text, getWidth() / 2f, baseY, textPaint);
        }
    }

    public int getMoreNum() {
        return moreNum;
    }

    public void setMoreNum(int moreNum) {
        this.moreNum = moreNum;
        invalidate();
    }
}
