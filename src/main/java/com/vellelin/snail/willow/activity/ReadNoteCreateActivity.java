/*
 * Lets the user write a note for the book passed in under "book_info", either typing the excerpt
 * or filling it from a photo by text recognition, and posts the note to the server. initView reads
 * the book and starts fetching the OCR access token. The scan button stays blocked until the token
 * callback sets hasGotToken. Scanning starts CameraActivity with a fixed save-file path, and
 * onActivityResult runs recognition on that same file and writes the joined words into the excerpt
 * field. Saving needs a non-empty excerpt and closes the screen only on a 200 reply; leaving with
 * unsaved excerpt or feeling text asks for confirmation first.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.FunctionUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.BookInfo;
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

/**
 * 创建阅读笔记
 * 支持拍照文字识别录入
 */
public class ReadNoteCreateActivity extends BaseActivity implements View.OnClickListener {
    private BookInfo bookInfo;
    /**
     * Links the camera launch in onClick to the check in onActivityResult.
     */
    private static final int REQUEST_CODE_ACCURATE_BASIC = 107;

    private BasePopupView saveAlertPop;
    private AlertDialog.Builder alertDialog;
    /**
     * Only the token callback in initAccessToken sets this; if that request fails it stays false,
     * and scanning stays unavailable on this screen.
     */
    private boolean hasGotToken = false;

    private TextView tvNoteSave;
    private TextView tvBookName;
    private ImageView ivScan;
    private EditText etBookContent;
    private EditText etFeelingContent;
    private EditText etPage;
    private EditText etChapterTitle;

    @Override
    protected int initLayout() {
        return R.layout.activity_reading_note_create;
    }

    @Override
    protected void initView() {
        //设置返回
        ((ImageView) findViewById(R.id.note_create_back)).setOnClickListener(this);
        //获取书籍信息
        Intent intent = getIntent();
        // With no intent or no BookInfo extra the method returns early, leaving save, scan and the
        // input fields unwired; only the back button has been set.
        if (intent == null) {
            return;
        }
        bookInfo = (BookInfo) intent.getSerializableExtra("book_info");
        if (bookInfo == null) {
            showToast("获取书籍信息异常!");
            return;
        }
        //dialog
        alertDialog = new AlertDialog.Builder(this);
        //初始化token
        initAccessToken();
        //设置保存
        tvNoteSave = findViewById(R.id.note_create_save);
        tvNoteSave.setOnClickListener(this);
        //设置书籍名称
        tvBookName = findViewById(R.id.note_create_book_name);
        tvBookName.setText(String.format("《%s》", bookInfo.getName()));

        //拍照识别
        ivScan = findViewById(R.id.note_book_content_scan);
        ivScan.setOnClickListener(ReadNoteCreateActivity.this);

        etBookContent = findViewById(R.id.note_book_content_input);
        etFeelingContent = findViewById(R.id.note_book_feeling_input);
        etPage = findViewById(R.id.note_create_page_input);
        etChapterTitle = findViewById(R.id.note_create_chapter_input);
        uploadUserAction("小工具-读书笔记","新建页面","");
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id, because back, save and scan share this one listener.
        if (view.getId() == R.id.note_create_back) {
            showNotSaveDialog();
        }
        if (view.getId() == R.id.note_create_save) {
            // Rapid repeat taps are rejected so that one burst of taps does not post the same note
            // twice.
            if(FunctionUtil.isFastDoubleClick()){
                showToast("你太快了，我反应不过来啊！");
                return;
            }
            saveReadingNote();
        }
        if (view.getId() == R.id.note_book_content_scan) {
            // Scanning waits for the OCR token; checkTokenStatus shows the toast itself.
            if (!checkTokenStatus()) {
                return;
            }
            //开启相机
            Intent intent = new Intent(ReadNoteCreateActivity.this, CameraActivity.class);
            // The camera writes its photo to this path, and onActivityResult reads the same path
            // from FileUtil.getSaveFile, so both have to name the same file.
            intent.putExtra("outputFilePath",
                    FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath());
            intent.putExtra("contentType",
                    "general");
            startActivityForResult(intent, REQUEST_CODE_ACCURATE_BASIC);
        }
    }

