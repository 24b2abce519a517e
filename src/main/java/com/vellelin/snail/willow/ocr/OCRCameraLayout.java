// Stand-in for Baidu OCR's camera UI (com.baidu.ocr.ui.camera.OCRCameraLayout): the camera device and the OCR cloud
// service can't be had here, so this is a plain FrameLayout with the constructors layout inflation needs.
package com.vellelin.snail.willow.ocr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 拍照/裁剪/确认页面的根布局（替身：子 View 叠放）
 */
public class OCRCameraLayout extends FrameLayout {

    public OCRCameraLayout(Context context) {
        super(context);
    }

    public OCRCameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OCRCameraLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
