/*
 * Same-named subclass of the library's SegmentTabLayout that adds nothing but the two
 * constructors, so it can be referenced from this package.
 */
package com.vellelin.snail.view.tab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 分段选择器（FlycoTabLayout 的 SegmentTabLayout）
 */
public class SegmentTabLayout extends com.flyco.tablayout.SegmentTabLayout {

    public SegmentTabLayout(Context context) {
        super(context);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
