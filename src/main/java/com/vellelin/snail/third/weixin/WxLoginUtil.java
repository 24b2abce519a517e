/*
 * Starts a WeChat authorization request. login() fills a SendAuth.Req with a default scope and
 * state and hands it to the shared IWXAPI from WxApiMgr. No request is sent when the inherited
 * isWxAppInstalled check returns false, and the reply arrives later in WXEntryActivity.
 */
package com.vellelin.snail.third.weixin;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vellelin.snail.willow.weixin.BaseWxUtil;
import com.vellelin.snail.willow.weixin.WxApiMgr;

import java.util.UUID;

public class WxLoginUtil extends BaseWxUtil {
    private WxLoginUtil() {
        super();
    }

    public static WxLoginUtil newInstance() {
        return new WxLoginUtil();
    }


    @Override
    public void login() {
        login("snsapi_userinfo", "none");
    }

    /**
     * 登录微信
     *
     * @param scope ：授权作用域，如 snsapi_userinfo
     * @param state ：请求状态，如 none
     */
    private void login(String scope, String state) {
        if (!isWxAppInstalled()) {
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = scope;
        req.state = state;
        // WXEntryActivity matches the "login:" prefix to read the auth code, and the random UUID
        // gives each request its own transaction.
        req.transaction = "login:" + UUID.randomUUID();//自定义
        WxApiMgr.getInstance().getIwxapi().sendReq(req);
    }
}
