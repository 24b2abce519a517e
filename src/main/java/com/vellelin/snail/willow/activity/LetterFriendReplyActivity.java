/*
 * Lets the user write a reply to a received letter in the shared rich-text editor. The letter is
 * taken from the "letter" extra in setPlaceHolder, which also seeds the editor with a greeting to
 * its sender. In handleClickEvent, item 1 asks whether to quit and item 2 posts non-empty HTML to
 * the reply endpoint, with the letter id sent as replyId. On success it also finishes the read
 * screen, so the user goes back past it.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.ActivityCollectorUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.diary.vhtml.SimpleRichEditorActivity;
import com.vellelin.snail.willow.model.LetterFriendInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Map;

public class LetterFriendReplyActivity extends SimpleRichEditorActivity implements View.OnClickListener {

    private BasePopupView exitConfirm;
    /**
     * Assigned only in setPlaceHolder. replyLetter reads its id, so it depends on setPlaceHolder
     * having run first.
     */
    private LetterFriendInfo friendInfo;

    @Override
    public void handleClickEvent(int itemId, String message) {
        if (itemId == 1) {
            showExitConfirm();
        }
        if (itemId == 2) {
            String letterContent = richTextEditor.getHtml();

            if (TextUtils.isEmpty(letterContent)) {
                showToast("说点什么呗！");
                return;
            }

            replyLetter(letterContent);
        }
    }

    private void replyLetter(String letterContent) {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("letterContent", letterContent);
        params.put("replyId", friendInfo.getId());

        HttpUtil.post("https://letters.example/api/willow/time/letter/reply", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(result);
                    if (resModel != null && resModel.getCode() == 200) {
                        showToast("信件已寄出!");
                        // Finishes the read screen by its class-name string, so renaming
                        // LetterFriendReadActivity means changing this string too.
                        ActivityCollectorUtil.finishTargetActivity("LetterFriendReadActivity");
                        finish();
                    } else {
                        // Both an unparseable response and any non-200 code end up here.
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
    public void setTopBarInfo() {
        tvTitle.setText("回信");
        tvNext.setText("寄出");
    }

    @Override
    public void setPlaceHolder() {
        Intent intent = getIntent();
        friendInfo = (LetterFriendInfo) intent.getSerializableExtra("letter");
        richTextEditor.focusEditor();
        // Inserts 致 followed by the original sender's name as the opening words of the reply.
        richTextEditor.insertText("致" + friendInfo.getSenderName());
    }


    public void showExitConfirm() {

        // The same quit dialog as the compose screen. Confirm finishes, cancel only dismisses, and
        // a new popup is built each time because it is destroyed on dismiss.
        exitConfirm = new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示", "确定不再写了吗？", "取消", "确定",
                        this::finish, () -> {
                            exitConfirm.dismiss();
                        }, false);
        exitConfirm.show();
    }

    @Override
    protected void handleData(String jsonData) {

    }

    @Override
    public void onClick(View view) {

    }
}
