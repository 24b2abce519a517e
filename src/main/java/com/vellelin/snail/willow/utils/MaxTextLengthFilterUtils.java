/*
 * Binds the parent length filter to the application instance, so callers pass only the limit and
 * tip text.
 */
package com.vellelin.snail.willow.utils;

import com.vellelin.snail.willow.WillowApplication;

/**
 * 输入最大长度限制, 超出时用 application context 提示
 */
public class MaxTextLengthFilterUtils extends com.vellelin.adp.utils.MaxTextLengthFilterUtils {

    public MaxTextLengthFilterUtils(int max, String tip) {
        super(WillowApplication.getInstance(), max, tip);
    }
}
