/*
 * Reuses the rich-text editor screen to change an existing diary entry received under the same
 * "diary_detail" extra. initView lets the parent set up the editor, then loads the entry's date,
 * weather, mood, title and HTML into the inherited fields and views. The PUBLISH_NEW event runs
 * saveNewDiary, which posts the edited fields and closes on success. The SAVE_DRAFT event, the
 * back button and the back key all open an exit confirmation that finishes without saving.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.snail.diary.constants.DiaryEvent;
import com.vellelin.snail.diary.constants.DiaryMood;
import com.vellelin.snail.diary.constants.DiaryWeather;
import com.vellelin.snail.diary.model.DiaryModel;
import com.vellelin.snail.diary.utils.RichEditorUtil;
import com.vellelin.snail.diary.vhtml.EditorContentDataActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Map;

public class DiaryEditActivity extends EditorContentDataActivity {
    /**
     * Entry being edited. saveNewDiary reads its id and collection id from it.
     */
    private DiaryModel diaryModel;
    private BasePopupView alertPop;

    @Override
    protected void initView() {
        // The parent's setup runs first, and this screen then replaces the title and save label
        // with edit-mode text.
        super.initView();

        tvTitle.setText("编辑日记");
        tvSave.setText("保存");

        Intent intent = getIntent();
        if(intent == null){
            return;
        }
        diaryModel = (DiaryModel) intent.getSerializableExtra("diary_detail");

        if(diaryModel != null){
            if(!TextUtils.isEmpty(diaryModel.getDt())){

                // 日期、天气和心情
                diaryDt = diaryModel.getDt();
                String[] dts = diaryDt.split("-");
                String day = dts[2];
                //如果是 01 02 03 04 05 则替换前面的 0
                if(day.startsWith("0")){
                    day = day.replace("0", "");
                }
                tvTimeDay.setText(day);
                tvTimeWeek.setText(DateUtil.dateToWeek(diaryDt));
                tvTimeMonth.setText(dts[0] + "." + dts[1]);

                weather = Integer.parseInt(diaryModel.getWeather());
                int weatherRes = DiaryWeather.getResByChoice(weather);
                ivWeather.setImageResource(weatherRes);

                mood = Integer.parseInt(diaryModel.getMood());
                int moodRes = DiaryMood.getResByChoice(mood);
                ivMood.setImageResource(moodRes);

                // 标题内容
                etSubject.setText(diaryModel.getTitle());
                // The stored HTML goes straight into the editor, while the counter uses only the
                // text left after the markup is stripped.
                richTextEditor.setHtml(diaryModel.getContent());
                String contentTextNum = RichEditorUtil.returnOnlyText(diaryModel.getContent());
                tvContentNum.setText(contentTextNum.length() + " 字");
            }
        }
    }

    @Override
    public void handleClickEvent(int eventType, String data) {
        // SAVE_DRAFT does not save anything; it shows the same exit confirmation as back. Only
        // PUBLISH_NEW posts the edits.
        if(eventType == DiaryEvent.SAVE_DRAFT.getType()){
           showDiaryAlert();
        }
        if(eventType == DiaryEvent.PUBLISH_NEW.getType()){
            saveNewDiary();
        }
    }

    @Override
    public void onBackPressed() {
        showDiaryAlert();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On key down, the back key opens the exit dialog and is not passed to super.
        // onBackPressed shows the same dialog for other back paths.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            showDiaryAlert();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Confirm finishes the editor without saving, and cancel dismisses the dialog through the
     * field. A fresh dialog is built each time because it is destroyed on dismiss.
     */
    private void showDiaryAlert() {
        alertPop = new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示", "编辑后还未保存，确认退出吗？",
                        "取消","确定",
                        () -> finish(), () -> alertPop.dismiss(), false);
        alertPop.show();
    }

    private void saveNewDiary() {
        String subject = etSubject.getText().toString();
        String content = richTextEditor.getHtml();
        // Empty editor HTML stops the save with a toast. An empty title is still sent.
        if(TextUtils.isEmpty(content)){
            showToast("没啥可保存的，回吧！");
            return;
        }
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("userId", LocalSpUtil.getUserId());
        // An id of 0 counts as no existing id, so diaryId is left out of the request.
        if(diaryModel.getId() != 0){
            params.put("diaryId", diaryModel.getId());
        }

        params.put("collectionId", diaryModel.getCollectionId());
        params.put("dt", diaryDt);
        params.put("weather", weather);
        params.put("mood", mood);
        params.put("title", subject);
        params.put("content", content);

        // On success the action is logged and the editor closes. On failure the editor stays open
        // with the text in place, and the error message is logged with the action.
        HttpUtil.post("https://notes.example/api/diary/save", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    uploadUserAction("编辑日记页面", "保存日记", "保存成功");
                    showToast("赞！又完成一篇日记！");
                    finish();
                });
            }

            @Override
            public void onError(String errMsg) {
                runOnUiThread(() -> {
                    showToast("网络异常，请勿退出，稍后重试!");
                    uploadUserAction("编辑日记页面", "保存日记", "保存失败" + errMsg);
                });
            }
        });
    }

    @Override
    protected void handleData(String jsonData) {

    }

}
