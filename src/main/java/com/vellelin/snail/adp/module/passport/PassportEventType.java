/*
 * Lists the events the passport screens pass to handleClickEvent; only the int type is sent, never
 * the constant itself. The first group covers the choice screen and the second group covers the
 * login and reset screens.
 */
package com.vellelin.snail.adp.module.passport;

public enum PassportEventType {

    EVENT_WECHAT_LOGIN(1, "微信登录"),
    EVENT_VCODE_LOGIN(2, "验证码登录"),
    EVENT_AGGRE_DEAL(3, "用户同意相关协议"),

    /**
     * This group restarts its numbering at 0, so its values 1 to 3 equal those of the first group.
     * A handler that gets only the int cannot tell, for example, EVENT_WECHAT_LOGIN from
     * PASSPORT_EVENT_LOGIN.
     */
    PASSPORT_EVENT_CLOSE(0, "关闭页面"),
    PASSPORT_EVENT_LOGIN(1, "去密码登录页面"),
    PASSPORT_EVENT_FORGET_PWD(2, "忘记密码"),
    PASSPORT_EVENT_READ_DEAL(3, "读取协议"),
    PASSPORT_EVENT_GET_VCODE(4, "获取验证码"),
    PASSPORT_EVENT_VCODE_PAGE(5, "去验证码登录页面"),
    PASSPORT_EVENT_SIGNUP_PAGE(6, "去注册页面"),
    PASSPORT_EVENT_AGGRE_DEAL(7, "");


    private int type;

    private String label;

    PassportEventType(int type, String label) {
        this.type = type;
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
