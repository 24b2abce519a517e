/*
 * Lists the four VIP plans, each with an id, a label, current and earlier price text, a promotion
 * drawable id and an initial selection, and resolves a plan id to its price or label. VipPriceView
 * copies each constant into a VipPriceModel for display.
 */
package com.vellelin.adp.vipcenter;

import com.vellelin.snail.adp.R;

public enum VipPriceEnum {

    VIP_PRICE_MONTH(1, "月会员", "￥6.8", "￥15.8", 0, false),
    VIP_PRICE_YEAR(2, "年会员", "￥36.8", "￥74.8", 0, false),
    VIP_PRICE_FOREVER(3, "终身", "￥99.8", "￥198.8", R.mipmap.ic_vip_most_value, false),
    /**
     * Only this plan starts selected; the promotion of 0 on the first two plans means no badge.
     */
    VIP_DOUBLE_FOREVER(4, "双人终身", "￥131.4", "￥398.8", R.mipmap.ic_vip_time_value, true);

    private int id;
    private String label;
    private String curPrice;
    private String dupPrice;
    private int promotion;
    private boolean isSelected;

    VipPriceEnum(int id, String label, String curPrice, String dupPrice, int promotion, boolean isSelected) {
        this.id = id;
        this.label = label;
        this.curPrice = curPrice;
        this.dupPrice = dupPrice;
        this.promotion = promotion;
        this.isSelected = isSelected;
    }

    /**
     * Unknown ids fall back to the monthly plan: getPayValueById(7) returns "￥6.8".
     */
    public static String getPayValueById(int id) {

        for (VipPriceEnum vipEnum : VipPriceEnum.values()) {
            if (vipEnum.getId() == id) {
                return vipEnum.getCurPrice();
            }
        }

        return VIP_PRICE_MONTH.getCurPrice();
    }

    /**
     * Same lookup as above; an unknown id yields "月会员".
     */
    public static String getPayLabelById(int id) {

        for (VipPriceEnum vipEnum : VipPriceEnum.values()) {
            if (vipEnum.getId() == id) {
                return vipEnum.getLabel();
            }
        }

        return VIP_PRICE_MONTH.getLabel();
    }

    public String getCurPrice() {

        return curPrice;
    }

    public String getDupPrice() {

        return dupPrice;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getPromotion() {
        return promotion;
    }

    public boolean isSelected() {

        return isSelected;
    }

    /**
     * Enum constants are single shared instances, so these setters change the values every later
     * caller reads, including models VipPriceView builds afterwards.
     */
    public void setCurPrice(String curPrice) {
        this.curPrice = curPrice;
    }

    public void setDupPrice(String dupPrice) {
        this.dupPrice = dupPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
