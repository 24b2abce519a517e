/*
 * Customizes an inherited forgot-password screen: the close event finishes it with only an exit
 * animation, a verification-code request starts the inherited timerButton countdown, and a
 * successful change finishes the screen. It also supplies two constant request addresses.
 */
package com.vellelin.snail.willow.activity;

import com.vellelin.snail.adp.module.passport.PassportEventType;
import com.vellelin.snail.adp.module.passport.PassportForgetPwdActivity;
import com.vellelin.snail.willow.R;

/**
 * @ Description App忘记密码模块
 */
public class ForgetPwdActivity extends PassportForgetPwdActivity {

    @Override
    public void userDefine() {

    }

    /**
     * @ Description 处理点击事件
     *
     * @param eventType：事件类型
     * */
    @Override
    public void handleClickEvent(int eventType) {
        // These are separate checks, and an event type that matches neither is ignored.
        if (eventType == PassportEventType.PASSPORT_EVENT_CLOSE.getType()){
            finish();
            // The 0 means no enter animation. The call must follow finish() directly for the exit
            // animation to apply.
            overridePendingTransition(0, R.anim.activity_anim_out);
        }

        // This method only starts the countdown and sends no request itself.
        if (eventType == PassportEventType.PASSPORT_EVENT_GET_VCODE.getType()){
            //启动验证码按钮定时器
            timerButton.start();
        }
    }

    /**
     * @ Description 密码修改成功，实现逻辑
     *
     * */
    @Override
    public void handleModifySuccess() {
        //密码修改成功，返回登录页
        finish();
    }

    /**
     * @ Description 获取修改密码的请求链接
     *
     * @return ：修改密码链接
     * */
    @Override
    public String getModifyPwdUrl() {
        return "https://api.example/api/willow/passport/forget/pwd";
    }

    /**
     * @ Description 获取验证码请求链接
     *
     * @return ：获取验证码请求链接
     * */
    @Override
    public String getVerifyCodeUrl() {
        return "https://api.example/api/willow/passport/verify/code";
    }

}
