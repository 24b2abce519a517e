// Stand-in for Baidu OCR's camera UI (com.baidu.ocr.ui.camera.FrameOverlayView): the camera device and the OCR cloud
// service can't be had here, so this is a plain View with the constructors layout inflation needs.
package com.vellelin.snail.willow.ocr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 裁剪框覆盖层（替身）
 */
public class FrameOverlayView extends View {

    public FrameOverlayView(Context context) {
        super(context);
    }

    public FrameOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
