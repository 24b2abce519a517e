/*
 * Fixed table of the three VIP purchase plans. Each plan holds an id, a label, current and
 * original price strings, a per-day cost text, and default selected and promotion flags. The
 * static lookups scan the constants by id and fall back to VIP_PRICE_MONTH when no id matches.
 */
package com.vellelin.snail.adp.module.vipcenter;

public enum VipPriceEnum {
    /**
     * Ids are 1, 2 and 3 in declaration order. Only VIP_PRICE_MONTH starts out selected, and only
     * VIP_PRICE_YEAR is marked as a promotion.
     */
    VIP_PRICE_MONTH(1, "月会员", "￥6.8", "￥15.8", "0.2元/天", true, false),
    VIP_PRICE_QUARTER(2, "年会员", "￥36.8", "￥74.8", "0.1元/天", false, false),
    VIP_PRICE_YEAR(3, "永久会员", "￥99.8", "￥198.8", "<0.01元/天", false, true);

    private int id;
    private String label;
    private String curPrice;
    private String dupPrice;
    private String costPerDay;
    private boolean isSelected;
    private boolean isPromotion;

    VipPriceEnum(int id, String label, String curPrice, String dupPrice, String costPerDay, boolean isSelected, boolean isPromotion) {
        this.id = id;
        this.label = label;
        this.curPrice = curPrice;
        this.dupPrice = dupPrice;
        this.costPerDay = costPerDay;
        this.isSelected = isSelected;
        this.isPromotion = isPromotion;
    }

    public boolean isPromotion() {
        return isPromotion;
    }

    /**
     * Setters change the enum constant itself, which is the one instance shared by all code in the
     * process.
     */
    public void setPromotion(boolean promotion) {
        isPromotion = promotion;
    }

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

    public String getCostPerDay() {
        return costPerDay;
    }

    public void setCostPerDay(String costPerDay) {
        this.costPerDay = costPerDay;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Linear scan over values(). An unmatched id such as 0 or 4 returns VIP_PRICE_MONTH's price
     * "￥6.8", so callers never receive null.
     */
    public static String getPayValueById(int id) {
        for (VipPriceEnum priceEnum : VipPriceEnum.values()) {
            if (priceEnum.getId() == id) {
                return priceEnum.getCurPrice();
            }
        }
        return VipPriceEnum.VIP_PRICE_MONTH.getCurPrice();
    }

    /**
     * Same scan and fallback as getPayValueById but returns the label: id 3 gives "永久会员", while id
     * 9 falls back to "月会员".
     */
    public static String getPayLabelById(int id) {
        for (VipPriceEnum priceEnum : VipPriceEnum.values()) {
            if (priceEnum.getId() == id) {
                return priceEnum.getLabel();
            }
        }
        return VipPriceEnum.VIP_PRICE_MONTH.getLabel();
    }
}
