/*
 * A subclass of the widget KeyboardUtil that adds nothing, so the inherited static helpers can be
 * reached under this package's name.
 */
package com.vellelin.snail.diary.utils;

/**
 * 编辑器用的软键盘工具, 与 com.vellelin.adp.widget.richtext.KeyboardUtil 相同
 */
public class KeyboardUtil extends com.vellelin.adp.widget.richtext.KeyboardUtil {

    private KeyboardUtil() {
    }
}
