/*
 * Two result codes, 1001 and 1002, read through getCode when passing results between notebook
 * screens.
 */
package com.vellelin.snail.willow.constants;

/**
 * 日记本页面间的 resultCode
 */
public enum CollectionAction {

    COL_DEL_SUCCESS(1001),      //日记本已删除
    COL_EDIT_SUCCESS(1002);     //日记本已修改

    private final int code;

    CollectionAction(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
