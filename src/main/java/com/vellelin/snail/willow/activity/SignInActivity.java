/*
 * Customizes an inherited password sign-in screen. At the userDefine hook it removes itself from
 * ActivityCollectorUtil's tracking, then routes three event types: close, forgot password and
 * switch to code login. After a successful login it opens MainActivity through
 * startSingleActivity, and it supplies a constant login address.
 */
package com.vellelin.snail.willow.activity;

import com.vellelin.snail.adp.module.passport.PassportEventType;
import com.vellelin.snail.adp.module.passport.PassportSignInActivity;
import com.vellelin.snail.adp.utils.ActivityCollectorUtil;
import com.vellelin.snail.willow.R;

/**
 * @ Description 登录模块
 */
public class SignInActivity extends PassportSignInActivity {

    @Override
    public void userDefine() {
        //从页面管理集合中移除当前界面
        ActivityCollectorUtil.removeActivity(this);
    }

    /**
     * @ Description 处理点击事件
     *
     * @param eventType：事件类型
     * */
    @Override
    public void handleClickEvent(int eventType) {
        // Close finishes with only the exit animation and no enter animation.
        if (eventType == PassportEventType.PASSPORT_EVENT_CLOSE.getType()){
            finish();
            overridePendingTransition(0, R.anim.activity_anim_out);
        }

        // The non-finishing launcher is used here, unlike the code-login switch below.
        // ForgetPwdActivity finishes itself after a successful change.
        if (eventType == PassportEventType.PASSPORT_EVENT_FORGET_PWD.getType()){//忘记密码
            startActivityNoFinish(ForgetPwdActivity.class);
        }

        if (eventType == PassportEventType.PASSPORT_EVENT_VCODE_PAGE.getType()){
            // The finishing launcher is used when switching to the verification-code sign-in
            // screen.
            startActivityWithFinish(VerifyCodeSignInActivity.class);
        }
    }

    /**
     * @ Description 请求登录成功后界面跳转
     *
     * */
    @Override
    public void handleLoginSuccess() {
        //成功启动主页面
        startSingleActivity(MainActivity.class);
    }

    /**
     * @ Description 获取请求链接地址
     *
     * */
    @Override
    public String getLoginUrl() {
        return "https://api.example/api/willow/passport/login";
    }

}
