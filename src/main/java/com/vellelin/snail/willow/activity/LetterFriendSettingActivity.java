/*
 * Collects sender and receiver names for a letter whose HTML arrives in the "letter_content"
 * extra, then posts all three to the send-start endpoint. On success it sets result 6001 and
 * closes, which the compose screen treats as sent and closes too. A failed response shows an error
 * toast and keeps this screen open. A tap that FunctionUtil.isFastDoubleClick flags as a fast
 * repeat is refused before any other check.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.FunctionUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;

import java.util.Map;

public class LetterFriendSettingActivity extends BaseActivity implements View.OnClickListener {

    private String letterContent;
    private EditText etSender;
    private EditText etReceiver;

    @Override
    protected int initLayout() {
        return R.layout.activity_letter_friend_setting;
    }

    @Override
    protected void initView() {
        ImageView back = findViewById(R.id.letter_friend_setting_back);
        back.setOnClickListener(this);
        TextView tvSend = findViewById(R.id.letter_friend_send);
        tvSend.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent == null) {
            showToast("未检测到信件内容，请联系作者！");
            // Records the missing intent as a user action, then stops setting up the screen.
            uploadUserAction("信件送达时间", "刚刚进入报错未检测到内容", "return");
            return;
        }

        letterContent = intent.getStringExtra("letter_content");

        etSender = findViewById(R.id.letter_friend_sender);
        etReceiver = findViewById(R.id.letter_friend_receiver);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.letter_friend_setting_back) {
            finish();
        }
        if (view.getId() == R.id.letter_friend_send) {
            sendLetter();
        }
    }

    private void sendLetter() {
        // Checked first, so a rapid second tap is refused even when the content check would also
        // fail.
        if (FunctionUtil.isFastDoubleClick()) {
            showToast("请勿重复提交");
            return;
        }

        if (TextUtils.isEmpty(letterContent)) {
            showToast("未检查到信件内容!");
            return;
        }

        // Names are sent exactly as typed; empty fields are not rejected here.
        String sender = etSender.getText().toString();
        String receiver = etReceiver.getText().toString();

        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("letterContent", letterContent);
        params.put("sender", sender);
        params.put("receiver", receiver);

        HttpUtil.post("https://letters.example/api/willow/time/letter/send/start", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(result);
                    if (resModel != null && resModel.getCode() == 200) {
                        // 6001 tells LetterFriendCreateActivity that the letter was sent
                        setResult(6001);
                        finish();
                    } else {
                        // Covers both an unparseable response and any non-200 code. The screen
                        // stays open so the send can be tried again.
                        showToast("信件寄出异常，请联系作者!");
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
}
