// Stand-in for Baidu OCR's camera UI (com.baidu.ocr.ui.camera.CameraView): the camera device and the OCR cloud
// service can't be had here, so this is a plain FrameLayout with the constructors layout inflation needs.
package com.vellelin.snail.willow.ocr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 相机预览区域（替身：不打开相机）
 */
public class CameraView extends FrameLayout {

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
