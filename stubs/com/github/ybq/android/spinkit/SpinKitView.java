// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit), not served on Maven Central: only the members this project calls.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** 加载指示器：用系统的不定进度圈代替各种 SpinKit 动画 */
public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
