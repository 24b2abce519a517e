/*
 * Entry screen offering phone-code and WeChat login, both blocked until the agreement checkbox is
 * ticked. Ticking it records that the privacy notice was read and starts the app's third-party
 * modules. The WeChat path gets an auth code from WxLoginUtil and posts it in startWxLogin. The
 * reply reaches handleData through the base class, which saves the profile and opens MainActivity.
 * The agreement line is a spannable string whose two linked phrases open the policy and agreement
 * screens.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.FunctionUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.third.weixin.WxLoginUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.WillowApplication;
import com.vellelin.snail.willow.model.UserModel;

import java.util.Map;

public class PassportLoginEnterActivity extends BaseActivity {
    protected RelativeLayout verifyCodeBtn;
    protected RelativeLayout wechatCodeBtn;

    protected CheckBox ckDealAgree;
    protected TextView tvPrivacyContent;
    /**
     * The span offsets in checkAutoLink depend on this exact text; changing it means recounting
     * them.
     */
    private static final String privacyContent = "我已阅读并同意 用户协议 和 隐私政策";
    private static final int LINK_TYPE_PRIVACY = 1;
    private static final int LINK_TYPE_DEAL = 2;

    @Override
    protected int initLayout() {
        return R.layout.activity_login_enter;
    }

    @Override
    protected void initView() {
        verifyCodeBtn = (RelativeLayout)findViewById(R.id.login_phone_btn);
        verifyCodeBtn.setOnClickListener(view -> {
            // ckDealAgree is assigned further down in initView, but clicks only run after initView
            // returns, so it is set by then.
            if (!ckDealAgree.isChecked()) {
                showToast("您需要先同意用户协议与隐私政策");
                return;
            }
            startActivityNoFinish(PassportCodeLoginActivity.class);
        });

        wechatCodeBtn = (RelativeLayout)findViewById(R.id.login_wx_btn);
        wechatCodeBtn.setOnClickListener(view -> {
            if (!ckDealAgree.isChecked()) {
                showToast("您需要先同意用户协议与隐私政策");
                return;
            }
            // A second tap inside the FunctionUtil interval shows a wait message instead of
            // starting another WeChat authorization.
            if(FunctionUtil.isFastDoubleClick()){
                showToast("正在登录，请稍后~");
                return;
            }
            WxLoginUtil.newInstance()
                    .setSuccess(code-> startWxLogin(code))
                    .setFail(msg-> showToast("" + msg))
                    .setNotInstalled(()-> showToast("还未安装微信，请先安装微信！"))
                    .login();
        });

        ckDealAgree = findViewById(R.id.passport_basic_deal);
        ckDealAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unticking does nothing, so the read flag and the module start stay in effect once
            // set.
            if (isChecked) {
                LocalSpUtil.setPrivacyRead(true);
                WillowApplication.getInstance().initThirdPartyModules();
            }
        });

        tvPrivacyContent = findViewById(R.id.passport_basic_deal_text);
        tvPrivacyContent.setText(checkAutoLink());
        // 开始响应文本中的链接事件～否则点击无反应
        tvPrivacyContent.setMovementMethod(LinkMovementMethod.getInstance());
        // 文本抗锯齿
        tvPrivacyContent.getPaint().setAntiAlias(true);
    }

    @Override
    protected void handleData(String response) {
        UserModel userModel = ResParserUtil.parseObjRes(response, UserModel.class);
        // Unlike the code login screen, a failed WeChat login only clears the login status and
        // shows no message.
        if(userModel == null){
            LocalSpUtil.setLoginStatus(0);
            return;
        }
        LocalSpUtil.setUserId(userModel.getUserId());
        LocalSpUtil.setNickName(userModel.getNickName());
        LocalSpUtil.setAvatar(userModel.getPortrait());
        LocalSpUtil.setPersonalSignature(userModel.getSignature());
        LocalSpUtil.setUId(userModel.getUid());
        LocalSpUtil.setLoginStatus(1);
        LocalSpUtil.setIsVip(userModel.getIsVip());
        LocalSpUtil.setVipEndTime(userModel.getVipEndTime());
        LocalSpUtil.setPhone(userModel.getPhoneNum());

        startSingleActivity(MainActivity.class);
    }

    private void startWxLogin(String authCode) {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("authCode", authCode);
        HttpUtil.post("https://api.treehole.example/api/willow/passport/wx/login", params, new HttpUtil.IHttpCallback() {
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

    private CharSequence checkAutoLink() {
        // 超链接文本
        SpannableStringBuilder builder = new SpannableStringBuilder(privacyContent);
        // Offsets count characters in privacyContent: the user-agreement phrase sits at 8 to 11
        // and the privacy-policy phrase at 15 to 18, each four characters long.
        setClickableSpan(builder, 15, LINK_TYPE_PRIVACY);
        setClickableSpan(builder, 8, LINK_TYPE_DEAL);
        return builder;
    }

    private void setClickableSpan(SpannableStringBuilder builder, int startIndex,
                                  int linkType) {
        // The end is exclusive, so start 15 gives the range 15 to 19, which covers exactly the
        // four characters of the link.
        int endIndex = startIndex + 4;
        // 可点击事件
        ClickableSpan typeClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                // Only the two declared link types are passed in, so one of these branches always
                // sets the target.
                if(linkType == LINK_TYPE_PRIVACY) {
                    intent.setClass(PassportLoginEnterActivity.this,PrivacyPolicyActivity.class);//界面跳转
                }
                if(linkType == LINK_TYPE_DEAL) {
                    intent.setClass(PassportLoginEnterActivity.this,UserDealActivity.class);//界面跳转
                }
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 去除下划线
            }
        };
        // 修改可点击文本的颜色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#11CFC5")),
                startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The click span is inclusive at its end while the colour span is exclusive. Text inserted
        // right after a link would therefore join the clickable range but not take the colour.
        builder.setSpan(typeClick, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

}
