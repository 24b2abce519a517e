/*
 * Runs account log-off. Back and cancel close the screen, while confirm sends a POST with the
 * basic request params plus the stored user id. The success and error callbacks both pass the raw
 * reply to the base class's two-argument handleData, flagged true or false. The one-argument
 * handleData parses the reply. On code 200 it resets each locally stored user field, calls
 * finishAllActivity and starts MainActivity. A null parse shows a retry toast, and any other code
 * does nothing visible.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.ActivityCollectorUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;

import java.util.Map;

public class PassportLogOffActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_logoff;
    }

    @Override
    protected void initView() {

        ImageView backBtn = findViewById(R.id.setting_logoff_back);//绑定了组件文件
        backBtn.setOnClickListener(view -> finish());//点击事件

        ButtonBgUi btnCancel = (ButtonBgUi)findViewById(R.id.setting_logoff_cancel);//绑定了组件文件
        btnCancel.setOnClickListener(view -> finish());//点击事件

        ButtonBgUi btnConfirm = (ButtonBgUi)findViewById(R.id.setting_logoff_confirm);//绑定了组件文件
        btnConfirm.setOnClickListener(view -> {
            logOff();
        });//点击事件
    }

    @Override
    protected void handleData(String response) {
        BaseResModel baseResModel = ResParserUtil.getResModel(response);
        if(baseResModel == null){
            showToast("网络异常，请稍后重试!");
            return;
        }
        // The stored fields are reset before MainActivity is started, so that screen opens with
        // -999 as the user id and a login status of 0 already saved.
        if(baseResModel.getCode() == 200){
            showToast("注销成功，感谢陪伴！");
            LocalSpUtil.setUserId(-999);
            LocalSpUtil.setLoginStatus(0);
            LocalSpUtil.setNickName("");
            LocalSpUtil.setUId("");
            LocalSpUtil.setVipEndTime("");
            LocalSpUtil.setIsVip(0);
            LocalSpUtil.setAvatar("");
            LocalSpUtil.setPersonalSignature("");
            LocalSpUtil.setPhone("");
            ActivityCollectorUtil.finishAllActivity();
            Intent intent = new Intent();
            intent.setClass(PassportLogOffActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }

    private void logOff() {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        // The user id is read from local storage when confirm is tapped, and it is reset only
        // after a reply with code 200.
        params.put("userId", LocalSpUtil.getUserId());
        HttpUtil.post("https://api.treehole.example/api/willow/passport/logoff", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                handleData(response, true);
            }

            @Override
            public void onError(String response) {
                handleData(response, false);
            }
        });
    }
}
