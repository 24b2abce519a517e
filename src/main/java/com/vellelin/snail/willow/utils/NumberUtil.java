/*
 * Formats amounts with grouping and two decimals, rounding half up; the String overload trims,
 * parses with BigDecimal and delegates to the Number overload.
 */
package com.vellelin.snail.willow.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额格式化
 */
public class NumberUtil {

    /** 千分位 + 两位小数，如 12345.6 -> "12,345.60" */
    public static String withTndAndScale2(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "0.00";
        }
        try {
            return withTndAndScale2(new BigDecimal(value.trim()));
        } catch (NumberFormatException e) {
            // Unparseable text is returned unchanged, so "abc" stays "abc".
            return value;
        }
    }

    public static String withTndAndScale2(Number value) {
        if (value == null) {
            return "0.00";
        }
        DecimalFormat format = new DecimalFormat("#,##0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Other numbers go through toString first: double 1.005 becomes BigDecimal "1.005" and
        // formats as "1.01", where its binary value would give "1.00".
        return format.format(value instanceof BigDecimal ? value : new BigDecimal(value.toString()));
    }
}
