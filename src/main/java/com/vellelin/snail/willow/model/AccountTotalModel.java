/*
 * Read-only total for one record type, with the amount kept as a String.
 */
package com.vellelin.snail.willow.model;

/**
 * 按收支类型的月合计
 */
public class AccountTotalModel {

    // 1 收入，2 支出
    private int recordType;
    private String value;

    public int getRecordType() {
        return recordType;
    }

    public String getValue() {
        return value;
    }
}
