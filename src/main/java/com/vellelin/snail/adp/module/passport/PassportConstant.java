/*
 * Holds three login-status codes (-2 black, 0 invalid, 1 valid) and the key names for login state,
 * user identity, profile and VIP fields.
 */
package com.vellelin.snail.adp.module.passport;

public interface PassportConstant {

    int LOGIN_STATUS_BLACK = -2;

    int LOGIN_STATUS_INVALID = 0;

    /**
     * This matches the 1 that the sign-in screen passes to LocalSpUtil.setLoginStatus after a
     * successful login.
     */
    int LOGIN_STATUS_VALID = 1;

    String LOGIN_STATUS = "login_status";

    String BLACK_USER_STATUS = "willow_black";

    String USER_ID = "user_id";

    String OPEN_ID = "wx_open_id";

    String NICK_NAME = "nick_name";

    String USER_ACCOUNT = "account_name";

    String USER_AVATAR = "user_avatar";

    String USER_SIGNATURE = "personal_signature";

    String IS_VIP = "is_vip";

    String VIP_ENDTIME = "vip_endtime";

}
