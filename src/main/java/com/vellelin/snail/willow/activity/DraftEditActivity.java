/*
 * Lets the user edit a draft received through the "diary_detail" intent extra, then either publish
 * it as a diary or save it back as a draft. initView copies the draft's date, weather, mood, title
 * and HTML content into the inherited editor fields. handleClickEvent sends publish clicks to
 * saveNewDiary and save-draft clicks to the save dialog. Publishing posts the diary and, only
 * after a 200 reply, deletes the draft; the page closes once that delete succeeds. Back presses
 * and back key downs also open the save dialog, whose confirm button posts the draft with its id
 * and closes the page on a 200 reply.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.diary.constants.DiaryEvent;
import com.vellelin.snail.diary.constants.DiaryMood;
import com.vellelin.snail.diary.constants.DiaryWeather;
import com.vellelin.snail.diary.utils.RichEditorUtil;
import com.vellelin.snail.diary.vhtml.EditorContentDataActivity;
import com.vellelin.snail.willow.model.TimeStoreModel;
import com.lxj.xpopup.XPopup;

import java.util.Map;

public class DraftEditActivity extends EditorContentDataActivity {

    /**
     * Draft being edited, set in initView from the intent. The publish, delete and draft-save
     * requests read its collection id and draft id, so they need it set first.
     */
    private TimeStoreModel storeModel;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("编辑草稿");
        tvSave.setText("发布");
        Intent intent = getIntent();
        if (intent == null) return;
        storeModel = (TimeStoreModel) intent.getSerializableExtra("diary_detail");
        // Without a draft or its dt, the page keeps its inherited defaults. The rest assumes dt
        // has at least three dash-separated parts, with the day in the third.
        if (storeModel == null || TextUtils.isEmpty(storeModel.getDt())) return;
        etSubject.setText(storeModel.getTitle());
        diaryDt = storeModel.getDt();
        String[] split = diaryDt.split("-");
        String day = split[2];
        // Drops the leading zero, so a day part of "05" is shown as "5".
        if (day.startsWith("0")) {
            day = day.replace("0", "");
        }
        tvTimeDay.setText(day);//日
        tvTimeWeek.setText(DateUtil.dateToWeek(diaryDt));//星期几
        tvTimeMonth.setText(split[0] + "." + split[1]);// 年.月
        // Weather and mood arrive as strings and must hold integer text, or Integer.parseInt
        // throws. The parsed choices pick the icons and are sent back on publish or save.
        weather = Integer.parseInt(storeModel.getWeather());
        int weatherRes = DiaryWeather.getResByChoice(weather);
        ivWeather.setImageResource(weatherRes);
        mood = Integer.parseInt(storeModel.getMood());
        int moodRes = DiaryMood.getResByChoice(mood);
        ivMood.setImageResource(moodRes);
        etSubject.setText(storeModel.getTitle());
        richTextEditor.setHtml(storeModel.getContent());
        String content = RichEditorUtil.returnOnlyText(storeModel.getContent());
        // Counts characters of the text that RichEditorUtil.returnOnlyText derives from the HTML,
        // not of the markup.
        tvContentNum.setText(content.length() + " 字");
        uploadUserAction("草稿编辑页", "进入", "编辑草稿");
    }

    @Override
    protected void handleData(String resStr) {

    }

    @Override
    public void handleClickEvent(int eventType, String data) {
        if (eventType == DiaryEvent.PUBLISH_NEW.getType()) {
            saveNewDiary();
        }
        if (eventType == DiaryEvent.SAVE_DRAFT.getType()) {
            showDraftSaveDialog();
        }
    }

    /**
     * The title may be empty but the content HTML may not. The request reuses the draft's
     * collection id with the editor's current dt, weather and mood.
     */
    private void saveNewDiary() {
        String subject = etSubject.getText().toString();
        String contentHtml = richTextEditor.getHtml();
        if (TextUtils.isEmpty(contentHtml)) {
            showToast("没啥可保存的，回吧！");
            return;
        }
        Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("userId", LocalSpUtil.getUserId());
        map.put("collectionId", storeModel.getCollectionId());
        map.put("dt", diaryDt);
        map.put("weather", weather);
        map.put("mood", mood);
        map.put("title", subject);
        map.put("content", contentHtml);
        HttpUtil.post("https://api.example/api/willow/diary/save", map, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String data) {
                DraftEditActivity.this.runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(data);
                    // A missing or non-200 reply is only logged, and the page stays open.
                    if (resModel == null || resModel.getCode() != 200) {
                        uploadUserAction("写日记页面", "草稿转日记", "保存失败" + data);
                        return;
                    }
                    // 删除草稿
                    deleteDraft();
                    // Closing the page is left to deleteDraft's success callback, not done here.
                    uploadUserAction("写日记页面", "草稿转日记", "保存成功");
                    showToast("赞！又完成一篇日记！");
                });
            }

            @Override
            public void onError(String error) {
                DraftEditActivity.this.runOnUiThread(() -> {
                    showToast("网络异常，请勿退出，稍后重试!");
                    uploadUserAction("写日记页面", "保存日记", "保存失败" + error);
                });
            }
        });
    }

    /**
     * 删除草稿
     */
    private void deleteDraft() {
        Map<String, Object> param = CommonRequest.getBasicParams(this);
        param.put("userId", LocalSpUtil.getUserId());
        param.put("collectionId", storeModel.getCollectionId());
        param.put("draftId", storeModel.getId());
        HttpUtil.post("https://api.example/api/willow/draft/del", param, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String data) {
                DraftEditActivity.this.runOnUiThread(() -> {
                    uploadUserAction("草稿编辑页面", "删除草稿", "删除成功");
                    // Finishing only on delete success keeps the page open when removing the draft
                    // fails.
                    finish();
                });
            }

            @Override
            public void onError(String error) {
                DraftEditActivity.this.runOnUiThread(() -> {
                    showToast("网络异常，请勿退出，稍后重试!");
                    uploadUserAction("草稿编辑页面", "删除草稿", "删除失败");
                });
            }
        });
    }

    public void showDraftSaveDialog() {
        String subject = etSubject.getText().toString();
        String contentHtml = richTextEditor.getHtml();
        // With both title and content empty there is nothing to keep, so the page closes without
        // asking.
        if (TextUtils.isEmpty(subject) && TextUtils.isEmpty(contentHtml)) {
            finish();
            return;
        }
        // Tapping outside cannot dismiss the dialog. Confirm ("确定") runs saveDraftInfo, while
        // cancel ("取消") finishes the page without saving.
        new XPopup.Builder(this).
                dismissOnBackPressed(true).dismissOnTouchOutside(false).isDestroyOnDismiss(true).
                asConfirm("小记提示", "是否继续保存为草稿？\n\n草稿会保存在寄存柜中。", "取消", "确定", this::saveDraftInfo, this::finish, false).
                show();
    }

    @Override
    public void onBackPressed() {
        showDraftSaveDialog();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles back on key down and does not pass that event to super, so the activity's
        // default back handling is not started from it.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showDraftSaveDialog();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Sends the draft's id with the editor's current title, content, dt, weather and mood. The
     * page closes only after a 200 reply; any failure leaves it open with a toast.
     */
    private void saveDraftInfo() {
        Map<String, Object> param = CommonRequest.getBasicParams(this);
        param.put("userId", LocalSpUtil.getUserId());
        param.put("collectionId", storeModel.getCollectionId());
        param.put("dt", diaryDt);
        param.put("draftId", storeModel.getId());
        param.put("weather", weather);
        param.put("mood", mood);
        param.put("title", etSubject.getText().toString());
        param.put("content", richTextEditor.getHtml());
        HttpUtil.post("https://api.example/api/willow/draft/save", param, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String data) {
                DraftEditActivity.this.runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(data);
                    if (resModel == null || resModel.getCode() != 200) {
                        showToast("保存草稿失败，请勿退出！稍后重试! ");
                        return;
                    }
                    showToast("已保存为草稿");
                    finish();
                });
            }

            @Override
            public void onError(String error) {
                DraftEditActivity.this.runOnUiThread(() -> {
                    showToast("网络异常，保存草稿失败，请勿退出！稍后重试! ");
                });
            }
        });
    }
}
