/*
 * LinearLayoutManager that catches an IndexOutOfBoundsException thrown while laying out children,
 * logs it and carries on. It also turns off predictive item animations.
 */
package com.vellelin.adp.widget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager：吞掉 RecyclerView 在数据刷新时偶发的
 * "Inconsistency detected" IndexOutOfBoundsException，避免列表崩溃
 */
public class WillowLinearLayoutManager extends LinearLayoutManager {

    public WillowLinearLayoutManager(Context context) {
        super(context);
    }

    public WillowLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * When the exception is caught, that layout pass ends where it failed, and only the message is
     * logged under the tag WillowLayoutManager.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("WillowLayoutManager", "onLayoutChildren: " + e.getMessage());
        }
    }

    /**
     * Returning false means RecyclerView requests no predictive pre-layout for item animations.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
