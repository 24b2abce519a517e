/*
 * Binds a phone number to the account in two requests. Tapping send trims and validates the typed
 * number, stores it in phone and asks the server for a verification code, starting the timer
 * button once the server accepts. Tapping confirm posts that stored phone with the typed code,
 * then saves the phone locally and closes the screen on success. Both responses go through
 * parseBaseModel, which decides success from the response code and shows the failure toast itself.
 */
package com.vellelin.snail.willow.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.utils.VerifyUtil;
import com.vellelin.adp.widget.button.TimerButton;
import com.vellelin.adp.widget.edittext.ClearEditText;
import com.vellelin.snail.willow.R;

import java.util.Map;
import java.util.Objects;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    private ClearEditText etPhone;
    private TimerButton codeBtn;
    private EditText etCode;
    private ButtonBgUi confirmBtn;
    /**
     * Set only by the send-code tap, before its checks run, and read by bindAccountPhone. It stays
     * null if confirm is tapped before any send, and later edits to the input are not seen until
     * send is tapped again.
     */
    private String phone;

    @Override
    protected int initLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        ImageView back = findViewById(R.id.bind_phone_back);
        back.setOnClickListener(v -> finish());
        etPhone = findViewById(R.id.bind_phone_number_input);
        codeBtn = findViewById(R.id.bind_phone_code_send);
        codeBtn.setOnClickListener(this);
        etCode = findViewById(R.id.bind_phone_code_input);
        confirmBtn = findViewById(R.id.bind_phone_confirm);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bind_phone_code_send) {
            // Trimmed so that surrounding spaces don't fail the format check; an empty result is
            // rejected before the format check runs.
            phone = Objects.requireNonNull(etPhone.getText()).toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请填写手机号");
                return;
            }
            if (!VerifyUtil.isValidPhoneNum(phone)) {
                showToast("手机号格式错误，请填写正确的手机号");
                return;
            }
            sendVerifyCode();
        }
        if (view.getId() == R.id.bind_phone_confirm) {
            // The code is sent exactly as typed, with no trimming or empty check; the server's
            // response code decides whether it is accepted.
            String code = etCode.getText().toString();
            bindAccountPhone(code);
        }

    }

    private void bindAccountPhone(String code) {
        final Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("phone", phone);
        map.put("verifyCode", code);
        HttpUtil.post("https://api.example/api/account/mgr/bind/phone", map, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    if (parseBaseModel(result)) {
                        showToast("绑定成功!");
                        // Local storage is updated only after the server accepts the bind, so a
                        // failed bind leaves the stored phone unchanged.
                        LocalSpUtil.setPhone(phone);
                        finish();
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }

    @Override
    protected boolean parseBaseModel(String result) {
        BaseResModel baseResModel = ResParserUtil.getResModel(result);
        if (baseResModel == null) {
            showToast("网络异常，请稍后重试!");
            return false;
        }
        int code = baseResModel.getCode();
        // 200, 1001 and 2003 all count as success. For example, code 500 shows the server's msg
        // and returns false, while a response that cannot be parsed shows the network-error toast
        // instead.
        if (code != 200
                && code != 1001
                && code != 2003) {
            showToast(baseResModel.getMsg());
            return false;
        } else {
            return true;
        }
    }

    private void sendVerifyCode() {
        final Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("phone", phone);
        HttpUtil.post("https://api.example/api/account/mgr/send/code", map, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    if (parseBaseModel(result)) {
                        showToast("获取验证码成功!");
                        //发送成功
                        codeBtn.start();
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }

    @Override
    protected void handleData(String result) {

    }
}
