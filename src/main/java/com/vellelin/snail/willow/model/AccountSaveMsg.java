/*
 * Immutable event carrying a single int code, set once in the constructor.
 */
package com.vellelin.snail.willow.model;

/**
 * 记账保存成功（EventBus 消息），code 区分收入/支出
 */
public class AccountSaveMsg {

    private final int code;

    public AccountSaveMsg(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
