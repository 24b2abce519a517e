/*
 * Generic envelope for server replies: code decides success (BaseActivity accepts only 200), msg
 * carries the error text, data holds the typed payload, and totalCount and totalPage give paging
 * info.
 */
package com.vellelin.adp.base;

/**
 * 服务端统一返回结构：{code, msg, data, totalCount, totalPage}
 */
public class BaseResModel<T> {

    private int code;
    private String msg;
    private T data;
    private int totalCount;
    private int totalPage;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
