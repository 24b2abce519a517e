/*
 * Lists the two pay types. Each pairs the numeric code that the pay popup reports with a display
 * name and a logo resource.
 */
package com.vellelin.snail.willow.pay;

import com.vellelin.snail.willow.R;

public enum PayTypeEnum {
    /**
     * 支付宝付费
     */
    PAY_TYPE_ZFB(1,"支付宝", R.mipmap.ic_pay_zfb),
    /**
     * 微信支付
     */
    PAY_TYPE_WX(2,"微信",R.mipmap.ic_pay_wx);

    PayTypeEnum(int type,String name, int logo) {
        this.type = type;
        this.name = name;
        this.logo = logo;

    }

    private int type;

    private String name;

    private int logo;

    public int getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Setters change the one shared constant, so every user of this type sees the new value.
     */
    public void setLogo(int logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
