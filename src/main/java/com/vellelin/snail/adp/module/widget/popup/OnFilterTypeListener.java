/*
 * Callback for a chosen filter type and its time string.
 */
package com.vellelin.snail.adp.module.widget.popup;

public interface OnFilterTypeListener {
    void selectType(int type, String timeStr);
}
