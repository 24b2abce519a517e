package com.vellelin.snail.willow.wxapi;

import android.os.Bundle;

import com.vellelin.snail.third.pay.wxpay.WxPayMsg;
import com.vellelin.snail.willow.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat answers a payment here; the answer goes on to the VIP screen as a {@link WxPayMsg}.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_result);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WxPayMsg(resp.errCode));
        }
        finish();
    }

}
