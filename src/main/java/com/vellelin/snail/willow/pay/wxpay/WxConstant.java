/*
 * Holds one static app id string that other code reads as a shared constant.
 */
package com.vellelin.snail.willow.pay.wxpay;

public class WxConstant {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";


}
