/*
 * Receives WeChat's replies to login and share requests, turns each into a WxApiEvent posted on
 * the default EventBus, then closes itself. onCreate and onNewIntent both pass the incoming intent
 * to IWXAPI.handleIntent, which calls back onResp. Success is routed by the transaction prefix set
 * when the request was sent, while failures are mapped by error code whatever the prefix.
 */
package com.vellelin.snail.willow.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vellelin.adp.utils.ToastUtil;
import com.vellelin.snail.willow.weixin.WxApiEvent;
import com.vellelin.snail.willow.weixin.WxApiResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() returning the latest intent when the running activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // An empty transaction only shows a toast and processing continues. On success such a
        // reply posts no event, since neither prefix matches.
        if (resp.transaction == null || resp.transaction.length() == 0) {
            ToastUtil.show(this, "无法使用微信功能，请联系作者!");
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp.transaction != null && resp.transaction.toLowerCase().startsWith("share:")) {
                EventBus.getDefault().post(new WxApiEvent(WxApiResult.API_RESULT_SUCCESS.getCode(), "0"));
            }
            if (resp.transaction != null && resp.transaction.toLowerCase().startsWith("login:")) {
                // Only auth replies carry a code, so this cast relies on the "login:" prefix
                // having come from a SendAuth request.
                EventBus.getDefault().post(new WxApiEvent(WxApiResult.API_RESULT_SUCCESS.getCode(), ((SendAuth.Resp) resp).code));
            }
        } else {
            if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                EventBus.getDefault().post(new WxApiEvent(WxApiResult.USER_CANCEL.getCode()));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                EventBus.getDefault().post(new WxApiEvent(WxApiResult.APP_USER_DENIED.getCode()));
            } else {
                EventBus.getDefault().post(new WxApiEvent(WxApiResult.API_RESULT_FAIL.getCode(), resp.errStr));
            }
        }
        // The activity finishes after each reply, whatever its outcome.
        finish();
    }

}
