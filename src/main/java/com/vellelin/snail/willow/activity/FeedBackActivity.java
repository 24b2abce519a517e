/*
 * Collects a feedback text and an optional contact from two inputs and posts them with the user id
 * and app name. Visitor users are sent to the login page instead of submitting. An empty feedback
 * text is refused with a toast before any request is made. The page closes only after a 200 reply.
 */
package com.vellelin.snail.willow.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.AppUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;

import java.util.Map;

public class FeedBackActivity extends BaseActivity {

    protected ImageView ivClose;
    private TextView tvSave;
    private EditText etContent;
    private EditText etContact;
    /**
     * Hold the last submitted values; they are read again from the inputs on each submit.
     */
    private String content;
    private String contact;

    @Override
    protected int initLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void handleData(String resStr) {

    }

    @Override
    protected void initView() {
        ivClose = findViewById(R.id.feedback_close);
        ivClose.setOnClickListener(v -> finish());
        tvSave = findViewById(R.id.feedback_save);
        tvSave.setOnClickListener(v -> submitFeedback());
        etContent = findViewById(R.id.feedback_input_content);
        etContact = findViewById(R.id.feedback_contact_input);
    }

    private void submitFeedback() {
        // Visitors go to login before any input is read.
        if (isVisitorUser()) {
            startActivityNoFinish(PassportLoginEnterActivity.class);
            return;
        }
        content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请描述一下您要反馈的内容");
            return;
        }

        // The contact may be empty and is sent as typed.
        contact = etContact.getText().toString();
        Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("userId", LocalSpUtil.getUserId());
        map.put("suggestion", content);
        map.put("appName", AppUtil.getAppName(this));
        map.put("contact", contact);
        HttpUtil.post("https://api.example/api/app/common/feedback", map, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String data) {
                FeedBackActivity.this.runOnUiThread(() -> {
                    // An empty reply shows a failure toast, but parsing still runs after it. A
                    // missing or non-200 result ends here without closing the page.
                    if (TextUtils.isEmpty(data)) {
                        showToast("提交失败，请检查网络并重试！");
                    }
                    BaseResModel resModel = ResParserUtil.getResModel(data);
                    if (resModel == null || resModel.getCode() != 200) {
                        return;
                    }
                    showToast("提交成功!");
                    FeedBackActivity.this.finish();
                });
            }

            @Override
            public void onError(String error) {
                FeedBackActivity.this.runOnUiThread(() -> {
                    // Network errors only show a toast, leaving the typed text in place for
                    // another try.
                    showToast("网络异常，请稍后重试!");
                });
            }
        });
    }
}
