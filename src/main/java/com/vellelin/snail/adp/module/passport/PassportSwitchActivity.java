/*
 * Provides the base screen where the user picks code login or WeChat login and accepts the
 * agreement. Each choice is only reported to handleClickEvent as an event type, which leaves the
 * action to the subclass. userDefine runs after the views are bound, and then entry into the page
 * is recorded.
 */
package com.vellelin.snail.adp.module.passport;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellelin.snail.adp.R;
import com.vellelin.snail.adp.base.BaseActivity;

public abstract class PassportSwitchActivity extends BaseActivity implements IPassportEvent {

    protected TextView tvWelcomeHeader;

    protected TextView tvWelcomeSub;

    protected RelativeLayout verifyCodeBtn;

    protected RelativeLayout wechatCodeBtn;

    protected CheckBox ckDealAggre;

    protected TextView tvPrivacyContent;

    @Override
    protected int initLayout() {
        return R.layout.view_passport_switch;
    }

    @Override
    protected void initView() {
        tvWelcomeHeader = findViewById(R.id.passport_welcome_header);
        tvWelcomeSub = findViewById(R.id.passport_welcome_sub);

        verifyCodeBtn = findViewById(R.id.login_phone_btn);
        verifyCodeBtn.setOnClickListener(view -> handleClickEvent(PassportEventType.EVENT_VCODE_LOGIN.getType()));
        wechatCodeBtn = findViewById(R.id.login_wx_btn);
        wechatCodeBtn.setOnClickListener(view -> handleClickEvent(PassportEventType.EVENT_WECHAT_LOGIN.getType()));

        ckDealAggre = findViewById(R.id.passport_basic_deal);
        // Only checking the box reports event 3; unchecking it reports nothing, so a subclass that
        // tracks consent must read the box state itself.
        ckDealAggre.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                handleClickEvent(PassportEventType.EVENT_AGGRE_DEAL.getType());
            }
        });
        // The privacy text view is only bound here; its content and clicks are left to the
        // subclass.
        tvPrivacyContent = findViewById(R.id.passport_basic_deal_text);

        //用户自定义部分
        userDefine();

        uploadUserAction("登录选择页面", "进入", "登录选择");
    }


}
