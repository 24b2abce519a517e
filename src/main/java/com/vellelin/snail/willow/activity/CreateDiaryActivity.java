/*
 * Adds saving behaviour to the rich-text diary editor inherited from DiaryRichTextActivity for one
 * collection, whose id arrives in the "collection_id" intent extra. Publishing posts the subject,
 * HTML body, date, weather and mood to the diary save endpoint. Leaving by back press or the draft
 * event goes through a dialog that either posts the same fields to the draft endpoint or discards
 * them. The screen closes only after a successful save, or when the user chooses to discard.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.vellelin.adp.diary.DiaryEventType;
import com.vellelin.adp.diary.DiaryRichTextActivity;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.HttpUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.NetworkCallBack;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Map;

/**
 * etSubject, richEditor, diaryDt, weather and mood are not declared here; they come from the
 * parent class.
 */
public class CreateDiaryActivity extends DiaryRichTextActivity {

    private String collectionId;

    private BasePopupView saveDraftPop;

    /**
     * The parent calls this with an event type; only the draft check and publish types are
     * handled, and other types are ignored.
     */
    @Override
    public void handleClickEvent(int eventType, String extInfo) {
        // 检查草稿箱
        if (eventType == DiaryEventType.DIARY_CHECK_DRAFT.getType()){
            showDraftSaveDialog();
        }
        // 保存日记
        if (eventType == DiaryEventType.DIARY_PUBLISH_NEW.getType()){
            saveNewDiary();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // 获取intent传的参数
        Intent intent = getIntent();
        if (intent == null){
            return;
        }

        collectionId = intent.getStringExtra("collection_id");
        // A missing id only shows a toast; the screen stays open and collectionId is sent as it
        // is.
        if (TextUtils.isEmpty(collectionId)){
            showToast("日记本id错误，请联系作者");
        }
    }

    /**
     * 保存新日记
     */
    private void saveNewDiary(){
        String subject = etSubject.getText().toString();
        String html = richEditor.getHtml();
        // Only an empty body blocks saving; an empty subject is allowed.
        if (TextUtils.isEmpty(html)){
            showToast("没啥可保存的，回吧！");
            return;
        }

        // 提交数据
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("userId", LocalSpUtil.getUserId());
        params.put("collectionId", collectionId);
        params.put("dt", diaryDt);
        params.put("weather", weather);
        params.put("mood", mood);
        params.put("title", subject);
        params.put("content", html);

        HttpUtil utils = new HttpUtil();
        String url = "https://api.diary.example/api/willow/diary/save";
        utils.post(url, params, new NetworkCallBack() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    // 统计用户埋点
                    uploadUserAction("写日记页面", "保存日记", "保存成功");
                    showToast("赞！又完成一篇日记！");
                    // The screen closes only on success; on failure it stays open so the user can
                    // retry without losing the text.
                    finish();
                });
            }

            @Override
            public void onFailure(String msg) {
                runOnUiThread(() -> {
                    showToast("网络异常，请勿退出，稍后重试!");
                    // 统计用户埋点
                    uploadUserAction("写日记页面", "保存日记", "保存失败" + msg);
                });
            }
        });
    }

    /**
     * 是否保存至草稿箱
     */
    public void showDraftSaveDialog(){
        String subject = etSubject.getText().toString();
        String html = richEditor.getHtml();
        // With no subject and no body there is nothing to keep, so the screen closes without
        // asking.
        if (TextUtils.isEmpty(subject) && TextUtils.isEmpty(html)){
            finish();
            return;
        }
        // The confirm button saves the draft and the cancel button discards it and finishes;
        // touching outside does not dismiss the dialog.
        saveDraftPop = new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示", "是否保存为草稿？\n\n草稿会保存在寄存柜中。",
                        "取消", "确定",
                this::saveDraftInfo, this::finish, false)
                .show();
    }

    /**
     * 保存草稿
     */
    private void saveDraftInfo(){
        // 提交数据
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("userId", LocalSpUtil.getUserId());
        params.put("collectionId", collectionId);
        params.put("dt", diaryDt);
        params.put("weather", weather);
        params.put("mood", mood);
        params.put("title", etSubject.getText().toString());
        // Same fields as a published diary, but no empty-body check, so a subject alone can be
        // saved as a draft.
        params.put("content", richEditor.getHtml());

        HttpUtil utils = new HttpUtil();
        String url = "https://api.diary.example/api/willow/draft/save";
        utils.post(url, params, new NetworkCallBack() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    showToast("已保存为草稿");
                    finish();
                });
            }

            @Override
            public void onFailure(String msg) {
                runOnUiThread(() -> {
                    // The screen stays open after a failed draft save, so the content is kept.
                    showToast("网络异常，保存草稿失败，请勿退出！稍后重试! ");
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        showDraftSaveDialog();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back press is caught on ACTION_DOWN and is not passed to super, so it goes to the
        // draft dialog; all other key events follow the normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            showDraftSaveDialog();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }
}
