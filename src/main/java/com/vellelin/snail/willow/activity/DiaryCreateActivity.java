/*
 * Extends the rich text editor to write a new diary inside the collection given by
 * "collection_id". Editor events reach handleClickEvent: publish calls saveNewDiary, and
 * save-draft, the back key and back press all call showSaveDraftDialog. If publishing or saving a
 * draft fails on the network, saveLocalDiaryModel keeps the text in LocalSpUtil's local diary. On
 * the next launch checkLocalDiary offers to reopen that copy in DiaryEditActivity. A successful
 * publish, a saved draft, choosing discard or resuming editing all clear the local copy.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.function.DiaryLocalModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.diary.constants.DiaryEvent;
import com.vellelin.snail.diary.model.DiaryModel;
import com.vellelin.snail.diary.vhtml.RichTextEditorActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;

import java.util.Date;
import java.util.Map;

/**
 * 发布日记文章界面
 */
public class DiaryCreateActivity extends RichTextEditorActivity {

    /**
     * 0 means no collection; initView closes the page in that case.
     */
    private int collectionId;

    @Override
    protected void initView() {
        // The editor's own setup runs before the collection checks.
        super.initView();
        Intent intent = getIntent();
        // A null intent returns without finishing, leaving collectionId at 0 and skipping the
        // local-diary check.
        if (intent == null) {
            return;
        }
        collectionId = intent.getIntExtra("collection_id", 0);
        // getIntExtra returns 0 when the extra is missing, so a missing id and an explicit 0 both
        // close the page.
        if (collectionId == 0) {
            showToast("获取日记本id出错，请联系作者!");
            finish();
            return;
        }
        // Unsaved text is offered only once a valid collection is known.
        checkLocalDiary();

    }

    /**
     * Snapshots the current date, mood, weather, title and collection, with the given content,
     * into one local diary with id 0. checkLocalDiary later reads it back through
     * getLocalDiaryModel.
     */
    @Override
    public void saveLocalDiaryModel(String content) {

        String contentTitle = etSubject.getText().toString();
        DiaryLocalModel diaryLocalModel = new DiaryLocalModel();
        diaryLocalModel.setId(0);
        diaryLocalModel.setDt(diaryDt);
        diaryLocalModel.setContent(content);
        diaryLocalModel.setMood(mood);
        diaryLocalModel.setWeather(weather);
        diaryLocalModel.setCollectionId(collectionId);
        diaryLocalModel.setTitle(contentTitle);
        LocalSpUtil.setLocalDiary(diaryLocalModel);
    }

    /**
     * The two checks are independent; any other event type is ignored.
     */
    @Override
    public void handleClickEvent(int eventType, String json) {
        if (eventType == DiaryEvent.PUBLISH_NEW.getType()) {
            saveNewDiary();
        }
        if (eventType == DiaryEvent.SAVE_DRAFT.getType()) {
            showSaveDraftDialog();
        }

    }

    @Override
    protected void handleData(String data) {

    }

