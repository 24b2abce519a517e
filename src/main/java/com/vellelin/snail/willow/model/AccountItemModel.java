/*
 * Serializable bookkeeping entry. Only icon and label have setters, so every other field stays as
 * it was when the object was populated.
 */
package com.vellelin.snail.willow.model;

import java.io.Serializable;

/**
 * 记账条目（收入/支出）
 */
public class AccountItemModel implements Serializable {

    /**
     * Boxed Integer, so it can be null, unlike the int fields, which default to 0.
     */
    private Integer id;
    // 1 收入，2 支出
    private int recordType;
    // 分类 id
    private int icon;
    private String label;
    // 金额
    private String value;
    private String remark;
    // yyyyMMdd
    private String dt;

    public Integer getId() {
        return id;
    }

    public int getRecordType() {
        return recordType;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }

    public String getDt() {
        return dt;
    }
}
