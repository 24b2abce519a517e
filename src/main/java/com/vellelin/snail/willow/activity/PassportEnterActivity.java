/*
 * Shows the passport entry screen: it sets the welcome texts, builds the agreement line with two
 * tappable coloured phrases, and routes login clicks. WeChat and verification-code login are both
 * blocked until the agreement checkbox is ticked. WeChat login gets an auth code through
 * WxLoginUtil and hands it to startWxLogin, which posts it to the server and, on success, stores
 * the user profile in LocalSpUtil and opens MainActivity. Agreeing to the terms records the
 * privacy flag and then initialises the third-party modules.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.vellelin.snail.adp.module.LocalSpUtil;
import com.vellelin.snail.adp.module.passport.PassportEventType;
import com.vellelin.snail.adp.module.passport.PassportSwitchActivity;
import com.vellelin.snail.adp.module.passport.UserModel;
import com.vellelin.snail.adp.utils.CommonRequest;
import com.vellelin.snail.adp.utils.FunctionUtil;
import com.vellelin.snail.adp.utils.HttpUtil;
import com.vellelin.snail.adp.utils.NetworkCallBack;
import com.vellelin.snail.adp.utils.ResParserUtil;
import com.vellelin.snail.adp.utils.ToastUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.WillowApplication;
import com.vellelin.snail.willow.weixin.WxLoginUtil;

import java.util.Map;

/**
 * @ Description APP登录注册切换界面
 */
public class PassportEnterActivity extends PassportSwitchActivity {

    /**
     * Type codes passed to setClickableSpan; each span's onClick compares against them to pick the
     * page it opens.
     */
    private static final int LINK_TYPE_PRIVACY = 1;//隐私政策
    private static final int LINK_TYPE_USERDEAL = 2;//用户协议
    /**
     * The offsets used in checkAutoLink are character indices into this exact string, so changing
     * the text means re-checking those offsets.
     */
    private static final String privacyContent = "我已阅读并同意 用户协议 和 隐私政策";//协议信息

    @Override
    public void userDefine() {
        tvWelcomeHeader.setTextAppearance(R.style.viewParent_headerText);
        tvWelcomeHeader.setText(R.string.welcome_words);
        tvWelcomeSub.setTextAppearance(R.style.viewParent_subText);
        tvWelcomeSub.setText(R.string.welcome_words_sub);
        //设置协议确认信息内容及部分文字点击逻辑
        tvPrivacyContent.setText(checkAutoLink());
        // LinkMovementMethod is what lets the ClickableSpans built in checkAutoLink receive taps;
        // without it the coloured words would not respond.
        tvPrivacyContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyContent.getPaint().setAntiAlias(true);
        // Taps on the text view send the read-deal event type to handleClickEvent; this override
        // acts only on the WeChat, verification-code and agree types, so any other type has no
        // effect here.
        tvPrivacyContent.setOnClickListener(view -> handleClickEvent(PassportEventType.PASSPORT_EVENT_READ_DEAL.getType()));
    }

    /**
     * @ Description 处理点击事件
     *
     * @param eventType：事件类型
     * */
    @Override
    public void handleClickEvent(int eventType) {
        // The three checks are separate ifs rather than else-ifs; each branch returns early only
        // when its own guard fails.
        if (eventType == PassportEventType.EVENT_WECHAT_LOGIN.getType()){
            if (!ckDealAggre.isChecked()){
                showToast("您需要先同意用户协议与隐私政策");
                return;
            }

            // Stops a second WeChat authorisation from starting when FunctionUtil reports a rapid
            // repeat tap; the repeat tap only shows a wait message.
            if (FunctionUtil.isFastDoubleClick()) {
                ToastUtil.show(this, "正在登录，请稍后~");
                return;
            }

            // On success WxLoginUtil passes the auth code to startWxLogin. A failure shows the
            // returned message, and concatenating it with an empty string turns a null message
            // into the text null. A missing WeChat app gets its own toast.
            WxLoginUtil.newInstance().setSuccess(this::startWxLogin).setFail((String msg) ->
                    showToast("" + msg)
            ).setNotInstalled(() -> showToast("还未安装微信，请先安装微信！")).login();
        }

        if (eventType == PassportEventType.EVENT_VCODE_LOGIN.getType()){//验证码登录
            if (!ckDealAggre.isChecked()){
                showToast("您需要先同意用户协议与隐私政策");
                return;
            }
            uploadUserAction("登录选择页面-验证码登录", "点击登录","");
            startActivityNoFinish(VerifyCodeSignInActivity.class);
        }

        // The privacy flag is written before the SDKs start, so the read state is saved even if
        // their initialisation throws.
        if (eventType == PassportEventType.EVENT_AGGRE_DEAL.getType()){//阅读并同意协议
            //记录已阅读隐私政策
            LocalSpUtil.setPrivacyRead(true);
            //执行第三方SDK的初始化操作
            WillowApplication.getInstance().initThirdPartyModules();
        }
    }

