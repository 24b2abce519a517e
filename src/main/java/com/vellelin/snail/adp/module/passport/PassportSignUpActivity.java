/*
 * Drives a phone-number sign-up screen: it binds the layout's views, checks the typed phone
 * number, verification code and password, and posts them to a server. Subclasses supply both
 * endpoint URLs and decide what happens once sign-up succeeds. The click handlers write phoneNum,
 * vCode and password into fields that signUp and sendVerifyCode then read, so those methods work
 * only after a handler has filled them. A successful sign-up response is saved as the local login
 * state before handleSignUpSuccess runs.
 */
package com.vellelin.snail.adp.module.passport;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.snail.adp.R;
import com.vellelin.snail.adp.base.BaseActivity;
import com.vellelin.snail.adp.module.LocalSpUtil;
import com.vellelin.snail.adp.module.widget.button.TimerButton;
import com.vellelin.snail.adp.module.widget.edittext.ClearEditText;
import com.vellelin.snail.adp.utils.AppUtil;
import com.vellelin.snail.adp.utils.CommonRequest;
import com.vellelin.snail.adp.utils.HttpUtil;
import com.vellelin.snail.adp.utils.NetworkCallBack;
import com.vellelin.snail.adp.utils.ResParserUtil;
import com.vellelin.snail.adp.utils.VerifyUtil;

import java.util.Map;
import java.util.Objects;

public abstract class PassportSignUpActivity extends BaseActivity implements IPassportEvent {

    protected ClearEditText etPhone;
    protected ClearEditText etPassword;
    protected EditText etVCode;

    protected ButtonBgUi signUpBtn;
    protected TimerButton timerButton;
    protected ImageView ivClose;

    /**
     * Last values read from the inputs by a click handler; the request builders below send
     * whatever these hold at call time.
     */
    private String phoneNum;
    private String password;
    private String vCode;

    @Override
    protected int initLayout() {
        return R.layout.view_passport_signup;
    }

    @Override
    protected void initView() {

        etPhone = (ClearEditText)findViewById(R.id.passport_signup_phone);
        etPassword = (ClearEditText)findViewById(R.id.passport_signup_inputpwd);
        etVCode = (EditText)findViewById(R.id.passport_signup_vcode);
        signUpBtn = (ButtonBgUi)findViewById(R.id.passport_signup_submit);
        // Checks run in a fixed order and stop at the first failure with a toast: empty phone,
        // phone format, empty code, empty password, then password length; signUp is reached only
        // when all of them pass.
        signUpBtn.setOnClickListener(view -> {
            phoneNum = Objects.requireNonNull(etPhone.getText()).toString().trim();
            if (TextUtils.isEmpty(phoneNum)) {
                showToast("请填写手机号");
                return;
            }
            if (VerifyUtil.isValidPhoneNum(phoneNum)) {
                vCode = Objects.requireNonNull(etVCode.getText()).toString().trim();
                if (TextUtils.isEmpty(vCode)) {
                    showToast("请填写验证码");
                    return;
                }
                password = Objects.requireNonNull(etPassword.getText()).toString().trim();
                if (TextUtils.isEmpty(password)) {
                    showToast("请填写密码");
                    return;
                }
                // Length is counted after trim, so "12345" (5 characters) is rejected while a
                // 16-character password passes; leading and trailing spaces never count toward the
                // limit.
                if (password.length() < 6 || password.length() > 16) {
                    showToast("密码长度需要在6-16之间");
                    return;
                }
                signUp();
            } else {
                showToast("手机号格式错误，请填写正确的手机号");
            }

        });
        timerButton = (TimerButton)findViewById(R.id.passport_signup_getvcode);
        // Requesting a code needs only a valid phone number; the 1 passed on is sent to the server
        // as the isRegister field.
        timerButton.setOnClickListener(view -> {
            phoneNum = Objects.requireNonNull(etPhone.getText()).toString().trim();
            if (TextUtils.isEmpty(phoneNum)) {
                showToast("请填写手机号");
                return;
            }
            if (VerifyUtil.isValidPhoneNum(phoneNum)) {
                sendVerifyCode(1);
            } else {
                showToast("手机号格式错误，请填写正确的手机号");
            }
        });

        ivClose = (ImageView)findViewById(R.id.passport_signup_close);
        ivClose.setOnClickListener(view -> {
            handleClickEvent(PassportEventType.PASSPORT_EVENT_CLOSE.getType());
        });

        // Hook for subclasses, run after the shared views and listeners are set up so it can
        // adjust them.
        userDefine();

        uploadUserAction("注册页面", "进入", "nothing");
    }

    private void signUp() {

        final String url = getSignUpUrl();
        Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("phoneNum", phoneNum);
        map.put("vCode", vCode);
        map.put("password", password);

        HttpUtil httpUtil = new HttpUtil();
        httpUtil.post(url, map, new NetworkCallBack() {
            @Override
            public void onSuccess(String response) {
                // The response is handled on the UI thread because it shows toasts and calls back
                // into the activity.
                runOnUiThread(() -> {
                    // Stops silently when parseBaseModel rejects the response or the body does not
                    // parse to a UserModel; nothing is saved in either case.
                    if (!parseBaseModel(response)) {
                        return;
                    }

                    UserModel user = ResParserUtil.parseObjRes(response, UserModel.class);
                    if (user == null) {
                        return;
                    }

                    //注册获取用户信息成功
                    LocalSpUtil.setLoginStatus(1);
                    LocalSpUtil.setUserId(String.valueOf(user.getId()));
                    String nickName = user.getNickName();
                    // When the nickname is empty the phone number is stored as the display name
                    // instead.
                    LocalSpUtil.setNickName(TextUtils.isEmpty(nickName) ? user.getPhoneNum() : nickName);
                    LocalSpUtil.setPersonalSignature(user.getSignature());
                    LocalSpUtil.setAvatar(user.getPortrait());

                    // Called only after every user field has been written, so subclass code runs
                    // against the saved user.
                    handleSignUpSuccess();
                });
            }

            @Override
            public void onFailure(final String error) {
                runOnUiThread(() -> {
                    showToast("网络异常，请稍后重试!");
                });
            }
        });
    }
    /**
     * Endpoint that receives phoneNum, vCode and password together with the basic request
     * parameters.
     */
    public abstract String getSignUpUrl();

    private void sendVerifyCode(int type) {
        final String url = getVerifyCodeUrl();
        Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("phoneNum", phoneNum);
        map.put("appName", AppUtil.getAppName(this));
        map.put("isRegister", type);

        HttpUtil httpUtil = new HttpUtil();
        httpUtil.post(url, map, new NetworkCallBack() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    if (!parseBaseModel(response)) {
                        return;
                    }
                    // Only a successful response raises the get-code event; a network failure
                    // shows a toast and raises nothing.
                    handleClickEvent(PassportEventType.PASSPORT_EVENT_GET_VCODE.getType());
                    showToast("获取验证码成功!");
                });
            }

            @Override
            public void onFailure(final String error) {
                runOnUiThread(() -> {
                    showToast("网络异常，请稍后重试!");
                });
            }
        });
    }

    /**
     * Endpoint that receives phoneNum, appName and isRegister together with the basic request
     * parameters.
     */
    public abstract String getVerifyCodeUrl();

    public abstract void handleSignUpSuccess();
}
