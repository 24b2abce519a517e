/*
 * Lets the user change their personal signature. Input is limited through
 * MaxTextLengthFilterUtils. On save, the text is read untrimmed and only an empty value is
 * rejected, then saveSignature posts it with the stored user id. A parsed response with code 200
 * stores the signature via LocalSpUtil and closes the screen. A null or other-coded response
 * returns silently, and onError shows a network toast.
 */
package com.vellelin.snail.willow.activity;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.utils.MaxTextLengthFilterUtils;

import java.util.Map;

public class ModifySignatureActivity extends BaseActivity implements View.OnClickListener {

    private EditText etInput;
    private TextView tvSave;
    /**
     * Set in onClick right before saveSignature; read by the request and again by the success
     * callback when storing locally.
     */
    private String signature;

    @Override
    protected int initLayout() {
        return R.layout.activity_modify_signature;
    }

    @Override
    protected void initView() {
        findViewById(R.id.diary_signature_modify_back).setOnClickListener(this);
        // Unlike the nickname screen, no hint is set, so the field starts blank.
        etInput = findViewById(R.id.diary_modify_signature_input);
        etInput.setFilters(new InputFilter[]{new MaxTextLengthFilterUtils(17, "昵称最长16个字符")});
        tvSave = findViewById(R.id.diary_signature_modify_save);
        tvSave.setOnClickListener(this);

    }

    @Override
    protected void handleData(String jsonData) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.diary_signature_modify_back) {
            finish();
        }

        if (v.getId() == R.id.diary_signature_modify_save) {
            // Not trimmed, so a signature made only of spaces passes the empty check and is sent
            // as typed.
            signature = etInput.getText().toString();
            if (TextUtils.isEmpty(signature)) {
                showToast("请输入签名");
                return;
            }
            saveSignature();
        }
    }

    private void saveSignature() {
        Map<String, Object> params = CommonRequest.getBasicParams(ModifySignatureActivity.this);
        params.put("userId", LocalSpUtil.getUserId());
        params.put("signature", signature);
        HttpUtil.post(getSignatureUrl(), params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String data) {
                runOnUiThread(() -> {
                    if (TextUtils.isEmpty(data)) {
                        showToast("修改签名失败！");
                    }

                    // ResParserUtil turns the raw body into a BaseResModel; a null result ends the
                    // callback with no further message.
                    BaseResModel resModel = ResParserUtil.getResModel(data);
                    if (resModel == null) {
                        return;
                    }

                    if (resModel.getCode() != 200) {
                        return;
                    }

                    showToast("修改成功");
                    // The local copy is updated only after the server accepts the change, so the
                    // stored signature matches what was saved.
                    LocalSpUtil.setPersonalSignature(signature);
                    finish();
                });
            }

            @Override
            public void onError(String error) {
                // Network errors only show a toast; the activity stays open with the typed text so
                // the user can retry.
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }

    private String getSignatureUrl() {
        return "https://diary-server.example/api/willow/passport/modify/signature";
    }
}
