/*
 * Offers static string checks and cleanups; most of them return null input unchanged, and the
 * blank test treats the literal text null in any letter case as empty, which contains and the
 * comma helpers rely on.
 */
package com.vellelin.adp.utils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {


    /**
     * 验证邮箱格式
     */
    public static boolean isEmail(String email) {
        String regEx = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern regex = Pattern.compile(regEx);
        Matcher matcher = regex.matcher(email);
        return matcher.matches();
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isBlank(String value) {
        // Both checks trim first, so " NULL " and a lone tab both count as blank.
        return value == null || "".equals(value.trim()) || "null".equalsIgnoreCase(value.trim());
    }

    /**
     * 判断字符串是否不为空
     */
    public static boolean isNotBlank(String value) {
        return !isBlank(value);
    }

    /**
     * 判断字符串组中是否有空字符串
     */
    public static boolean hasBlankValue(String... values) {
        for (String value : values) {
            if (isBlank(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取str的前length位字符，如果不够，返回str本身</br>
     */
    public static String left(String str, int length) {
        if (str != null) {
            if (str.length() > length) {
                // length must not be negative, or substring throws; left("12345", 2) gives "12".
                return str.substring(0, length);
            } else {
                return str;
            }
        }
        return str;
    }

    /**
     * 获取str的后length位字符，如果不够，返回str本身</br>
     */
    public static String right(String str, int length) {
        if (str != null) {
            if (str.length() > length) {
                // right("12345", 2) starts at index 3 and gives "45".
                return str.substring(str.length() - length);
            } else {
                return str;
            }
        }
        return str;
    }

    /**
     * 去除str中空格</br>
     */
    public static String removeSpace(String str) {
        if (str == null) {
            return str;
        }
        // Only the plain space character is removed; tabs and line breaks stay.
        return str.replaceAll(" ", "");
    }

    /**
     * 去除字符串中的空格 制表符 单引号 双引号
     *
     * @param str 需处理的字符串
     * @return 处理后的字符串
     */
    public static String removeSpaceTabQuot(String str) {
        if (str == null) {
            return str;
        }

        // 空格的正则表达式为 \s
        // 制表符的正则表达式为 \t
        // 单引号的正则表达式为 '
        String regEx = "[\\s\t\"\']";

        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    /**
     * 去除str中双引号和单引号</br>
     */
    public static String removeQuot(String str) {
        if (str == null) {
            return str;
        }
        return str.replaceAll("[\"\']", "");
    }

    /**
     * 去除str中回车换行符</br>
     */
    public static String removeRN(String str) {
        if (str == null) {
            return str;
        }
        return str.replaceAll("[\n\r]", "");
    }

    /**
     * 去除str中逗号后除以100，保留两位小数</br>
     */
    public static String removeCommaAndDivide(String str) {
        if (isBlank(str)) {
            return str;
        }

        str = str.replaceAll(",", "");
        // Throws NumberFormatException when the remaining text is not a decimal number.
        BigDecimal bidecimal = new BigDecimal(str);
        // Rounds half up to two places: "1,235.5" becomes 1235.5, then 12.355, then "12.36"; "5"
        // gives "0.05".
        return bidecimal.divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 去除str中,号</br>
     */
    public static String removeComma(String str) {
        if (isBlank(str)) {
            return str;
        }

        return str.replaceAll(",", "");
    }

    /**
     * 比较两个String对象是否相同</br>
     */
    public static boolean equals(String str1, String str2) {
        if (str1 == null && str2 == null) {
            return true;
        } else if (str1 == null || str2 == null) {
            return false;
        }

        return str1.equals(str2);
    }

    /**
     * str中是否包含otherStr</br>
     * <p>
     * 如果str为空白或"null"，返回false
     */
    public static boolean contains(String str, String otherStr) {
        if (isBlank(str)) {
            return false;
        }

        // otherStr must not be null.
        return str.contains(otherStr);
    }

    public static String getStrValueOrNULL(Object value) {
        // The returned "NULL" counts as blank for isBlank.
        return value == null ? "NULL" : String.valueOf(value);
    }

    public static String getStrValueNull2Zero(Object value) {
        return value == null ? "0" : String.valueOf(value);
    }
}
