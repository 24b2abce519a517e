/*
 * Lets the user write a letter in the inherited rich-text editor, then hands the HTML to
 * LetterSelfTimeActivity to choose a delivery date. Top-bar clicks arrive in handleClickEvent: id
 * 1 asks before leaving and id 2 moves on. When the date screen reports success, this screen shows
 * a sent toast and closes as well.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.vellelin.snail.diary.vhtml.SimpleRichEditorActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class LetterSelfCreateActivity extends SimpleRichEditorActivity {
    private BasePopupView exitConfirm;

    // 6001 is returned by LetterSelfTimeActivity once the letter has been saved
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == 6001) {
            showToast("信件已寄出!");
            finish();
        }
    });

    @Override
    protected void handleData(String data) {

    }

    @Override
    public void handleClickEvent(int id, String label) {
        if (id == 1) showExitConfirm();
        if (id == 2) {
            Intent intent = new Intent();
            String html = richTextEditor.getHtml();
            // Only a null or zero-length string is rejected; markup with no visible text still
            // passes.
            if (TextUtils.isEmpty(html)) {
                showToast("说点什么呗！");
                return;
            }
            intent.putExtra("letter_content", html);
            intent.setClass(this, LetterSelfTimeActivity.class);
            // Started through the launcher rather than startActivity, so the result code reaches
            // the callback above.
            launcher.launch(intent);
        }
    }

    public void showExitConfirm() {
        // Kept in a field so the cancel action can dismiss this same popup; the confirm action
        // finishes the screen.
        exitConfirm = new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示", "确定不再写了吗？", "取消",
                        "确定", this::finish, () -> exitConfirm.dismiss(), false);
        exitConfirm.show();
    }

    @Override
    public void setTopBarInfo() {
        tvTitle.setText("写信");
        tvNext.setText("下一步");
    }

    @Override
    public void setPlaceHolder() {
        richTextEditor.setPlaceholder("致未来的自己~");
    }
}
