// Stand-in for Baidu OCR's camera UI (com.baidu.ocr.ui.camera.CropView): the camera device and the OCR cloud
// service can't be had here, so this is a plain View with the constructors layout inflation needs.
package com.vellelin.snail.willow.ocr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图片裁剪区域（替身）
 */
public class CropView extends View {

    public CropView(Context context) {
        super(context);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
