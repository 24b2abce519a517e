/*
 * Holds one statistics row: a category id with its amount and ratio, both kept as strings, so any
 * number formatting is done before they are set.
 */
package com.vellelin.snail.willow.model;

public class AccountStatModel {
    private int cateId;
    private String amount;
    private String ratio;

    public String getAmount() {
        return amount;
    }

    public int getCateId() {
        return cateId;
    }

    public String getRatio() {
        return ratio;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
