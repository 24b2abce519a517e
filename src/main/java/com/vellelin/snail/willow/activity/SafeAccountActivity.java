/*
 * Shows the bound phone number for the signed-in user, fetched from the userInfo endpoint with the
 * stored user id. The fetch runs from onResume, so it repeats on first display and after each
 * return, including from BindPhoneActivity, which the phone row opens.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.UserModel;

import java.util.Map;

/**
 * 账号和安全 展示页
 */

public class SafeAccountActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvBindPhone;

    @Override
    protected int initLayout() {
        return R.layout.activity_safe_account;
    }

    @Override
    protected void initView() {
        ImageView ivBack=findViewById(R.id.safe_account_back);
        ivBack.setOnClickListener(this);
        tvBindPhone=findViewById(R.id.safe_account_bind_phone);
        tvBindPhone.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.safe_account_back){
            finish();
        }
        if (view.getId()==R.id.safe_account_bind_phone){
            Intent intent=new Intent();
            intent.setClass(this, BindPhoneActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Adds userId from local storage to the basic request params before posting.
     */
    private void getUserInfo() {
        Map<String,Object> params=CommonRequest.getBasicParams(SafeAccountActivity.this);
        params.put("userId", LocalSpUtil.getUserId());
        HttpUtil.post("https://notes.example/api/willow/passport/userInfo",params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Parsing runs on the UI thread because it ends in a view update. A failed base
                // parse, a null user or an empty phone number each leave the row's text untouched.
                SafeAccountActivity.this.runOnUiThread(()->{
                    boolean parseSuc=parseBaseModel(response);
                    if (!parseSuc){
                        return;
                    }
                    UserModel user = ResParserUtil.parseObjRes(response, UserModel.class);
                    if (user==null) {
                        return;
                    }
                    String phone=user.getPhoneNum();
                    if (!TextUtils.isEmpty(phone)){
                        tvBindPhone.setText(phone);
                    }
                });
            }
            @Override
            public void onError(String response) {
                // Transport failures only show a toast; whatever the row showed before stays.
                SafeAccountActivity.this.runOnUiThread(()->showToast("网络异常，请稍后重试!"));
            }
        });
    }

    @Override
    protected void handleData(String response) {

    }
}