    /**
     * 保存新日记
     */
    private void saveNewDiary() {
        String contentTitle = etSubject.getText().toString();
        String contentHtml = richTextEditor.getHtml();
        // Only empty HTML stops the save; an empty title is still sent.
        if (TextUtils.isEmpty(contentHtml)) {
            showToast("没啥可保存的，回吧！");
            return;
        }
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("collectionId", collectionId);
        params.put("dt", diaryDt);
        params.put("weather", weather);
        params.put("mood", mood);
        params.put("title", contentTitle);
        params.put("content", contentHtml);
        String url = "https://notes-api.example/api/willow/diary/save";
        HttpUtil.post(url, params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Any onSuccess counts as saved: the response is not parsed, the local copy is
                // cleared and the page closes.
                runOnUiThread(() -> {
                    uploadUserAction("写日记页面", "保存日记", "保存成功");
                    showToast("赞！又完成一篇日记！");
                    try {
                        LocalSpUtil.setLocalDiary(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                });
            }

            @Override
            public void onError(String reason) {
                // The page stays open and the captured HTML goes to the local diary, so it can be
                // offered again on the next open.
                runOnUiThread(() -> {
                    showToast("网络异常，请勿退出，稍后重试!");
                    uploadUserAction("写日记页面", "保存日记", "保存失败" + reason);
                    try {
                        saveLocalDiaryModel(contentHtml);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });

    }


    /**
     * 显示保存草稿提示弹窗
     */
    private void showSaveDraftDialog() {

        String title = etSubject.getText().toString();
        String contentHtml = richTextEditor.getHtml();
        // With no title and no content there is nothing to keep, so the page closes without
        // asking.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(contentHtml)) {
            finish();
            return;
        }

        // Confirming saves the draft on the server; cancelling drops the local copy and leaves.
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .customAnimator(new RotateAnimator())
                .asConfirm("小记提示",
                        "是否保存为草稿？",
                        DiaryCreateActivity.this::saveDraftInfo,
                        () -> {
                            clearLocalDiary();
                            finish();
                        }).show();
    }

    /**
     * 清空本地日记
     */
    private void clearLocalDiary() {
        // Clearing errors are only printed, so callers can go on to finish.
        try {
            LocalSpUtil.setLocalDiary(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike saveNewDiary, this checks the response: the local copy is cleared and the page closed
     * only when the parsed code is 200.
     */
    private void saveDraftInfo() {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("userId", LocalSpUtil.getUserId());
        params.put("collectionId", collectionId);
        params.put("dt", diaryDt);
        params.put("weather", weather);
        params.put("mood", mood);
        params.put("title", etSubject.getText().toString());
        params.put("content", richTextEditor.getHtml());
        String url = "https://notes-api.example/api/willow/draft/save";
        HttpUtil.post(url, params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(response);
                    if (resModel == null || resModel.getCode() != 200) {
                        showToast("保存草稿失败，请勿退出！稍后重试! ");
                        return;
                    }
                    showToast("已保存为草稿");
                    try {
                        LocalSpUtil.setLocalDiary(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                });
            }

            @Override
            public void onError(String reason) {
                // On a network error the editor's current HTML is kept locally and the page stays
                // open.
                runOnUiThread(() -> {
                    showToast("网络异常，保存草稿失败，请勿退出！稍后重试! ");
                    try {
                        saveLocalDiaryModel(richTextEditor.getHtml());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }


    /**
     * 弹窗自定义旋转动画
     */
    static class RotateAnimator extends PopupAnimator {
        @Override
        public void initAnimator() {
            targetView.setScaleX(0f);
            targetView.setScaleY(0f);
            targetView.setAlpha(0f);
            targetView.setRotation(360f);
        }

        @Override
        public void animateShow() {
            targetView.animate()
                    .rotation(0f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration(340)
                    .start();
        }

        @Override
        public void animateDismiss() {
            targetView.animate()
                    .rotation(720f)
                    .scaleX(0f)
                    .scaleY(0f)
                    .alpha(0f)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration(340)
                    .start();
        }
    }


    /**
     * 返回键点击挡板1保存草稿
     */
    @Override
    public void onBackPressed() {
        // The default finish is replaced; the draft dialog decides whether the page closes.
        showSaveDraftDialog();
    }


    /**
     * 返回键点击挡板2，保存草稿
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN of the back key is intercepted and kept from super; the matching
        // ACTION_UP and every other key go to super.dispatchKeyEvent.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showSaveDraftDialog();
            // 处理返回键事件
            return false; // 阻止事件继续传递
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * 检查本地是否有存储的日记，并弹窗
     */
    private void checkLocalDiary() {
        DiaryLocalModel diaryLocalModel = LocalSpUtil.getLocalDiaryModel();
        // A saved copy with empty content is not offered, even if it has a title.
        if (diaryLocalModel == null || TextUtils.isEmpty(diaryLocalModel.getContent())) {
            return;
        }
        showGoOnEditDialog(diaryLocalModel);
    }


    /**
     * 继续编辑Dialog
     */
    private void showGoOnEditDialog(DiaryLocalModel diaryLocalModel) {
        // "继续编辑" calls goOnEdit, and "放弃编辑" clears the local copy and stays on this empty editor.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .customAnimator(new RotateAnimator())
                .asConfirm("小记提示",
                        "你有未保存的日记，是否继续编辑？",
                        "放弃编辑",
                        "继续编辑",
                        () -> goOnEdit(diaryLocalModel),
                        this::clearLocalDiary,
                        false)
                .show();
    }

    /**
     * 跳转到编辑页面继续编辑
     */
    private void goOnEdit(DiaryLocalModel diaryLocalModel) {
        // Copies the local diary into a DiaryModel, turning mood and weather into strings and
        // stamping the creation time as now. It then opens DiaryEditActivity with that model and
        // closes this page. The finally block clears the local copy whether or not this succeeds,
        // so the prompt is not shown again.
        Log.d("goOnEdit", diaryLocalModel.toString());
        try {
            DiaryModel diaryModel = new DiaryModel();
            diaryModel.setCollectionId(diaryLocalModel.getCollectionId());
            diaryModel.setContent(diaryLocalModel.getContent());
            diaryModel.setTitle(diaryLocalModel.getTitle());
            diaryModel.setMood(String.valueOf(diaryLocalModel.getMood()));
            diaryModel.setWeather(String.valueOf(diaryLocalModel.getWeather()));
            diaryModel.setDt(diaryLocalModel.getDt());
            diaryModel.setCreateTime(new Date());
            Intent intent = new Intent();
            intent.setClass(this, DiaryEditActivity.class);
            intent.putExtra("diary_detail", diaryModel);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            showToast("抱歉，获取未保存日记失败！");
        } finally {
            LocalSpUtil.setLocalDiary(null);
        }
    }
}
