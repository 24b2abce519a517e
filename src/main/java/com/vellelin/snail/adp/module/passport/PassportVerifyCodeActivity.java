/*
 * Abstract screen for logging in with a verification code. It wires the close, phone, code,
 * get-code, sign-in and password-login views, and checks the inputs when a button is tapped. It
 * then posts them to endpoints that each subclass supplies through getVerifyCodeUrl and
 * getVCodeSignInUrl. The click handlers store the trimmed inputs in phoneNum and vCode, and the
 * request methods read them when they build their parameters. Network callbacks hop back to the UI
 * thread before showing toasts or firing events. A successful sign-in writes the user profile to
 * LocalSpUtil before handleLoginSuccess is called.
 */
package com.vellelin.snail.adp.module.passport;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * 验证码登录注册页面
 */
public abstract class PassportVerifyCodeActivity extends BaseActivity implements IPassportEvent {
    protected ImageView ivClose;
    protected ClearEditText etPhone;
    protected EditText etVcode;
    protected TimerButton timerButton;
    protected ButtonBgUi signInBtn;
    protected TextView tvGoPwdSignIn;
    /**
     * Written by the click handlers just before a request starts and read when that request builds
     * its parameters; the values are never cleared afterwards.
     */
    private String phoneNum;
    private String vCode;

    @Override
    protected int initLayout() {
        return R.layout.view_passport_verify_code;
    }

    @Override
    protected void initView() {
        ivClose = findViewById(R.id.passport_vcode_close);
        // Close and password-login taps are not handled here; they are passed on to
        // handleClickEvent as event-type codes.
        ivClose.setOnClickListener(view -> {
            handleClickEvent(PassportEventType.PASSPORT_EVENT_CLOSE.getType());
        });

        etPhone = findViewById(R.id.passport_vcode_phone);
        etVcode = findViewById(R.id.passport_vcode_vcode);
        timerButton = findViewById(R.id.passport_vcode_getvcode);
        timerButton.setOnClickListener(view -> {
            // requireNonNull throws rather than treating a missing Editable as empty. Emptiness is
            // checked before format, so a blank field gets its own message instead of the format
            // error.
            phoneNum = Objects.requireNonNull(etPhone.getText()).toString().trim();
            if (TextUtils.isEmpty(phoneNum)) {
                showToast("请填写手机号");
                return;
            }

            boolean validPhoneNum = VerifyUtil.isValidPhoneNum(phoneNum);
            if (!validPhoneNum) {
                showToast("手机号格式错误，请填写正确的手机号");
                return;
            }

            sendVerifyCode();
        });

        signInBtn = findViewById(R.id.passport_vcode_signin);
        signInBtn.setOnClickListener(view -> {
            phoneNum = Objects.requireNonNull(etPhone.getText()).toString().trim();
            if (TextUtils.isEmpty(phoneNum)) {
                showToast("请填写手机号");
                return;
            }
            vCode = etVcode.getText().toString().trim();
            if (TextUtils.isEmpty(vCode)) {
                showToast("请填写验证码");
                return;
            }
            vCodeSignIn();
        });
        tvGoPwdSignIn = findViewById(R.id.passport_go_pwd_signin);
        tvGoPwdSignIn.setOnClickListener(view -> {
            handleClickEvent(PassportEventType.PASSPORT_EVENT_LOGIN.getType());
        });

        // userDefine runs last, after every view has been found and given its listener, so it can
        // change any of them.
        userDefine();
    }

    private void sendVerifyCode() {
        // The shared basic parameters from CommonRequest are extended with the phone number and
        // the app name before posting.
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("phoneNum", phoneNum);
        params.put("appName", AppUtil.getAppName(this));
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.post(getVerifyCodeUrl(), params, new NetworkCallBack() {
            @Override
            public void onSuccess(String result) {
                // runOnUiThread makes sure the toast and handleClickEvent run on the UI thread,
                // whatever thread the callback arrives on.
                runOnUiThread(() -> {
                    // The get-code event and the success toast fire only when parseBaseModel
                    // accepts the response; otherwise nothing more happens here.
                    if (parseBaseModel(result)) {
                        handleClickEvent(PassportEventType.PASSPORT_EVENT_GET_VCODE.getType());
                        showToast("获取验证码成功!");
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                runOnUiThread(() -> {
                    // errorMsg is not shown; every failure shows the same generic message.
                    showToast("网络异常，请稍后重试!");
                });
            }
        });
    }

    private void vCodeSignIn() {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("phoneNum", phoneNum);
        params.put("vCode", vCode);
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.post(getVCodeSignInUrl(), params, new NetworkCallBack() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    if (parseBaseModel(result)) {
                        UserModel userModel = ResParserUtil.parseObjRes(result, UserModel.class);
                        // A null parse result ends the handler before any login state is written,
                        // so no partial session is stored.
                        if (userModel == null) {
                            return;
                        }
                        // Login state is stored before handleLoginSuccess so the subclass can read
                        // it. The id is stored as text, so an id of 42 is saved as "42".
                        LocalSpUtil.setLoginStatus(1);
                        LocalSpUtil.setUserId(String.valueOf(userModel.getId()));
                        String nickName = userModel.getNickName();
                        // A null or empty nickname is replaced by the user's phone number, so the
                        // stored display name is filled whenever the phone number is.
                        LocalSpUtil.setNickName(TextUtils.isEmpty(nickName) ? userModel.getPhoneNum() : nickName);
                        LocalSpUtil.setPersonalSignature(userModel.getSignature());
                        LocalSpUtil.setAvatar(userModel.getPortrait());
                        handleLoginSuccess();
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                runOnUiThread(() -> {
                    showToast("网络异常，请稍后重试!");
                });
            }
        });
    }

    /**
     * Subclasses supply both endpoints and the action after login; the URL getters are called
     * again for each request rather than cached.
     */
    public abstract String getVerifyCodeUrl();

    public abstract String getVCodeSignInUrl();

    public abstract void handleLoginSuccess();
}
