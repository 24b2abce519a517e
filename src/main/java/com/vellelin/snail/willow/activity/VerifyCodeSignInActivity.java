/*
 * Signs a user in with a phone number and an SMS code. initView wires two buttons. The code button
 * checks the typed number and calls sendVerifyCode. The sign-in button reads the number and code
 * into the phoneNum and vCode fields, then calls vCodeSignIn to post them. Both requests post
 * their results to the main thread with runOnUiThread, and a successful sign-in stores the
 * returned profile through LocalSpUtil before opening MainActivity.
 */
package com.vellelin.snail.willow.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.utils.AppUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.HttpUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.NetworkCallBack;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.utils.VerifyUtil;
import com.vellelin.adp.widget.button.TimerButton;
import com.vellelin.adp.widget.edittext.ClearEditText;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.UserModel;

import java.util.Map;
import java.util.Objects;

/**
 * Desc：验证码登录页面
 */

public class VerifyCodeSignInActivity extends BaseActivity {

    private TimerButton timerButton;
    private ClearEditText etPhone;
    private EditText etVcode;
    private ButtonBgUi signInBtn;
    /**
     * Each click overwrites phoneNum (and, for sign-in, vCode) just before the request method that
     * reads it runs, so a request sends what was on screen at the moment of its click.
     */
    private String phoneNum;
    private String vCode;

    @Override
    protected int initLayout() {
        return R.layout.activity_login_with_vcode;
    }

    @Override
    protected void initView() {
        ImageView titleBack = findViewById(R.id.top_title_back);
        titleBack.setOnClickListener(view -> finish());
        TextView titleText = findViewById(R.id.top_title_text);
        titleText.setText("验证码登录");

        etPhone = findViewById(R.id.passport_vcode_phone);
        etVcode = findViewById(R.id.passport_vcode_vcode);

        timerButton = findViewById(R.id.passport_vcode_getvcode);
        // 发送手机验证码
        timerButton.setOnClickListener(view -> {
            // requireNonNull throws a NullPointerException if the field returns a null Editable.
            // Because of trim, input of only spaces counts as empty below.
            phoneNum = Objects.requireNonNull(etPhone.getText()).toString().trim();
            if (TextUtils.isEmpty(phoneNum)) {
                showToast("请填写手机号");
                return;
            }
            // The format is checked only here; the sign-in listener checks the number for
            // emptiness alone.
            if (!VerifyUtil.isValidPhoneNum(phoneNum)) {
                showToast("手机号格式错误，请填写正确的手机号");
                return;
            }
            sendVerifyCode();
        });

        // 执行登录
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
    }

    /**
     * 发送手机验证码
     */
    private void sendVerifyCode() {
        String url = "https://api.example/api/willow/passport/send/vcode";
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("phoneNum", phoneNum);
        params.put("appName", AppUtil.getAppName(this));
        new HttpUtil().post(url, params, new NetworkCallBack() {
            @Override
            public void onSuccess(String res) {
                // The timer and the toast touch views, so they are posted to the main thread from
                // the network callback.
                runOnUiThread(() -> {
                    if (parseBaseModel(res)) {
                        // The countdown starts only after parseBaseModel accepts the response, so
                        // a rejected request does not start it.
                        timerButton.start();
                        showToast("获取验证码成功!");
                    }
                });
            }

            @Override
            public void onFailure(String res) {
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }

    /**
     * 验证码登录
     */
    private void vCodeSignIn() {
        String url = "https://api.example/api/willow/passport/signin/vcode";
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("phoneNum", phoneNum);
        params.put("vCode", vCode);
        new HttpUtil().post(url, params, new NetworkCallBack() {
            @Override
            public void onSuccess(String res) {
                runOnUiThread(() -> {
                    if (parseBaseModel(res)) {
                        // A null model ends the flow silently: no toast, nothing stored, and no
                        // navigation.
                        UserModel model = ResParserUtil.parseObjRes(res, UserModel.class);
                        if (model == null) {
                            return;
                        }
                        // Login state and profile fields are written before startSingleActivity,
                        // so MainActivity starts with them already stored.
                        LocalSpUtil.setLoginStatus(1);
                        LocalSpUtil.setUserId(model.getId());
                        String nickName = model.getNickName();
                        // An empty nickname falls back to the phone number, so that account's
                        // display name becomes its phone number.
                        LocalSpUtil.setNickName(TextUtils.isEmpty(nickName) ? model.getPhoneNum() : nickName);
                        LocalSpUtil.setPersonalSignature(model.getSignature());
                        LocalSpUtil.setAvatar(model.getPortrait());
                        LocalSpUtil.setUId(model.getUid());
                        LocalSpUtil.setBlackStatus(model.getStatus());
                        startSingleActivity(MainActivity.class);
                    }
                });
            }

            @Override
            public void onFailure(String res) {
                // A failed sign-in shows the same message as a failed code request.
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });

    }

}
