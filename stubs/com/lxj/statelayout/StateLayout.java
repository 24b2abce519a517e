// Stand-in for StateLayout (com.lxj.statelayout), not served on Maven Central: only the members this project calls.
package com.lxj.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** 包住内容视图，在加载中 / 内容之间切换 */
public class StateLayout extends FrameLayout {
    private View contentView;
    private final ProgressBar loadingView;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The loading state is a plain centered ProgressBar built in code, while the library
        // inflates a configurable loading layout.
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView.setVisibility(GONE);
    }

    /** 把 view 放进本布局（若 view 已有父布局，本布局接替它的位置） */
    public StateLayout wrap(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(this, index, lp);
        }
        contentView = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public StateLayout showLoading() {
        loadingView.setVisibility(VISIBLE);
        if (contentView != null) contentView.setVisibility(INVISIBLE);
        return this;
    }

    public StateLayout showContent() {
        loadingView.setVisibility(GONE);
        if (contentView != null) contentView.setVisibility(VISIBLE);
        return this;
    }
}
