/*
 * Lets the user write a letter in the shared rich-text editor and passes the HTML to
 * LetterFriendSettingActivity, where it is addressed and sent. The editor's top-bar events arrive
 * through handleClickEvent. Item 1 asks whether to quit, and item 2 forwards the content if it is
 * not empty. When the setting screen returns result 6001, this screen shows a toast and closes as
 * well.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.vellelin.snail.diary.vhtml.SimpleRichEditorActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class LetterFriendCreateActivity extends SimpleRichEditorActivity implements View.OnClickListener {

    private BasePopupView exitConfirm;

    // 6001: result code set by LetterFriendSettingActivity once the letter is sent
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == 6001) {
                    showToast("信件已寄出!");
                    finish();
                }
            });

    @Override
    public void setTopBarInfo() {
        tvTitle.setText("写信");
        tvNext.setText("下一步");
    }

    @Override
    public void setPlaceHolder() {
        richTextEditor.setPlaceholder("写下你想说给TA的话~");
    }

    @Override
    public void handleClickEvent(int itemId, String message) {
        if (itemId == 1) {
            showExitConfirm();
        }
        if (itemId == 2) {
            Intent intent = new Intent();
            String letterContent = richTextEditor.getHtml();

            // An empty editor stops here with a toast, so the setting screen never opens without
            // content.
            if (TextUtils.isEmpty(letterContent)) {
                showToast("说点什么呗！");
                return;
            }
            intent.putExtra("letter_content", letterContent);
            intent.setClass(this, LetterFriendSettingActivity.class);
            launcher.launch(intent);
        }
    }

    public void showExitConfirm() {

        // Confirm finishes the activity and cancel only dismisses the popup. Touches outside are
        // ignored, while back still closes it. The popup is destroyed on dismiss, so a new one is
        // built on each call.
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
