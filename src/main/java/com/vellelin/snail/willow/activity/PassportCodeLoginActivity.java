/*
 * Signs a user in with a phone number and an SMS code. The get-code button checks the number and
 * calls sendVerifyCode, which starts the button's countdown once the server accepts. The sign-in
 * button reads both inputs into fields and calls vCodeSignIn, whose reply reaches handleData
 * through the base class. handleData either stores the returned profile locally and opens
 * MainActivity, or marks the user logged out and shows the server's message.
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
import com.vellelin.snail.willow.model.UserModel;

import java.util.Map;
import java.util.Objects;

public class PassportCodeLoginActivity extends BaseActivity {

    private ClearEditText etPhone;
    private TimerButton timerButton;


    private EditText etVcode;
    /**
     * Set by the click handlers just before each request and read by the request methods, so a
     * request sends what the inputs held at the last click.
     */
    private String phoneNum;
    private String vCode;
    @Override
    protected int initLayout() {
        return R.layout.activity_login_with_vcode;
    }

    @Override
    protected void initView() {
        ImageView backBtn = (ImageView) findViewById(R.id.top_title_back);//绑定了组件文件
        backBtn.setOnClickListener(v -> finish());//点击事件

        TextView topTittleText = (TextView)findViewById(R.id.top_title_text);//绑定了组件文件
        topTittleText.setText("验证码登录");

        etPhone = (ClearEditText)findViewById(R.id.passport_vcode_phone);//绑定了组件文件

        etVcode = (EditText)findViewById(R.id.passport_vcode_input);

        timerButton = (TimerButton)findViewById(R.id.passport_vcode_getvcode);//绑定了组件文件
        timerButton.setOnClickListener(v -> {
            // Taps repeated within the FunctionUtil interval are turned away before any input is
            // read.
            if(FunctionUtil.isFastDoubleClick()){
                showToast("快速点击我反应不过来");
                return;
            }
            // requireNonNull throws if the field gives null text; trimming lets a number typed
            // with surrounding spaces still pass.
            phoneNum = Objects.requireNonNull(etPhone.getText()).toString().trim();
            if(TextUtils.isEmpty(phoneNum)){
                showToast("请填写手机号");
                return ;
            }
            if(!VerifyUtil.isValidPhoneNum(phoneNum)){
                showToast("手机号格式错误，请填写正确的手机号");
                return ;
            }
            sendVerifyCode();
        });

        ButtonBgUi codeSignIn = (ButtonBgUi) findViewById(R.id.passport_vcode_signin);
        codeSignIn.setOnClickListener(v -> {
            // Sign-in only checks that both inputs are non-empty; the number's format is checked
            // only on the get-code path.
            phoneNum = Objects.requireNonNull(etPhone.getText()).toString().trim();
            if(TextUtils.isEmpty(phoneNum)){
                showToast("请填写手机号");
                return ;
            }
            vCode = etVcode.getText().toString().trim();
            if(TextUtils.isEmpty(vCode)){
                showToast("请填写验证码");
                return ;
            }
            vCodeSignIn();
        });
    }

    private void sendVerifyCode() {

        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("phoneNum", phoneNum);
        HttpUtil.post("https://api.treehole.example/api/willow/passport/send/verifyCode", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    BaseResModel baseResModel = ResParserUtil.getResModel(response);
                    if (baseResModel == null) {
                        showToast("网络异常，请稍后重试!");
                        return;
                    }
                    // Codes 200, 1001 and 2003 all count as accepted and start the countdown; any
                    // other code shows the server's message and leaves the button ready to tap
                    // again.
                    if (baseResModel.getCode() != 200 && baseResModel.getCode() != 1001 && baseResModel.getCode() != 2003) {
                        showToast(baseResModel.getMsg());
                        return;
                    }
                    timerButton.start();
                    showToast("获取验证码成功!");
                });
            }

            @Override
            public void onError(String response) {
                // A failed request shows the raw error text and does not start the countdown.
                runOnUiThread(()-> showToast(response));
            }
        });
    }

    private void vCodeSignIn() {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("phoneNum", phoneNum);
        params.put("vCode", vCode);
        HttpUtil.post("https://api.treehole.example/api/willow/passport/signin/vcode", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                handleData(response, true);
            }

            @Override
            public void onError(String response) {
                handleData(response, false);
            }
        });
    }

    @Override
    protected void handleData(String response) {
        // A null model covers both a failed request and a reply parseObjRes rejects. In that case
        // the server's msg is preferred over the fixed fallback text.
        UserModel userModel = ResParserUtil.parseObjRes(response, UserModel.class);
        if(userModel == null){
            LocalSpUtil.setLoginStatus(0);
            BaseResModel resModel = ResParserUtil.getResModel(response);
            String msg = resModel != null && !TextUtils.isEmpty(resModel.getMsg()) ? resModel.getMsg() : "登录失败，请稍后重试!";
            showToast(msg);
            return;
        }
        // All profile fields and login status 1 are written before MainActivity opens, so the next
        // screen can read them from LocalSpUtil.
        LocalSpUtil.setUserId(userModel.getUserId());
        LocalSpUtil.setNickName(userModel.getNickName());
        LocalSpUtil.setAvatar(userModel.getPortrait());
        LocalSpUtil.setPersonalSignature(userModel.getSignature());
        LocalSpUtil.setUId(userModel.getUid());
        LocalSpUtil.setLoginStatus(1);
        LocalSpUtil.setIsVip(userModel.getIsVip());
        LocalSpUtil.setVipEndTime(userModel.getVipEndTime());
        LocalSpUtil.setPhone(userModel.getPhoneNum());

        startSingleActivity(MainActivity.class);
    }
}
