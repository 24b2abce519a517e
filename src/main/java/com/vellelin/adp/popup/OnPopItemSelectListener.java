/*
 * Callback that receives the index of the popup item the user picked.
 */
package com.vellelin.adp.popup;

/**
 * 弹窗条目点击回调
 */
public interface OnPopItemSelectListener {
    void onPopItemSelected(int position);
}
