/*
 * Redeems a letter by its fetch code. The code input reports a finished code through onComplete,
 * which stores it, and the submit button posts that code to the fetch endpoint. A 200 response
 * shows a toast pointing to the receive box and closes the screen. Any other code shows the server
 * message, while an unparseable response or a network error leaves the screen unchanged.
 */
package com.vellelin.snail.willow.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.edittext.VerifyCodeEditText;
import com.vellelin.snail.willow.R;

import java.util.Map;

public class LetterFriendFetchActivity extends BaseActivity implements VerifyCodeEditText.OnInputListener {

    private VerifyCodeEditText fetchCodeInput;
    private TextView tvSubmit;
    /**
     * Set only when the input reports a complete code, so it stays null while the code is partly
     * typed.
     */
    private String fetchCode;

    @Override
    protected int initLayout() {
        return R.layout.activity_letter_friend_fetch;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.letter_friend_fetch_back);
        ivBack.setOnClickListener(view -> finish());

        fetchCodeInput = findViewById(R.id.letter_friend_code_input);
        fetchCodeInput.setOnInputListener(this);
        tvSubmit = findViewById(R.id.letter_friend_fetch_submit);
        tvSubmit.setOnClickListener(view -> {
            fetchLetter();
        });
    }

    private void fetchLetter() {
        // Catches both a code that was never completed and an empty one.
        if (TextUtils.isEmpty(fetchCode)) {
            showToast("请输入取信码!");
            return;
        }

        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("fetchCode", fetchCode);
        HttpUtil.post("https://letters.example/api/willow/time/letter/fetch", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Parsing, the toasts and finish all run through runOnUiThread because they touch
                // the UI from inside the HTTP callback.
                runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(result);
                    if (resModel == null) {
                        return;
                    }
                    if (resModel.getCode() == 200) {
                        showToast("取信成功，请查看收信箱");
                        finish();
                    } else {
                        // Concatenating an empty string turns a null message into the text "null"
                        // instead of throwing.
                        showToast(resModel.getMsg() + "");
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    @Override
    protected void handleData(String jsonData) {

    }

    @Override
    public void onChange(String s) {

    }

    @Override
    public void onComplete(String s) {
        fetchCode = s;
    }

    @Override
    public void onClear() {

    }
}
