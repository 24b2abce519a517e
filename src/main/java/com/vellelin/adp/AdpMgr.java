/*
 * Reports visitor status: any stored login status other than 1 counts as a visitor.
 */
package com.vellelin.adp;

import com.vellelin.adp.utils.LocalSpUtil;

/**
 * adp模块管理
 */
public class AdpMgr {

    /**
     * 未登录即为游客
     */
    public static boolean isVisitorUser() {
        return LocalSpUtil.getLoginStatus() != 1;
    }
}
