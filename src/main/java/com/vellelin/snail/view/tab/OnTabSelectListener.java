package com.vellelin.snail.view.tab;

/**
 * Tab 选中回调（FlycoTabLayout 的 OnTabSelectListener）
 */
public interface OnTabSelectListener extends com.flyco.tablayout.listener.OnTabSelectListener {
}
