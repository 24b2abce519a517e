/*
 * Hosts several switchable panels stacked in a vertical LinearLayout, showing at most one at a
 * time and collapsing to zero height when none is shown. Callers register views under integer keys
 * with addPanelView, then call togglePanelView, which decides between closing the soft keyboard
 * and showing the keyed panel through showPanelView. currentKey holds the shown panel's key or the
 * DEF_KEY sentinel, and setVisibility(boolean) resizes the container and notifies listeners on
 * each expand or collapse.
 */
package com.vellelin.snail.diary.panel;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vellelin.adp.widget.richtext.KeyboardUtil;

import java.util.List;

public class PanelContainer extends LinearLayout {

    public static final int PANEL_TYPE_FONT = 0x02;
    /**
     * Sentinel meaning no panel is shown, so a panel registered under Integer.MAX_VALUE would be
     * indistinguishable from none.
     */
    public final int DEF_KEY = Integer.MAX_VALUE;
    private int currentKey = DEF_KEY;
    // 所有的 panel view
    private final SparseArray<View> panelViewMap;
    /**
     * Height applied when the container is shown; it starts at 0, so the panel area takes no space
     * until this is set.
     */
    protected int mHeight = 0;

    public PanelContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        panelViewMap = new SparseArray<>();
        setOrientation(VERTICAL);
    }

    public PanelContainer(Context context) {
        this(context, null);
        setOrientation(VERTICAL);
    }

    public PanelContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setOrientation(VERTICAL);
    }

    /**
     * 添加 panel view
     *
     * @param key       panel 的 key
     * @param panelView 显示的view
     */
    public void addPanelView(int key, View panelView) {
        // A duplicate key is ignored and the first view stays registered and attached.
        if (panelViewMap.get(key) != null) {
            // 已经添加过该key的view
            return;
        }
        panelViewMap.put(key, panelView);
        addView(panelView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        panelView.setVisibility(GONE);
    }

    /**
     * 隐藏所有的 panel view
     */
    public void hideAllPanelView() {
        for (int i = 0; i < panelViewMap.size(); i++) {
            int key = panelViewMap.keyAt(i);
            View panelView = panelViewMap.get(key);
            panelView.setVisibility(GONE);
        }
        currentKey = DEF_KEY;
        setVisibility(false);
    }

    public void setVisibility(boolean isVisible) {
        // The cast requires the parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LayoutParams mLayoutParams = (LayoutParams) getLayoutParams();
        if (isVisible) {
            setVisibility(VISIBLE);
            mLayoutParams.height = mHeight;
            if (mListenerList != null) {
                for (OnFuncKeyBoardListener l : mListenerList) {
                    l.OnFuncPop(mHeight);
                }
            }
        } else {
            setVisibility(View.GONE);
            mLayoutParams.height = 0;
            if (mListenerList != null) {
                for (OnFuncKeyBoardListener l : mListenerList) {
                    l.OnFuncClose();
                }
            }
        }
        setLayoutParams(mLayoutParams);
    }

    /**
     * 切换指定key的 panel view
     *
     * @param key         PANEL_TYPE
     * @param wasKeyboard 软键盘是否正在显示
     * @param et          用于收起软键盘的view
     */
    public void togglePanelView(int key, boolean wasKeyboard, View et) {
        // Precondition: key must have been added, since the same-key branch reads its view without
        // a null check. Example: panels are added with MATCH_PARENT height (-1), so toggling the
        // shown key with the keyboard hidden fails the height > 0 test and re-shows the panel.
        if (getCurrentKey() == key) {
            // 收起键盘,或者显示panel
            if (wasKeyboard) {
                // The Activity cast requires the context to be an Activity; in full screen the
                // keyboard is closed through et, otherwise through the context.
                if (KeyboardUtil.isFullScreen((Activity) getContext())) {
                    KeyboardUtil.closeSoftKeyboard(et);
                } else {
                    KeyboardUtil.closeSoftKeyboard(getContext());
                }
            } else {
                final View selectedPanelView = panelViewMap.get(key);
                ViewGroup.LayoutParams layoutParams = selectedPanelView.getLayoutParams();
                if (layoutParams.height > 0) {
                    KeyboardUtil.closeSoftKeyboard(selectedPanelView);
                } else {
                    showPanelView(key);
                }
            }
        } else {
            if (wasKeyboard) {
                if (KeyboardUtil.isFullScreen((Activity) getContext())) {
                    KeyboardUtil.closeSoftKeyboard(et);
                } else {
                    KeyboardUtil.closeSoftKeyboard(getContext());
                }
            }
            showPanelView(key);
        }
    }

    /**
     * 显示指定key的panel view
     */
    private void showPanelView(int key) {
        View panelView = panelViewMap.get(key);
        // Unknown key: returns with currentKey and visibility unchanged.
        if (panelView == null) {
            return;
        }
        // Only the chosen panel is made visible and every other one hidden.
        for (int i = 0; i < panelViewMap.size(); i++) {
            int ikey = panelViewMap.keyAt(i);
            if (ikey == key) {
                panelViewMap.get(ikey).setVisibility(VISIBLE);
            } else {
                panelViewMap.get(ikey).setVisibility(GONE);
            }
        }
        currentKey = key;
        setVisibility(true);
    }

    public int getCurrentKey() {
        return currentKey;
    }

    public int getDefaultKey() {
        return DEF_KEY;
    }

    /**
     * Changes only the recorded key; visibility is left alone, and the value steers the next
     * togglePanelView call.
     */
    public void setCurrentKey(int currentKey) {
        this.currentKey = currentKey;
    }

    private List<OnFuncKeyBoardListener> mListenerList;

    public interface OnFuncKeyBoardListener {

        void OnFuncPop(int height);

        void OnFuncClose();
    }

}
