/*
 * Resets a collection's password through a verification code tied to the phone bound to the
 * account. The collection id arrives in the intent. One button checks the typed phone against the
 * locally stored number, starts a countdown and asks the server to send a code. A second button
 * collects phone, code and new password and posts them for the reset. The phone, code and password
 * fields are shared between the click handlers and the request methods, so each handler refreshes
 * them just before calling. On a 200 reply the screen finishes with result 7001, which the
 * password screen that launched it treats as a successful reset.
 */
package com.vellelin.snail.willow.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.FunctionUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.utils.VerifyUtil;
import com.vellelin.adp.widget.button.TimerButton;
import com.vellelin.adp.widget.edittext.ClearEditText;
import com.vellelin.snail.willow.R;

import java.util.Map;
import java.util.Objects;

/**
 * 收藏日记本--验证码
 */
public class CollectionPwdCodeActivity extends BaseActivity {
    /**
     * Zero is the intent default and is treated as a missing collection.
     */
    private int collectionId;
    private ClearEditText etPhone;
    private EditText etVerifyCode, etPassword;
    private TimerButton timerButton;

    /**
     * Written by the click handlers and read by the request methods; values stay from earlier
     * attempts until a handler overwrites them.
     */
    private String phoneNum, vCode, password;
    @Override
    protected int initLayout() {
        return R.layout.activity_collection_pwd_reset;
    }

    @Override
    protected void initView() {
        ImageView backBtn = findViewById(R.id.top_title_back);
        backBtn.setOnClickListener(v -> finish());
        TextView titleText = findViewById(R.id.top_title_text);
        titleText.setText("重置密码");

        collectionId = getIntent().getIntExtra("collection_id", 0);
        // When the id is absent, the method returns before the inputs and buttons are wired,
        // leaving only the back button and title working.
        if (collectionId == 0) {
            showToast("获取日记本信息失败，联系作者吧！");
            return;
        }

        etPhone = findViewById(R.id.collection_pwd_phone);
        etVerifyCode = findViewById(R.id.collection_pwd_code_input);
        etPassword = findViewById(R.id.collection_pwd_new);
        timerButton = findViewById(R.id.collection_pwd_code_fetch);
        timerButton.setOnClickListener(v -> {
            // Rapid repeat taps are rejected before any field is read, so a burst of taps does not
            // fire several code requests.
            if (FunctionUtil.isFastDoubleClick()) {
                showToast("快速点击我反应不过来");
                return;
            }
            phoneNum = Objects.requireNonNull(etPhone.getText()).toString().trim();
            if (TextUtils.isEmpty(phoneNum)) {
                showToast("请填写手机号");
                return;
            }
            if (!VerifyUtil.isValidPhoneNum(phoneNum)) {
                showToast("手机号格式错误，请填写正确的手机号");
                return;
            }
            // Only the locally bound number may receive a code. A null stored number never equals
            // the typed one, so the request is refused in that case.
            String localPhoneNum = LocalSpUtil.getPhone();
            if (!phoneNum.equals(localPhoneNum)) {
                showToast("请使用当前绑定的手机号！");
                return;
            }

            // 发送验证码
            sendForgetPwdCode();

        });


        ButtonBgUi resetPwdBtn = findViewById(R.id.collection_pwd_reset);
        resetPwdBtn.setOnClickListener(v -> {
            if (FunctionUtil.isFastDoubleClick()) {
                showToast("快速点击我反应不过来");
                return;
            }
            phoneNum = Objects.requireNonNull(etPhone.getText()).toString().trim();
            if (TextUtils.isEmpty(phoneNum)) {
                showToast("请填写手机号");
                return;
            }

            // This path only checks that the fields are non-empty; the phone format and the match
            // with the stored number are checked only when a code is requested.
            vCode = etVerifyCode.getText().toString().trim();
            if (TextUtils.isEmpty(vCode)) {
                showToast("请填写验证码");
                return;
            }

            password = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                showToast("请填写新密码");
                return;
            }

            // 提交密码
            submitPassword();

        });
    }

    private void submitPassword() {
        Map<String, Object> paramsMap = CommonRequest.getBasicParams(this);
        paramsMap.put("colId", collectionId);
        // The user id comes from local storage alongside the collection id, so the reset is tied
        // to the current account as well as the collection.
        paramsMap.put("userId", LocalSpUtil.getUserId());
        paramsMap.put("phone", phoneNum);
        paramsMap.put("verifyCode", vCode);
        paramsMap.put("password", password);
        HttpUtil.post("https://diary-api.example/api/willow/collection/pwd/reset", paramsMap, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(response);
                    if (resModel != null && resModel.getCode() == 200) {
                        // 重置成功
                        setResult(7001);
                        CollectionPwdCodeActivity.this.finish();
                    } else {
                        // Any non-200 or unparsable reply lands here and keeps the screen open so
                        // the user can retry with the entered values.
                        showToast("密码重置失败！");
                    }
                });
            }

            @Override
            public void onError(String response) {
                runOnUiThread(() -> showToast("网络异常，密码重置失败！"));
            }
        });

    }

    private void sendForgetPwdCode() {
        // The countdown starts before the request, so it runs even when sending fails or the
        // server rejects the request.
        timerButton.start();
        Map<String, Object> paramsMap = CommonRequest.getBasicParams(this);
        paramsMap.put("colId", collectionId);
        paramsMap.put("userId", LocalSpUtil.getUserId());
        paramsMap.put("phone", phoneNum);
        HttpUtil.post("https://diary-api.example/api/willow/collection/pwd/code", paramsMap, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(response);
                    if (resModel != null && resModel.getCode() == 200) {
                        showToast("验证码已发送");
                    } else {
                        showToast("验证码发送失败");
                    }
                });
            }

            @Override
            public void onError(String response) {
                // A network error leaves the countdown running; only a toast reports the failure.
                runOnUiThread(() -> showToast("网络异常，验证码发送失败"));
            }
        });
    }

    @Override
    protected void handleData(String response) {

    }

}
