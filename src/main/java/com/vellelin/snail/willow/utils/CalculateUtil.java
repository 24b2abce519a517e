/*
 * Evaluates the Expression's string as a left-to-right sum of signed decimal terms using
 * BigDecimal, so no binary rounding enters. One scan cuts a term at each + or - that does not
 * start a term.
 */
package com.vellelin.snail.willow.utils;

import java.math.BigDecimal;

/**
 * 记账键盘的计算：按从左到右计算只含 + - 的算式，如 "12.5+3-1"
 */
public class CalculateUtil {

    public static BigDecimal getResult(Expression expression) {
        String exp = expression.createExpression().trim();
        BigDecimal result = BigDecimal.ZERO;
        char sign = '+';
        int start = 0;
        for (int i = 0; i <= exp.length(); i++) {
            boolean end = i == exp.length();
            // 运算符（开头的负号属于第一个数）
            if (end || ((exp.charAt(i) == '+' || exp.charAt(i) == '-') && i > start)) {
                String num = exp.substring(start, i);
                // Empty or lone "-" counts as zero, so "5+" gives 5; malformed text like "1.2.3"
                // makes BigDecimal throw NumberFormatException.
                BigDecimal value = num.isEmpty() || num.equals("-") ? BigDecimal.ZERO : new BigDecimal(num);
                result = sign == '+' ? result.add(value) : result.subtract(value);
                if (!end) {
                    sign = exp.charAt(i);
                }
                start = i + 1;
            }
        }
        return result;
    }
}
