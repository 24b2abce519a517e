// Stand-in for Baidu OCR's camera UI (com.baidu.ocr.ui.camera.OCRFrameLayout): the camera device and the OCR cloud
// service can't be had here, so this is a plain FrameLayout with the constructors layout inflation needs.
package com.vellelin.snail.willow.ocr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 裁剪区域容器（替身）
 */
public class OCRFrameLayout extends FrameLayout {

    public OCRFrameLayout(Context context) {
        super(context);
    }

    public OCRFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OCRFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
