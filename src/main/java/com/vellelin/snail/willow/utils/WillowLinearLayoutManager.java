/*
 * Adds no behavior to its library parent; it forwards only the orientation and reverse-layout
 * constructor, so other parent constructors are unavailable here.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;

/**
 * 与 com.vellelin.adp.widget.WillowLinearLayoutManager 相同（防 "Inconsistency detected" 崩溃）
 */
public class WillowLinearLayoutManager extends com.vellelin.adp.widget.WillowLinearLayoutManager {

    public WillowLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
