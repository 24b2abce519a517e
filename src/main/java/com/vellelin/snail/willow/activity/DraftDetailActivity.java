/*
 * Shows one saved diary draft, passed in as a TimeStoreModel under the "diary_detail" extra. The
 * date is shown as day, weekday and year.month, along with weather and mood icons, a character
 * count, and the HTML content in a WebView styled for the current theme. A bottom popup, built
 * once in initView, offers edit and delete. Edit hands the same model to DraftEditActivity and
 * closes this screen. Delete posts the draft id to the server and closes the screen on success.
 * storeModel is set in initView and read later by both popup actions.
 */
package com.vellelin.snail.willow.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.constants.ThemeEnum;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.popup.DraftBottomPopup;
import com.vellelin.adp.popup.OnPopItemSelectListener;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.widget.TextImageHorView;
import com.vellelin.snail.diary.constants.DiaryMood;
import com.vellelin.snail.diary.constants.DiaryWeather;
import com.vellelin.snail.diary.utils.RichEditorUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.TimeStoreModel;
import com.lxj.xpopup.XPopup;

import java.util.Map;

/**
 * 草稿详情
 */
public class DraftDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Created once and shown again each time, because the XPopup builder uses
     * isDestroyOnDismiss(false).
     */
    private DraftBottomPopup bottomPopup;
    private TimeStoreModel storeModel;
    /**
     * Position 1 opens the editor and position 2 deletes. Any other position does nothing.
     */
    public OnPopItemSelectListener popItemSelectListener = position -> {
        if (position == 1) {
            Intent intent = new Intent();
            intent.setClass(this, DraftEditActivity.class);
            // The same model and extra key are passed on, so the editor receives exactly the draft
            // shown here.
            intent.putExtra("diary_detail", storeModel);
            startActivity(intent);
            finish();
            bottomPopup.dismiss();
        }
        if (position == 2) {
            // 删除草稿
            deleteDraft();
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_draft_detail;
    }

    @Override
    protected void handleData(String jsonData) {
    }

    @Override
    protected void initView() {
        ((ImageView)findViewById(R.id.iv_draft_detail_back)).setOnClickListener(this);
        ((ImageView)findViewById(R.id.iv_draft_more_action)).setOnClickListener(this);

        bottomPopup = new DraftBottomPopup(this);
        bottomPopup.setListener(popItemSelectListener);
        TextView tvTimeDay = findViewById(R.id.draft_detail_time_day);
        TextView tvTimeWeek = findViewById(R.id.draft_detail_time_week);
        TextView tvTimeMonth = findViewById(R.id.draft_detail_time_month);
        TextImageHorView weather = findViewById(R.id.draft_detail_wether);
        weather.setTextSize(14);
        TextImageHorView mood = findViewById(R.id.draft_detail_mood);
        mood.setTextSize(14);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        storeModel = (TimeStoreModel)intent.getSerializableExtra("diary_detail");
        // The screen is filled only when a model with a non-empty dt is present. Otherwise the
        // views keep their layout defaults and no HTML is loaded.
        if (storeModel != null && !TextUtils.isEmpty(storeModel.getDt())) {
            ((TextView)findViewById(R.id.draft_detail_title)).setText(storeModel.getTitle());
            // 日期按“-”分隔：年-月-日
            String storeDt = storeModel.getDt();
            // The date is read as three dash-separated parts: year, month, day. With fewer parts,
            // the index below throws.
            String[] dateParts = storeDt.split("-");
            String dayStr = dateParts[2];
            // A leading zero is removed from the day, so "07" becomes "7".
            if(dayStr.startsWith("0")) {
                dayStr = dayStr.replace("0", "");
            }
            tvTimeDay.setText(dayStr);
            // 显示星期
            tvTimeWeek.setText(DateUtil.dateToWeek(storeDt));
            // 显示年月
            tvTimeMonth.setText(dateParts[0] + "." + dateParts[1]);

            // Weather and mood are stored as numeric strings. A non-numeric value makes parseInt
            // throw.
            weather.setImageResource(DiaryWeather.getResByChoice(Integer.parseInt(storeModel.getWeather())));
            mood.setImageResource(DiaryMood.getResByChoice(Integer.parseInt(storeModel.getMood())));

            String content = storeModel.getContent();
            String realTxt = RichEditorUtil.returnOnlyText(content);
            // The count is taken from the helper's result and is computed before the empty check
            // below.
            int num = realTxt.length();
            ((TextView)findViewById(R.id.draft_detail_text_num)).setText(num + " 字");
            // A null or empty content becomes "", so the WebView always receives a string.
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
            initWebView(content);
            uploadUserAction("草稿详情页", "进入", "查看日记草稿");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_draft_detail_back) {
            this.finish();
        }
        if (v.getId() == R.id.iv_draft_more_action) {
            showActionPopup();
        }
    }

    private void showActionPopup() {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asCustom(bottomPopup)
                .show();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(String content) {
        WebView web = findViewById(R.id.draft_detail_web);
        WebSettings webSettings = web.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);

        // The normal theme adds its style head to content. The night theme builds finalHtml from
        // the original content with dark colours. Any other theme id loads the content with no
        // added CSS.
        if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NORMAL_MODEL.getId()) {
            String cssStr = "<head><style> body {font-size: 16px; }img {width: 100% !important; margin-top: 0.4em; margin-bottom: 0.4em; }ul { padding-left: 1em; margin-top: 0em; }ol { padding-left: 1.2em; margin-top: 0em; }</style></head>";
            content = cssStr + content;
        }
        String finalHtml = content;
        if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NIGHT_MODE.getId()) {
            String cssStrNig = "<head><style>body {font-size: 16px; background: #151515; color: #FFFFFF; }" + " img {width: 100% !important; margin-top: 0.4em; margin-bottom: 0.4em; }ul {padding-left: 1em; margin-top:0em; }ol{ padding-left: 1.2em; margin-top:0em; }</style></head>";
            finalHtml = cssStrNig + content;
        }

        web.setVerticalScrollBarEnabled(false);
        web.setHorizontalScrollBarEnabled(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.setWebViewClient(webViewClient);

        //创建及设置WebChromeClient
        web.setWebChromeClient(new WebChromeClient());
        // 第一个参数为baseUrl，此处为空
        web.loadDataWithBaseURL(null, finalHtml, "text/html", "utf-8", null);
    }

    // 继承WebViewClient，重写页面跳转的事件
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // A certificate error cancels that load instead of proceeding.
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * 删除草稿
     */
    private void deleteDraft() {
        // The request identifies the draft by user id, collection id and draft id, all read from
        // storeModel.
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("userId", LocalSpUtil.getUserId());
        params.put("collectionId", storeModel.getCollectionId());
        params.put("draftId", storeModel.getId());
        String httpUrl = "https://api.diary-app.example/api/willow/draft/del";
        HttpUtil.post(httpUrl, params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String data) {
                // The response body is not checked: any success callback counts as deleted and
                // closes the screen.
                runOnUiThread(() -> {
                    uploadUserAction("读草稿页面", "删除草稿", "删除成功");
                    showToast("草稿已删除");
                    finish();
                });
            }
            @Override
            public void onError(String error) {
                // On failure the screen stays open, so the user can try deleting again from the
                // popup.
                runOnUiThread(() -> {
                    showToast("网络异常，请勿退出，稍后重试!");
                    uploadUserAction("读草稿页面", "删除草稿", "删除失败");
                });
            }
        });
    }
}
