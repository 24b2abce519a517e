/*
 * Extracts plain text and image addresses from HTML strings using regular expressions.
 */
package com.vellelin.snail.diary.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本（HTML）内容工具：取纯文字（字数统计、列表摘要），取图片地址
 */
public class RichEditorUtil {

    /**
     * Captures the src value of an img tag written in single or double quotes; matching ignores
     * case, and an empty src does not match.
     */
    private static final Pattern IMG_SRC =
            Pattern.compile("<img\\b[^>]*?\\bsrc\\s*=\\s*['\"]([^'\"]+)['\"]", Pattern.CASE_INSENSITIVE);

    /**
     * 去掉标签、转义字符和所有空白，只留文字
     */
    public static String returnOnlyText(String html) {
        if (html == null || html.isEmpty()) {
            return "";
        }
        // &amp; is decoded last, so an escaped entity such as "&amp;lt;" becomes "&lt;" rather
        // than "<".
        String text = html.replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
        // All whitespace, including the non-breaking spaces left by &nbsp;, is then removed, e.g.
        // "<p>a b</p>" yields "ab".
        return text.replaceAll("[\\s\\u00A0]+", "");
    }

    /**
     * 按出现顺序返回 HTML 中所有 <img> 的 src
     */
    public static List<String> returnImageUrlsFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        if (html == null || html.isEmpty()) {
            return urls;
        }
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            // Only &amp; is decoded in each address, turning an attribute-escaped query string
            // back into its plain form.
            urls.add(matcher.group(1).replace("&amp;", "&"));
        }
        return urls;
    }
}
