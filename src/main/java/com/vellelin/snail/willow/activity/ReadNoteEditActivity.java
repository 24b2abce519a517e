/*
 * Edits an existing reading note passed in as a serialized DigestInfo: its content, feelings, page
 * and chapter fill four inputs, and saving posts them with the note id to the update endpoint,
 * closing the screen only on response code 200. OCR scanning is refused until the token request
 * started in initView succeeds. A scan starts CameraActivity with an output path, and
 * onActivityResult sends that same file to recognition and puts the joined words into the content
 * box.
 */
package com.vellelin.snail.willow.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.FunctionUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.DigestInfo;
import com.vellelin.snail.willow.model.OcrWordsModel;
import com.vellelin.snail.willow.ocr.RecognizeService;
import com.vellelin.snail.willow.utils.FileUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.LongSerializationPolicy;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Map;

public class ReadNoteEditActivity extends BaseActivity implements View.OnClickListener {
    private EditText etBookContent,etFeelingContent,etPage,etChapterTitle;
    private TextView tvNoteSave,tvBookName;
    private ImageView ivScan;//扫描识别
    private BasePopupView saveAlertPop;
    /**
     * Set from the intent in initView; when the intent or this extra is missing, initView returns
     * with only the back icon wired, so no other view gets a listener.
     */
    private DigestInfo digestInfo;
    /**
     * Written only by the token success callback and read by checkTokenStatus before each scan; a
     * failed request leaves it false, and this class never retries it.
     */
    private boolean hasGotToken=false;
    @Override
    protected int initLayout() {
        return R.layout.activity_reading_note_edit;
    }

