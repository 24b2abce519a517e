/*
 * Holds one Gson-mapped list entry pairing a "header" flag with an "object" account item, and is
 * Serializable for Java serialization.
 */
package com.vellelin.snail.willow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountDataModel implements Serializable {
    /**
     * Stays false when the JSON lacks "header".
     */
    @SerializedName("header")
    private boolean isHeader;

    /**
     * Stays null when the JSON lacks "object".
     */
    @SerializedName("object")
    private AccountItemModel itemModel;

    public AccountItemModel getItemModel() {
        return itemModel;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        this.isHeader = header;
    }

    public void setItemModel(AccountItemModel itemModel) {
        this.itemModel = itemModel;
    }
}
