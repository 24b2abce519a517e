/*
 * Shows the splash screen. If privacy was already accepted, it refreshes the user profile into
 * LocalSpUtil and starts a timer that opens MainActivity after two one-second ticks. Otherwise a
 * privacy popup must be agreed, which saves the flag and starts that same flow, or closed, which
 * finishes the screen. duration and timer are shared between the timer task and onDestroy.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.UserModel;
import com.vellelin.snail.willow.utils.CustomPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 欢迎页，启动页
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * 倒计时 用到的 定时器
     */
    private final Timer timer = new Timer();
    private BasePopupView popupView;
    /**
     * 计时时长：2s
     */
    private int duration = 2;

    /**
     * Ticks are posted to the UI thread so duration only changes there. Started with a 1000 ms
     * delay and period, duration goes 2 to 1 at one second and 1 to 0 at two seconds; 0 is below
     * 1, so the timer stops and navigation happens.
     */
    private final TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(() -> {
                duration--;
                if (duration < 1) {
                    timer.cancel();
                    goToMainActivity();
                }
            });
        }
    };

    @Override
    protected int initLayout() {
        isNeedFullScreen = true;
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        if (LocalSpUtil.getPrivacyRead()) {
            doAfterPrivacyRead();
        } else {
            doAfterRefusePrivacy();
        }
    }

    private void doAfterPrivacyRead() {
        getUserInfo();
        // The countdown starts alongside the profile request and does not wait for its response.
        timer.schedule(task, 1000, 1000);
    }

    private void doAfterRefusePrivacy() {
        // Outside touches and back press are both blocked, so only the close or agree buttons end
        // this popup.
        popupView = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .asCustom(new CustomPopupView(
                        this,
                        new CustomPopupView.OnPopClickListener() {
                            @Override
                            public void onClose() {
                                popupView.dismiss();
                                finish();
                            }

                            @Override
                            public void onAgree() {
                                LocalSpUtil.setPrivacyRead(true);
                                popupView.dismiss();
                                doAfterPrivacyRead();
                            }
                        }));
        popupView.show();
    }

    private void goToMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.activity_anim_in, R.anim.activity_anim_out);
    }

    private void getUserInfo() {
        // Visitors have no profile to fetch, so no request is made.
        if (isVisitorUser()) {
            return;
        }

        HttpUtil.post("https://api.example/api/willow/passport/userInfo", CommonRequest.getBasicParams(this), new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String responseBody) {
                handleData(responseBody, true);
            }

            @Override
            public void onError(String runtimeInfo) {
                handleData(runtimeInfo, false);
            }
        });
    }

    @Override
    protected void handleData(String response) {
        // A null model marks the user logged out with status 0. Otherwise each profile field is
        // copied into LocalSpUtil and the status is set to 1.
        UserModel userModel = ResParserUtil.parseObjRes(response, UserModel.class);
        if (null == userModel) {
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a pending tick from opening MainActivity after this screen is
        // gone. A second cancel after the countdown has no effect.
        timer.cancel();
    }
}