    /**
     * @ Description 微信登录
     *
     * */
    private void startWxLogin(String authCode){
        uploadUserAction("登录选择页面-微信登录", "点击登录","");
        // Starts from the common request parameters and adds the WeChat auth code under the key
        // authCode.
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("authCode",authCode);
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.post("https://api.example/api/willow/passport/wx/login", params, new NetworkCallBack() {
            @Override
            public void onSuccess(String res) {
                // runOnUiThread makes the parsing, storage and navigation run on the main thread,
                // whatever thread HttpUtil calls back on.
                runOnUiThread(() -> {
                    // parseBaseModel decides whether the response counts as success. If it does
                    // not, or the body cannot be parsed into a UserModel, the callback returns
                    // silently and the screen stays as it is.
                    if (parseBaseModel(res)) {
                        UserModel model = ResParserUtil.parseObjRes(res, UserModel.class);
                        if (model == null){
                            return;
                        }
                        LocalSpUtil.setLoginStatus(1);
                        LocalSpUtil.setUserId(String.valueOf(model.getId()));
                        String nickName = model.getNickName();
                        // An empty or null nickname falls back to the phone number, so a stored
                        // display name is still available.
                        LocalSpUtil.setNickName(TextUtils.isEmpty(nickName) ? model.getPhoneNum() : nickName);
                        LocalSpUtil.setPersonalSignature(model.getSignature());
                        LocalSpUtil.setAvatar(model.getPortrait());

                        //成功启动主页面
                        startSingleActivity(MainActivity.class);
                    }
                });
            }

            @Override
            public void onFailure(String res) {
                runOnUiThread(() -> {
                    // A failed request clears the stored user id and sets the guest nickname.
                    LocalSpUtil.setUserId("");
                    LocalSpUtil.setNickName("微录游客");
                    showToast("网络异常，登录失败，请稍后重试!");
                });
            }
        });
    }

    /**
     * @ Description 设置协议信息文字变色与点击事件
     *
     * @return ：文字变色处理后的内容
     * */
    private CharSequence checkAutoLink() {
        // 创建一个 SpannableStringBuilder对象
        SpannableStringBuilder content = new SpannableStringBuilder(privacyContent);

        // Traced on privacyContent, index 8 starts the four-character user-agreement phrase
        // (characters 8 to 11) and index 15 starts the privacy-policy phrase (15 to 18). The two
        // ranges do not overlap, so the order of these calls does not matter.
        setClickableSpan(content, 15, LINK_TYPE_PRIVACY);
        setClickableSpan(content, 8, LINK_TYPE_USERDEAL);

        return content;
    }

    /**
     * @ Description 设置协议信息文字变色与点击事件
     *
     * @param spannableStringBuilder：协议信息内容
     * @param start：点击的协议起点区间位置
     * @param type：协议类型
     * */
    private void setClickableSpan(SpannableStringBuilder spannableStringBuilder, int start, int type){
        // Both link phrases are four characters long and end is exclusive, so start 15 gives the
        // range 15 to 19.
        int end = start + 4;
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                if (type == LINK_TYPE_PRIVACY) {
                    intent.setClass(PassportEnterActivity.this, PrivacyPolicyActivity.class);
                }

                if (type == LINK_TYPE_USERDEAL) {
                    intent.setClass(PassportEnterActivity.this, UserDealActivity.class);
                }
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        // The ClickableSpan's updateDrawState does not call super, so it applies no link colour;
        // this ForegroundColorSpan supplies the colour over the same range.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#11CFC5")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

}
