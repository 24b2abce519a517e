/*
 * Mutable holder for one membership price option, filled through setters and read through getters.
 * The selected flag is the only field that holds UI state rather than price data.
 */
package com.vellelin.adp.vipcenter;

/**
 * 会员价格项
 */
public class VipPriceModel {

    private int id;
    private String label;
    /**
     * Both prices are kept as display strings, so no arithmetic is done on them here.
     */
    private String curPrice;
    private String dupPrice;
    // 促销角标图片资源 id，0 表示无
    private int promotion;
    /**
     * Stays false until setSelected is called.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public void setCurPrice(String curPrice) {
        this.curPrice = curPrice;
    }

    public String getDupPrice() {
        return dupPrice;
    }

    public void setDupPrice(String dupPrice) {
        this.dupPrice = dupPrice;
    }

    public int getPromotion() {
        return promotion;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
