/*
 * Provides the base screen for password login by phone number. The sign-in button checks that the
 * phone number is present and well formed and that the password is not empty, then login posts
 * both to getLoginUrl. When the reply is accepted, the user record is parsed and the login state
 * and profile are saved through LocalSpUtil before handleLoginSuccess runs. The forget-password
 * and code-login links only report events through handleClickEvent, which leaves navigation to the
 * subclass. Each time initView runs, it also records entry into the page.
 */
package com.vellelin.snail.adp.module.passport;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.snail.adp.R;
import com.vellelin.snail.adp.base.BaseActivity;
import com.vellelin.snail.adp.module.LocalSpUtil;
import com.vellelin.snail.adp.module.widget.edittext.ClearEditText;
import com.vellelin.snail.adp.utils.CommonRequest;
import com.vellelin.snail.adp.utils.HttpUtil;
import com.vellelin.snail.adp.utils.NetworkCallBack;
import com.vellelin.snail.adp.utils.ResParserUtil;
import com.vellelin.snail.adp.utils.VerifyUtil;

import java.util.Map;
import java.util.Objects;

public abstract class PassportSignInActivity extends BaseActivity implements IPassportEvent {

    protected ImageView ivClose;

    protected ClearEditText etPhone;

    protected ClearEditText etPassword;

    protected ButtonBgUi signInBtn;

    protected TextView tvForgetPwd;

    protected TextView tvVCodeSignIn;

    /**
     * Set by the click handler right before login, and protected so subclasses can read the last
     * values entered.
     */
    protected String phoneNum;

    protected String password;

    @Override
    protected int initLayout() {
        return R.layout.view_passport_signin;
    }

    @Override
    protected void initView() {
        ivClose = findViewById(R.id.passport_signin_close);
        ivClose.setOnClickListener(view -> handleClickEvent(PassportEventType.PASSPORT_EVENT_CLOSE.getType()));

        etPhone = findViewById(R.id.passport_signin_phone);
        etPassword = findViewById(R.id.passport_signin_pwd);
        signInBtn = findViewById(R.id.passport_signin_submit);
        signInBtn.setOnClickListener(view -> {

            phoneNum = Objects.requireNonNull(etPhone.getText()).toString().trim();

            if (TextUtils.isEmpty(phoneNum)) {
                showToast("请输入手机号!");
                return;
            }

            if (!VerifyUtil.isValidPhoneNum(phoneNum)) {
                showToast("手机号格式错误，请填写正确的手机号");
                return;
            }

            // Unlike the reset screen, this screen has no length check; any non-empty trimmed
            // password is sent.
            password = Objects.requireNonNull(etPassword.getText()).toString().trim();


            if (TextUtils.isEmpty(password)) {
                showToast("请输入密码!");
                return;
            }

            login();
        });
        tvForgetPwd = findViewById(R.id.passport_signin_forget_pwd);
        tvForgetPwd.setOnClickListener(view -> handleClickEvent(PassportEventType.PASSPORT_EVENT_FORGET_PWD.getType()));
        tvVCodeSignIn = findViewById(R.id.passport_signin_type_vcode);
        tvVCodeSignIn.setOnClickListener(view -> handleClickEvent(PassportEventType.PASSPORT_EVENT_VCODE_PAGE.getType()));

        userDefine();

        // Records entry into the login page each time initView runs.
        uploadUserAction("登录页面", "进入", "nothing");
    }


    /**
     * 登录
     */
    public void login() {
        // login reads the phoneNum and password fields, so a subclass that calls it directly must
        // set them first.
        Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("phoneNum", phoneNum);
        map.put("password", password);

        HttpUtil httpUtil = new HttpUtil();
        httpUtil.post(getLoginUrl(), map, new NetworkCallBack() {
            @Override
            public void onSuccess(String str) {
                runOnUiThread(() -> {
                    if (parseBaseModel(str)) {
                        UserModel user = ResParserUtil.parseObjRes(str, UserModel.class);
                        // A reply that passes parseBaseModel but gives no user ends here: nothing
                        // is saved and handleLoginSuccess is not called.
                        if (user == null) {
                            return;
                        }
                        //更新数据到SP
                        LocalSpUtil.setLoginStatus(1);
                        // The numeric id is stored as text, so an id of 42 is saved as "42".
                        LocalSpUtil.setUserId(String.valueOf(user.getId()));
                        String nickName = user.getNickName();
                        // A null or empty nickname falls back to the user's phone number, so a
                        // user without a nickname is shown by phone.
                        LocalSpUtil.setNickName(TextUtils.isEmpty(nickName) ? user.getPhoneNum() : nickName);
                        LocalSpUtil.setPersonalSignature(user.getSignature());
                        LocalSpUtil.setAvatar(user.getPortrait());

                        //登录成功处理
                        handleLoginSuccess();
                    }
                });
            }

            @Override
            public void onFailure(String str) {
                // Every transport failure shows the same network message.
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }

    /**
     * 返回登录接口url
     *
     * @return result
     */
    public abstract String getLoginUrl();

    /**
     * 登录成功处理
     */
    public abstract void handleLoginSuccess();

}