    @Override
    protected void initView() {
        ImageView ivBack=findViewById(R.id.note_edit_back);
        ivBack.setOnClickListener(this);
        Intent it=getIntent();
        if (it==null) return;
        digestInfo= (DigestInfo) it.getSerializableExtra("digest_info");
        if (digestInfo==null){
            showToast("获取笔记信息异常!");
            return;
        }
        initAccessToken();
        tvNoteSave=findViewById(R.id.note_edit_save);
        tvNoteSave.setOnClickListener(this);
        tvBookName=findViewById(R.id.note_edit_book_name);
        // Wraps the title in book-title marks, so a name X shows as 《X》.
        tvBookName.setText(String.format("《%s》",digestInfo.getBookName()));
        ivScan=findViewById(R.id.note_book_content_scan);
        ivScan.setOnClickListener(this);
        etBookContent=findViewById(R.id.note_book_content_input);
        etBookContent.setText(digestInfo.getContent());
        etFeelingContent=findViewById(R.id.note_book_feeling_input);
        etFeelingContent.setText(digestInfo.getFeelings());
        etPage=findViewById(R.id.note_edit_page_input);
        etPage.setText(digestInfo.getPage());
        etChapterTitle=findViewById(R.id.note_edit_chapter_input);
        etChapterTitle.setText(digestInfo.getChapterTitle());
        uploadUserAction("小工具-读书笔记","编辑页面","");
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.note_edit_back){
            showNotSaveDialog();
        }
        if (view.getId()==R.id.note_edit_save){//校验提交
            // When isFastDoubleClick reports a repeat tap, only a toast is shown and no update is
            // posted.
            if (FunctionUtil.isFastDoubleClick()){
                showToast("你太快了，我反应不过来啊！");
                return;
            }
            saveReadingNote();
        }
        if (view.getId()==R.id.note_book_content_scan){//扫描识别
            if (!checkTokenStatus()) {
                return;
            }
            Intent intent = new Intent(this, CameraActivity.class);
            // The camera writes to the path from FileUtil.getSaveFile, and onActivityResult reads
            // the path from the same call, so both must resolve to one file.
            intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath());
            intent.putExtra("contentType", "general");
            startActivityForResult(intent, REQUEST_CODE_ACCURATE_BASIC);
        }

    }

    /**
     * Only the content box is required; feelings, page and chapter are sent as typed, empty
     * strings included, and digestId names the note to overwrite.
     */
    private void saveReadingNote() {
        String content=etBookContent.getText().toString();
        if (TextUtils.isEmpty(content)){
            showToast("未记录内容!");
            return;
        }
        String feeling=etFeelingContent.getText().toString();
        String pageNum=etPage.getText().toString();
        String chapterTitle=etChapterTitle.getText().toString();
        Map<String,Object> params=CommonRequest.getBasicParams(this);
        params.put("digestId",digestInfo.getId());
        params.put("content",content);
        params.put("feelings",feeling);
        params.put("pageNum",pageNum);
        params.put("chapter",chapterTitle);
        HttpUtil.post("https://notes.example/api/willow/book/digest/update", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Both callbacks switch to the UI thread before showing toasts or finishing. A
                // null parse result or any code other than 200 gets the same failure message as a
                // network error.
                ReadNoteEditActivity.this.runOnUiThread(()->{
                    BaseResModel resModel=ResParserUtil.getResModel(response);
                    if (resModel!=null&&resModel.getCode()==200){
                        showToast("笔记更新成功!");
                        finish();
                    }else {
                        showToast("网络异常,保存失败!");
                    }
                });
            }
            @Override
            public void onError(String response) {
                ReadNoteEditActivity.this.runOnUiThread(()->showToast("网络异常,保存失败!"));
            }
        });
    }

    //以下是dialog弹提示
    public void showNotSaveDialog() {
        // Only the content and feelings boxes are checked: when both are empty the screen closes
        // at once, even if page or chapter were edited, and when either has text the prompt
        // appears whether or not it changed.
        String content=etBookContent.getText().toString();
        String feeling=etFeelingContent.getText().toString();
        if (TextUtils.isEmpty(content)&&TextUtils.isEmpty(feeling)){
            finish();
            return;
        }
        // Touching outside does not close the dialog; a back press or cancel dismisses it, and
        // confirm finishes the activity.
        saveAlertPop=new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示", "还未保存，确认退出吗？",
                        () -> finish());
        saveAlertPop.show();
    }

    // 识别控制
    private static final int REQUEST_CODE_ACCURATE_BASIC = 107;

    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            showToast("OCR识别还未就绪，请稍后再试~");
        }
        return hasGotToken;
    }

    private void initAccessToken() {
        OCR.getInstance(getApplicationContext()).initAccessToken(new OnResultListener<com.baidu.ocr.sdk.model.AccessToken>() {
            @Override
            public void onResult(com.baidu.ocr.sdk.model.AccessToken accessToken) {
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the camera request starts recognition, and its text
        // replaces rather than appends to the content box; cancelled or other results leave the
        // box as it was, and super is still called in every case.
        if (requestCode == REQUEST_CODE_ACCURATE_BASIC && resultCode == Activity.RESULT_OK) {
            RecognizeService.recAccurateBasic(getApplicationContext(),
                    FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    (result)->{
                        String words=parseOcrResult(result);
                        etBookContent.setText(words);
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns an empty string for empty input and the fixed text 未能识别 for any parse failure, which
     * the caller then puts into the content box. Each entry's words are appended with no
     * separator, so entries "foo" and "bar" give "foobar".
     */
    private String parseOcrResult(String ocrResult) {
        if (TextUtils.isEmpty(ocrResult)){
            return "";
        }
        StringBuilder sb=new StringBuilder();
        GsonBuilder builder = new GsonBuilder();
        builder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        Gson gson = builder.create();
        try {
            JSONObject result= JSONObject.parseObject(ocrResult);
            Object wordsResult=result.get("words_result");
            JsonParser parser = new JsonParser();
            // The words_result value read by fastjson is re-serialized with Gson and parsed back
            // as a JsonArray. If the key is missing, toJson(null) yields "null", getAsJsonArray
            // throws, and the catch returns 未能识别.
            JsonArray array = parser.parse(gson.toJson(wordsResult)).getAsJsonArray();
            for (JsonElement item : array) {
                OcrWordsModel ocrWordsModel=gson.fromJson(item, OcrWordsModel.class);
                sb.append(ocrWordsModel.getWords());
            }
            return sb.toString();
        }catch (Exception e){
            return "未能识别";
        }
    }


    @Override
    protected void handleData(String response) {

    }
}
