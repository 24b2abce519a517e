/*
 * Confirms and carries out account deletion. Back and cancel just close the screen; confirm posts
 * the basic request parameters plus the stored user id to the logoff endpoint. Replies are handled
 * on the UI thread. A 200 code clears the locally stored login data, finishes all tracked
 * activities and opens the login screen. A network failure or an unparseable reply shows a retry
 * toast.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.utils.ActivityCollectorUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.HttpUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.NetworkCallBack;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;

import java.util.Map;

public class LogOffActivity extends BaseActivity {

    @Override
    protected void initView() {
        ((ImageView) findViewById(R.id.setting_logoff_back)).setOnClickListener(view -> finish());
        ((ButtonBgUi) findViewById(R.id.setting_logoff_cancel)).setOnClickListener(view -> finish());
        ((ButtonBgUi) findViewById(R.id.setting_logoff_confirm)).setOnClickListener(view -> logOff());
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_logoff;
    }

    /**
     * 注销账号，网络请求
     */
    private void logOff(){
        Map<String, Object> map = CommonRequest.getBasicParams(this);
        // put replaces any userId the basic params may already hold.
        map.put("userId", LocalSpUtil.getUserId());
        HttpUtil utils = new HttpUtil();
        String url = getLogOffUrl();
        utils.post(url, map, new NetworkCallBack() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    // 解析返回结果
                    BaseResModel baseResModel = ResParserUtil.getResModel(response);
                    // A null model means the reply could not be parsed, so it gets the same toast
                    // as a network failure.
                    if (baseResModel == null){
                        showToast("网络异常，请稍后重试!");
                        return;
                    }

                    // Any other code shows nothing and leaves the local login data untouched.
                    if (baseResModel.getCode() == 200){
                        showToast("注销成功，感谢陪伴！");
                        // Login status, user id, nickname and UId are reset before the activity
                        // stack is closed, so the login screen opens with no stored session.
                        LocalSpUtil.setLoginStatus(0);
                        LocalSpUtil.setUserId(0);
                        LocalSpUtil.setNickName("");
                        LocalSpUtil.setUId("");
                        ActivityCollectorUtil.finishAllActivity();
                        Intent intent = new Intent();
                        intent.setClass(LogOffActivity.this, LoginEnterActivity.class);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                runOnUiThread(() -> {
                    showToast("网络异常，请稍后重试!");
                });
            }
        });
    }

    /**
     * 获取注销账号API
     */
    private String getLogOffUrl(){
        return "https://api.diary.example/api/willow/passport/logoff";
    }

}
