/*
 * Customizes the inherited passport sign-up screen: it supplies the sign-up and verification-code
 * URLs, closes on the close event, starts the timer button when a code is requested, and opens the
 * main screen after sign-up succeeds.
 */
package com.vellelin.snail.willow.activity;

import com.vellelin.snail.adp.module.passport.PassportEventType;
import com.vellelin.snail.adp.module.passport.PassportSignUpActivity;
import com.vellelin.snail.willow.R;

public class SignUpActivity extends PassportSignUpActivity {

    @Override
    public void userDefine() {

    }

    @Override
    public void handleClickEvent(int eventType) {
        if (eventType == PassportEventType.PASSPORT_EVENT_CLOSE.getType()) {
            finish();
            // Passing 0 as the enter animation means only the exit animation plays on this screen.
            overridePendingTransition(0, R.anim.activity_anim_out);
        }

        if (eventType == PassportEventType.PASSPORT_EVENT_GET_VCODE.getType()) {
            // timerButton is inherited from the passport base class.
            timerButton.start();
        }
    }

    @Override
    public void handleSignUpSuccess() {
        startSingleActivity(MainActivity.class);
    }

    @Override
    public String getSignUpUrl() {
        return "https://server.example/api/willow/passport/signup";
    }

    @Override
    public String getVerifyCodeUrl() {
        return "https://server.example/api/willow/passport/verify/code";
    }

}
