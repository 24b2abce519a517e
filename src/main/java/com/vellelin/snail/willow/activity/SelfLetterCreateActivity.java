/*
 * Lets the user write a letter to themselves in the inherited richEditor. Event 1 asks for
 * confirmation before leaving. Event 2 takes the editor's HTML and, if it is not empty, passes it
 * as the "letter_content" extra to SelfLetterTimeActivity, where the delivery date is chosen.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.vellelin.snail.adp.module.diary.BaseLetterActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * @ Description 写给自己信件模块，创建内容
 */
public class SelfLetterCreateActivity extends BaseLetterActivity {
    /**
     * This is kept in a field so that the cancel callback can dismiss the same popup it belongs
     * to.
     */
    private BasePopupView exitConfirm;

    @Override
    public void handleClickEvent(int eventType, String pageCode) {
        if (eventType == 1){//退出编辑
            showExitConfirm();
        }

        if (eventType == 2){//保存
            Intent intent = new Intent();
            String html = richEditor.getHtml();
            // A null or empty HTML string stops here with a prompt, so the date screen never opens
            // without content.
            if (TextUtils.isEmpty(html)){
                showToast("说点什么呗！");
                return;
            }
            intent.putExtra("letter_content", html);
            intent.setClass(this, SelfLetterTimeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * @ Description 展示确认弹框
     *
     * */
    public void showExitConfirm(){
        // Back press dismisses the popup but outside touches do not. Confirm finishes the activity
        // and cancel dismisses. Because the popup is destroyed on dismiss, each call builds a
        // fresh one.
        exitConfirm = new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示", "确定不再写了吗？",
                        "取消", "确定",
                        this::finish, () -> exitConfirm.dismiss(), false);
        exitConfirm.show();
    }
}