    private void saveReadingNote() {
        String noteContent = etBookContent.getText().toString();
        // Only the excerpt is required; feeling, page and chapter may be empty and are sent as the
        // raw typed strings, with pageNum not parsed to a number.
        if(TextUtils.isEmpty(noteContent)){
            showToast("未记录内容!");
            return;
        }
        String feeling = etFeelingContent.getText().toString();
        String pageNum = etPage.getText().toString();
        String chapter = etChapterTitle.getText().toString();
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("bookId",bookInfo.getBookId());
        params.put("content",noteContent);
        params.put("feelings",feeling);
        params.put("pageNum",pageNum);
        params.put("chapter",chapter);
        HttpUtil.post("https://notes.example/api/willow/book/digest/add", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(()->{
                    //检测返回结果
                    BaseResModel resModel = ResParserUtil.getResModel(response);
                    // Finishing only on code 200 keeps the screen and its input on any other
                    // reply, so the user can try again.
                    if (resModel != null && resModel.getCode() == 200) {
                        showToast("新添笔记成功!");
                        finish();
                    }else{
                        showToast("网络异常,保存失败!");
                    }
                });
            }

            @Override
            public void onError(String response) {
                runOnUiThread(()-> showToast("网络异常,保存失败!"));
            }
        });
    }

    public void showNotSaveDialog() {
        String content = etBookContent.getText().toString();
        String feeling = etFeelingContent.getText().toString();
        // Only the excerpt and feeling fields count as unsaved work; text in the page or chapter
        // fields alone lets the screen close without asking.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(feeling)) {
            //无内容直接退出
            finish();
        } else {
            //退出之前弹窗警告
            saveAlertPop = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asConfirm("小记提示", "还未保存，确认退出吗？",
                            this::finish).show();
        }
    }

    /**
     * Returns the token flag and, when it is false, also tells the user that OCR is not ready.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            showToast("OCR识别还未就绪，请稍后再试~");
        }
        return hasGotToken;
    }

    private void initAccessToken() {
        // Runs asynchronously: success arrives through the listener, while an error is only
        // printed and leaves hasGotToken false.
        OCR.getInstance(getApplicationContext()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext());
    }

    /**
     * Empty override of BaseActivity's hook; replies are handled inside the HttpUtil callbacks.
     */
    @Override
    protected void handleData(String response) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a camera result that is not RESULT_OK, skips recognition and
        // goes straight to super.
        if (requestCode == REQUEST_CODE_ACCURATE_BASIC && resultCode == RESULT_OK) {
            RecognizeService.recAccurateBasic(getApplicationContext(),
                    FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    res -> {
                //处理返回结果
                String words = parseOcrResult(res);
                // setText replaces any excerpt already typed with the recognized words.
                etBookContent.setText(words);
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns the recognition JSON into one string. Empty input gives "". Otherwise the words_result
     * value is read with fastjson, written back to JSON with Gson and walked as an array, mapping
     * each element to OcrWordsModel and appending its words with no separator. For example,
     * [{"words":"ab"},{"words":"cd"}] yields "abcd".
     */
    private String parseOcrResult(String resStr) {
        if (TextUtils.isEmpty(resStr)) {
            return "";
        }
        StringBuilder words = new StringBuilder();
        GsonBuilder builder = new GsonBuilder();
        // Longs are written as JSON strings when Gson serializes the fastjson value.
        builder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        //java对象直转JSON工具
        Gson gson = builder.create();
        try {
            JSONObject jsonObject = JSONObject.parseObject(resStr);
            Object wordsObj = jsonObject.get("words_result");
            JsonParser jsonParser = new JsonParser();
            // If words_result is missing, gson.toJson(null) gives "null", which parses to
            // JsonNull, and getAsJsonArray throws, ending in the catch below.
            final JsonArray mJsonArray = jsonParser.parse(gson.toJson(wordsObj)).getAsJsonArray();
            for (JsonElement ele : mJsonArray) {
                OcrWordsModel model = gson.fromJson(ele, OcrWordsModel.class);
                words.append(model.getWords());
            }
            return words.toString();
        } catch (Exception e) {
            return "未能识别";
        }

    }
}
