/*
 * Shows the login choice screen, where both the phone-code button and the WeChat button refuse to
 * proceed until the agreement checkbox is ticked. Ticking that box records that the privacy text
 * was read and starts the application's third-party modules. The WeChat path runs from
 * WxLoginUtil, which hands an authorization code to startWxLogin. That method posts the code to
 * the server, copies the returned user fields into LocalSpUtil and opens MainActivity. The
 * agreement sentence under the checkbox gets two clickable spans at fixed character offsets, which
 * open the policy and user-agreement screens.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.FunctionUtil;
import com.vellelin.adp.utils.HttpUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.NetworkCallBack;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.WillowApplication;
import com.vellelin.snail.willow.model.UserModel;
import com.vellelin.snail.willow.weixin.WxLoginUtil;

import java.util.Map;

public class LoginEnterActivity extends BaseActivity {

    // 手机号登录
    protected RelativeLayout verifyCodeBtn;
    // 微信登录
    protected RelativeLayout wechatCodeBtn;
    // 同意协议
    protected CheckBox ckDealAgree;
    // 同意文案
    protected TextView tvPrivacyContent;

    /**
     * The span offsets used in checkAutoLink depend on this exact text: characters 8–11 are 用户协议
     * and 15–18 are 隐私政策, so changing the wording means changing those offsets.
     */
    private static final String privacyContent = "我已阅读并同意 用户协议 和 隐私政策";

    private static final int LINK_TYPE_PRIVACY = 1;
    private static final int LINK_TYPE_DEAL = 2;

    @Override
    protected void initView() {
        verifyCodeBtn = findViewById(R.id.login_phone_btn);
        // The click handlers read ckDealAgree, which is only assigned further down. That works
        // because the lambdas run on a tap, after initView has finished.
        verifyCodeBtn.setOnClickListener(v -> {
            if (!ckDealAgree.isChecked()) {
                showToast("您需要先同意用户协议与隐私政策");
                return;
            }
            startActivityNoFinish(VerifyCodeSignInActivity.class);
        });

        wechatCodeBtn = findViewById(R.id.login_wx_btn);
        wechatCodeBtn.setOnClickListener(v -> {
            if (!ckDealAgree.isChecked()) {
                showToast("您需要先同意用户协议与隐私政策");
                return;
            }
            // When FunctionUtil reports a fast repeat tap, the tap is dropped with a toast before
            // another WeChat authorization is started.
            if (FunctionUtil.isFastDoubleClick()) {
                showToast("正在登录，请稍后~");
                return;
            }
            // 微信授权登录
            WxLoginUtil.newInstance().setSuccess(this::startWxLogin)
                    .setFail(s -> showToast("" + s))
                    .setNotInstalled(() -> showToast("还未安装微信，请先安装微信！"))
                    .login();
            uploadUserAction("登录选择页面-验证码登录", "点击登录", "");
        });

        ckDealAgree = findViewById(R.id.passport_basic_deal);
        ckDealAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Only the checked transition acts; unticking the box does not undo the stored
                // flag or the module initialization.
                LocalSpUtil.setPrivacyRead(true);
                WillowApplication.getInstance().initThirdPartyModules();
            }
        });

        tvPrivacyContent = findViewById(R.id.passport_basic_deal_text);
        tvPrivacyContent.setText(checkAutoLink());
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the two links would not react.
        tvPrivacyContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyContent.getPaint().setAntiAlias(true);

        uploadUserAction("登录选择页面", "进入", "登录选择");
    }

    private void startWxLogin(String code) {
        uploadUserAction("登录选择页面-微信登录", "点击登录", "");
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("authCode", code);

        // The callbacks switch to the UI thread with runOnUiThread before they touch views, show
        // toasts or start activities.
        new HttpUtil().post("https://willow.app.example/api/willow/passport/wx/login", params, new NetworkCallBack() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    if (parseBaseModel(response)) {
                        UserModel userModel = ResParserUtil.parseObjRes(response, UserModel.class);
                        // If the response passes parseBaseModel but carries no user object,
                        // nothing is stored and the screen stays open.
                        if (userModel == null) return;
                        LocalSpUtil.setLoginStatus(1);
                        LocalSpUtil.setUserId(userModel.getId());
                        String nickName = userModel.getNickName();
                        // When the nickname is empty, the phone number is stored as the display
                        // name instead.
                        LocalSpUtil.setNickName(TextUtils.isEmpty(nickName) ? userModel.getPhoneNum() : nickName);
                        LocalSpUtil.setPersonalSignature(userModel.getSignature());
                        LocalSpUtil.setAvatar(userModel.getPortrait());
                        LocalSpUtil.setUId(userModel.getUid());
                        LocalSpUtil.setBlackStatus(userModel.getStatus());

                        startSingleActivity(MainActivity.class);
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                runOnUiThread(() -> {
                    // On a network failure the stored user id is reset to 0 and the nickname to
                    // the guest label, leaving the app in a logged-out state.
                    LocalSpUtil.setUserId(0);
                    LocalSpUtil.setNickName("微录游客");
                    showToast("网络异常，登录失败，请稍后重试!");
                });
            }
        });
    }

    /**
     * 协议自动跳转处理
     */
    private CharSequence checkAutoLink() {
        SpannableStringBuilder spannableString = new
                SpannableStringBuilder(privacyContent);
        // Offset 15 covers 隐私政策 and offset 8 covers 用户协议; setClickableSpan spans four characters
        // from each offset.
        setClickableSpan(spannableString, 15, LINK_TYPE_PRIVACY);
        setClickableSpan(spannableString, 8, LINK_TYPE_DEAL);
        return spannableString;
    }

    private void setClickableSpan(SpannableStringBuilder spannableString, int index, int linkType) {
        // This is the exclusive end of the span, so every link is exactly four characters long;
        // for example, index 8 gives the range 8–12.
        int length = index + 4;
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                // The two checks select the target screen from linkType; an intent with neither
                // class set would have no target.
                if (linkType == LINK_TYPE_PRIVACY) {
                    intent.setClass(LoginEnterActivity.this, PrivacyPolicyActivity.class);
                }
                if (linkType == LINK_TYPE_DEAL) {
                    intent.setClass(LoginEnterActivity.this, UserDealActivity.class);
                }
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The underline is removed so the link shows only through the colour set by the
                // ForegroundColorSpan below.
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#11CFC5")), index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPAN_EXCLUSIVE_INCLUSIVE would extend the click area over text inserted at the span's
        // end; the builder is never edited after this point.
        spannableString.setSpan(clickableSpan, index, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_login_enter;
    }
}
