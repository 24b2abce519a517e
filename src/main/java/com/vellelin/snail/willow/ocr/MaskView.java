// Stand-in for Baidu OCR's camera UI (com.baidu.ocr.ui.camera.MaskView): the camera device and the OCR cloud
// service can't be had here, so this is a plain View with the constructors layout inflation needs.
package com.vellelin.snail.willow.ocr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 识别区域遮罩（替身）
 */
public class MaskView extends View {

    public MaskView(Context context) {
        super(context);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
