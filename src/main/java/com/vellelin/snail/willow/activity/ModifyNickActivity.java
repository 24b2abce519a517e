/*
 * Lets the user change their nickname. The field shows the stored nickname as a hint and limits
 * input through MaxTextLengthFilterUtils. On save, the text is trimmed and checked, and
 * saveNickName posts it with the stored user id. When the parsed response code is 200, the new
 * nickname is written to LocalSpUtil and the screen closes; a null or other-coded response leaves
 * it open.
 */
package com.vellelin.snail.willow.activity;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.utils.MaxTextLengthFilterUtils;

import java.util.Map;

public class ModifyNickActivity extends BaseActivity implements View.OnClickListener {

    private EditText etInput;
    /**
     * Trimmed value set in onClick just before saveNickName, which reads it both for the request
     * and in the success callback.
     */
    private String nickName;

    @Override
    protected int initLayout() {
        return R.layout.activity_modify_nick;
    }

    @Override
    protected void initView() {
        findViewById(R.id.diary_nick_modify_back).setOnClickListener(this);
        etInput = findViewById(R.id.diary_modify_nick_input);
        // A hint rather than text, so the field starts empty and saving requires typing a new
        // name.
        etInput.setHint(LocalSpUtil.getNickName());
        etInput.setFilters(new InputFilter[]{new MaxTextLengthFilterUtils(9, "昵称最长8个字符")});
        findViewById(R.id.diary_nick_modify_save).setOnClickListener(this);
    }

    @Override
    protected void handleData(String jsonData) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.diary_nick_modify_back) {
            finish();
        }

        if (v.getId() == R.id.diary_nick_modify_save) {
            // Trimming means input made only of spaces counts as empty and is rejected.
            nickName = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)) {
                showToast("请填写新昵称");
                return;
            }
            saveNickName();
        }
    }

    private void saveNickName() {
        Map<String, Object> params = CommonRequest.getBasicParams(ModifyNickActivity.this);
        params.put("userId", LocalSpUtil.getUserId());
        params.put("nickName", nickName);
        HttpUtil.post(getModifyNickUrl(), params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String data) {
                runOnUiThread(() -> {
                    if (TextUtils.isEmpty(data)) {
                        showToast("修改昵称失败！");
                    }

                    BaseResModel resModel = ResParserUtil.getResModel(data);
                    if (resModel == null) {
                        return;
                    }

                    // Only a code of 200 counts as success; any other code returns without a
                    // message.
                    if (resModel.getCode() != 200) {
                        return;
                    }

                    showToast("修改成功");
                    LocalSpUtil.setNickName(nickName);
                    finish();
                });
            }

            @Override
            public void onError(String error) {
                // Network errors only show a toast; the activity stays open with the typed name so
                // the user can retry.
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }

    private String getModifyNickUrl() {
        return "https://diary-server.example/api/willow/passport/modify/nick";
    }
}
