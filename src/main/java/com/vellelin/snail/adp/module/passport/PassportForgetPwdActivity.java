/*
 * Provides the base screen for resetting a password with a phone number and a verification code.
 * initView binds the views. The code button checks the phone number and posts to getVerifyCodeUrl.
 * The submit button checks the phone number, the code and the password before posting to
 * getModifyPwdUrl. The click handlers first copy the entered text into fields, because both
 * request methods read those fields rather than the views. Subclasses supply the two URLs and the
 * action taken after a successful reset, and userDefine runs last.
 */
package com.vellelin.snail.adp.module.passport;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.snail.adp.R;
import com.vellelin.snail.adp.base.BaseActivity;
import com.vellelin.snail.adp.module.widget.button.TimerButton;
import com.vellelin.snail.adp.module.widget.edittext.ClearEditText;
import com.vellelin.snail.adp.utils.AppUtil;
import com.vellelin.snail.adp.utils.CommonRequest;
import com.vellelin.snail.adp.utils.HttpUtil;
import com.vellelin.snail.adp.utils.NetworkCallBack;
import com.vellelin.snail.adp.utils.VerifyUtil;

import java.util.Map;
import java.util.Objects;

public abstract class PassportForgetPwdActivity extends BaseActivity implements IPassportEvent {

    protected ImageView ivBack;

    protected ClearEditText etPhone;

    protected EditText etVcode;

    protected ClearEditText etPwd;

    protected ButtonBgUi submitBtn;

    protected TimerButton timerButton;


    /**
     * The click handlers fill these from the input boxes just before a request; sendVerifyCode and
     * modifyPwd read them from here.
     */
    private String phoneNum;

    private String password;

    private String vCode;

    @Override
    protected int initLayout() {
        return R.layout.view_passport_forget_pwd;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.passport_forget_pwd_close);
        // Closing is reported to handleClickEvent as type 0 rather than finishing the screen here.
        ivBack.setOnClickListener(view -> handleClickEvent(PassportEventType.PASSPORT_EVENT_CLOSE.getType()));

        etPhone = findViewById(R.id.passport_forget_pwd_phone);
        etPwd = findViewById(R.id.passport_forget_pwd_inputpwd);
        etVcode = findViewById(R.id.passport_forget_pwd_vcode);

        submitBtn = findViewById(R.id.passport_forget_pwd_submit);
        submitBtn.setOnClickListener(view -> {
            //校验手机号
            phoneNum = Objects.requireNonNull(etPhone.getText()).toString().trim();
            // Checks run in the order phone, code, password and stop at the first failure with a
            // toast, so each tap shows at most one message.
            if (TextUtils.isEmpty(phoneNum)) {
                showToast("请填写手机号");
                return;
            }
            if (!VerifyUtil.isValidPhoneNum(phoneNum)) {
                showToast("手机号格式错误，请填写正确的手机号");
                return;
            }

            //校验验证码
            vCode = Objects.requireNonNull(etVcode.getText()).toString().trim();
            if (TextUtils.isEmpty(vCode)) {
                showToast("请填写验证码");
                return;
            }

            //校验密码
            password = Objects.requireNonNull(etPwd.getText()).toString().trim();
            if (TextUtils.isEmpty(password)) {
                showToast("请填写密码");
                return;
            }
            // Length is counted after trimming. For example, "  abc123  " trims to 6 characters
            // and passes, while "abc12" has 5 and fails.
            if ((password.length() < 6 || password.length() > 16)) {
                showToast("密码长度需要在6-16之间");
                return;
            }
            modifyPwd();
        });
        timerButton = findViewById(R.id.passport_forget_pwd_getvcode);
        // Requesting a code needs only a valid phone number; the code and password boxes are not
        // read.
        timerButton.setOnClickListener(view -> {
            //校验手机号
            phoneNum = Objects.requireNonNull(etPhone.getText()).toString().trim();
            if (TextUtils.isEmpty(phoneNum)) {
                showToast("请填写手机号");
                return;
            }
            if (!VerifyUtil.isValidPhoneNum(phoneNum)) {
                showToast("手机号格式错误，请填写正确的手机号");
                return;
            }
            sendVerifyCode();
        });

        //用户自定义部分
        userDefine();
    }


    /**
     * 请求获取验证码接口
     */
    private void sendVerifyCode() {
        // Starts from the shared basic parameters and adds the phone number and the app name.
        Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("phoneNum", phoneNum);
        map.put("appName", AppUtil.getAppName(this));

        HttpUtil httpUtil = new HttpUtil();
        httpUtil.post(getVerifyCodeUrl(), map, new NetworkCallBack() {
            @Override
            public void onSuccess(String str) {
                // The reply is handled inside runOnUiThread because it shows toasts and reports an
                // event.
                runOnUiThread(() -> {
                    if (parseBaseModel(str)) {
                        // Event type 4 is reported only when parseBaseModel accepts the reply, so
                        // a subclass reacts only to a successful send.
                        handleClickEvent(PassportEventType.PASSPORT_EVENT_GET_VCODE.getType());
                        showToast("获取验证码成功!");
                    }
                });
            }

            @Override
            public void onFailure(String str) {
                // Any transport failure shows the same network message; the failure text in str is
                // not shown.
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }


    /**
     * 修改密码
     */
    private void modifyPwd() {
        // Sends the phone number, code and new password in one request, taken from the fields that
        // the submit handler just set.
        Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("phoneNum", phoneNum);
        map.put("vCode", vCode);
        map.put("password", password);

        HttpUtil httpUtil = new HttpUtil();
        httpUtil.post(getModifyPwdUrl(), map, new NetworkCallBack() {
            @Override
            public void onSuccess(String str) {
                runOnUiThread(() -> {
                    if (parseBaseModel(str)) {
                        showToast("修改密码成功，请重新登录!");
                        // Runs after the success toast, and only when parseBaseModel accepts the
                        // reply.
                        handleModifySuccess();
                    }
                });
            }

            @Override
            public void onFailure(String str) {
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }


    /**
     * Address of the code request; it is read on each tap of the code button.
     */
    public abstract String getVerifyCodeUrl();

    public abstract String getModifyPwdUrl();

    public abstract void handleModifySuccess();

}
