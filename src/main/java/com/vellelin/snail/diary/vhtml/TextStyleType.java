package com.vellelin.snail.diary.vhtml;

public enum TextStyleType {
    BOLD,               //加粗
    ITALIC,             //斜体
    SUBSCRIPT,          //下角标
    SUPERSCRIPT,        //上角标
    STRIKETHROUGH,      //删除线
    UNDERLINE,          //下划线
    H1,                 //超级标题一
    H2,                 //超级标题二
    H3,                 //超级标题三
    H4,                 //超级标题四
    H5,                 //超级标题五
    H6,                 //超级标题六
    ORDERED_LIST,       //有序列表
    UNORDERED_LIST,     //无序列表
    JUSTIFY_CENTER,     //居中对齐
    JUSTIFY_FULL,       //完全对齐
    JUSTIFY_LEFT,       //左对齐
    JUSTIFY_RIGHT       //右对齐
}
