/*
 * Shows one diary entry passed in the intent extra "diary_detail". initView fills the date,
 * weather and mood header and counts the plain-text characters, then hands the HTML body to
 * initWebView, which adds a style block for the current theme and loads it into a WebView. The
 * more-action icon opens a bottom popup. Its listener sends visitor users to login, opens
 * DiaryEditActivity with the same model for position 1, and asks for confirmation and posts a
 * delete request for position 2. diaryModel is set only in initView and is later read by the
 * listener and by deleteDiary.
 */
package com.vellelin.snail.willow.activity;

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
import com.vellelin.adp.popup.BottomPopup;
import com.vellelin.adp.popup.OnPopItemSelectListener;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.widget.TextImageHorView;
import com.vellelin.snail.diary.constants.DiaryMood;
import com.vellelin.snail.diary.constants.DiaryWeather;
import com.vellelin.snail.diary.model.DiaryModel;
import com.vellelin.snail.diary.utils.RichEditorUtil;
import com.vellelin.snail.willow.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Map;

public class DiaryDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Entry read from the intent. It stays null if the intent or extra is missing, and then the
     * header and WebView are left unfilled.
     */
    private DiaryModel diaryModel;
    /**
     * Kept in a field so the confirmation's cancel callback can dismiss the dialog it belongs to.
     */
    private BasePopupView alertPop;
    /**
     * Created once in initView and reused on every tap of the action icon, because showActionPopup
     * builds it with isDestroyOnDismiss(false).
     */
    private BottomPopup bottomPopup;

    @Override
    protected int initLayout() {
        return R.layout.activity_diary_detail;
    }

    @Override
    protected void initView() {
        ImageView ivBack = (ImageView) findViewById(R.id.iv_diary_detail_back);
        ivBack.setOnClickListener(this);
        ImageView ivAction = (ImageView) findViewById(R.id.iv_diary_more_action);
        ivAction.setOnClickListener(this);

        TextView tvModelDay = (TextView) findViewById(R.id.diary_detail_time_day);
        TextView tvModelWeek = (TextView) findViewById(R.id.diary_detail_time_week);
        TextView tvModelMonth = (TextView) findViewById(R.id.diary_detail_time_month);
        //天气
        TextImageHorView weatherView = (TextImageHorView) findViewById(R.id.diary_detail_wether);
        weatherView.setTextSize(14);
        //心情
        TextImageHorView moodView = (TextImageHorView) findViewById(R.id.diary_detail_mood);
        moodView.setTextSize(14);

        // The popup and its listener are set up before the intent is checked, so the action menu
        // exists even when no diary was passed.
        bottomPopup = new BottomPopup(this);
        bottomPopup.setListener(popItemSelectListener);

        Intent intent = getIntent();
        if(intent == null){
            return;
        }
        diaryModel = (DiaryModel) intent.getSerializableExtra("diary_detail");

        // Only an entry with a non-empty date is shown. dt is expected as year, month and day
        // joined by '-', since indexes 0 to 2 of the split are read below.
        if(diaryModel != null){
            if(!TextUtils.isEmpty(diaryModel.getDt())){
                TextView tvTitle = (TextView) findViewById(R.id.diary_detail_title);
                tvTitle.setText(diaryModel.getTitle());

                String dt = diaryModel.getDt();
                String[] dts = dt.split("-");
                String day = dts[2];
                //如果是 01 02 03 04 05 则替换前面的 0
                if(day.startsWith("0")){
                    day = day.replace("0", "");
                }
                tvModelDay.setText(day);
                tvModelWeek.setText(DateUtil.dateToWeek(dt));
                tvModelMonth.setText(dts[0] + "." + dts[1]);

                // Weather and mood are stored as numeric strings, and Integer.parseInt turns each
                // into the choice index that the enum maps to a drawable.
                weatherView.setImageResource(DiaryWeather.getResByChoice(Integer.parseInt(diaryModel.getWeather())));
                moodView.setImageResource(DiaryMood.getResByChoice(Integer.parseInt(diaryModel.getMood())));

                //文章内容
                String content = diaryModel.getContent();
                TextView tvContentNum = (TextView) findViewById(R.id.diary_detail_text_num);
                // The count comes from the text left after RichEditorUtil strips the markup, not
                // from the length of the raw HTML.
                tvContentNum.setText(RichEditorUtil.returnOnlyText(content).length() + " 字");
                initWebView(content);
                // Logged only when an entry was actually displayed.
                uploadUserAction("日记详情页", "进入", "查看日记");
            }
        }
    }

    /**
     * Builds the page from the stored HTML by putting a head/style block chosen by the theme id in
     * front of the body. If the theme id matches neither the normal nor the night mode, the
     * content is loaded with no added style.
     */
    public void initWebView(String content) {
        String html = content;
        //加载webview
        WebView webView = (WebView) findViewById(R.id.diary_detail_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);

        // Both theme blocks set 16px body text, make images fill the width and trim list
        // indentation. Night mode also sets a dark background and white text.
        if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NORMAL_MODEL.getId()) {
            html = "<head>" +
                    "<style> " +
                    "body {font-size: 16px; }" +
                    "img {width: 100% !important; margin-top: 0.4em; margin-bottom: 0.4em; }" +
                    "ul { padding-left: 1em; margin-top: 0em; }" +
                    "ol { padding-left: 1.2em; margin-top: 0em; }" +
                    "</style>" +
                    "</head>" + html;
        }
        if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NIGHT_MODE.getId()) {
            html = "<head>" +
                    "<style>" +
                    "body {font-size: 16px; background: #151515; color: #FFFFFF; } " +
                    "img {width: 100% !important; margin-top: 0.4em; margin-bottom: 0.4em; }" +
                    "ul {padding-left: 1em; margin-top:0em; }" +
                    "ol{ padding-left: 1.2em; margin-top:0em; }" +
                    "</style>" +
                    "</head>" + html;
        }

        //隐藏滚动条
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        //允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //打开js支持
        webView.getSettings().setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        // The HTML is passed as a string with a null base URL and declared as UTF-8 text/html, so
        // relative paths inside the diary content are not resolved against any site.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Navigation and page-finished callbacks fall through to the default behaviour. The one change
     * is that an SSL error cancels the load instead of letting it proceed.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    };


    /**
     * Left empty. The delete request handles its response in its own callback.
     */
    @Override
    protected void handleData(String jsonData) {

    }

    @Override
    public void onClick(View v) {
        // Back and more-action are checked separately, and each view id can match at most one
        // branch.
        if(v.getId() == R.id.iv_diary_detail_back){
            finish();
        }

        if(v.getId() == R.id.iv_diary_more_action){
            showActionPopup();
        }
    }


    private void showActionPopup() {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asCustom(bottomPopup)
                .show();
    }

    /**
     * Runs for a choice in the bottom popup. Visitor users are redirected to login before any
     * option is handled. Position 2 opens the delete confirmation. Position 1 passes the same
     * model to DiaryEditActivity under the same "diary_detail" key and finishes this screen, so it
     * is not left beneath the editor. Other positions do nothing.
     */
    public OnPopItemSelectListener popItemSelectListener = position -> {
        if (isVisitorUser()){
            startActivityNoFinish(PassportLoginEnterActivity.class);
            return;
        }

        if (position == 2) {
            showDelDiaryAlert();
        }

        if (position == 1) {
            Intent intent = new Intent();
            intent.setClass(this, DiaryEditActivity.class);
            intent.putExtra("diary_detail", diaryModel);
            startActivity(intent);
            finish();
            bottomPopup.dismiss();
        }
    };

    /**
     * Confirm runs deleteDiary, and cancel dismisses the dialog through alertPop. Because
     * isDestroyOnDismiss is true, a new dialog is built for each request.
     */
    private void showDelDiaryAlert() {
        alertPop = new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示", "您确认删除这篇日记吗？\n\n已删除的日记会在寄存柜中保存30天。",
                        "取消","确定",
                        () -> deleteDiary(), () -> alertPop.dismiss(), false);
        alertPop.show();
    }

    /**
     * Sends the basic request parameters plus the user id and this entry's id. Both callbacks post
     * to the UI thread before showing a toast. Only success closes the screen, so after a network
     * error the user stays on the entry and can try again.
     */
    private void deleteDiary() {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("userId", LocalSpUtil.getUserId());
        params.put("diaryId", diaryModel.getId());

        HttpUtil.post("https://notes.example/api/diary/delete", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    showToast("成功删除日记！");
                    finish();
                });
            }

            @Override
            public void onError(String errMsg) {
                runOnUiThread(() -> {
                    showToast("网络异常，请稍后重试!");
                });
            }
        });
    }
}
