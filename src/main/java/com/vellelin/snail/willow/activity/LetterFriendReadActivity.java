/*
 * Shows one letter's HTML in a WebView. The letter arrives as a serializable "letter" extra
 * together with a "source" number. Source 2 shows the reply button and tells the server the letter
 * has been opened; any other value, including the default 1, shows the letter read-only. The HTML
 * gets a style head chosen by the current theme and is loaded with JavaScript, file access and
 * automatic windows turned off. The reply button passes the same letter object on to
 * LetterFriendReplyActivity.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.net.http.SslError;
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
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.LetterFriendInfo;

import java.util.Map;

public class LetterFriendReadActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Read from the intent in initView and later passed unchanged to the reply screen.
     */
    private LetterFriendInfo letterFriendInfo;

    @Override
    protected int initLayout() {
        return R.layout.activity_letter_friend_read;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.letter_friend_back);
        ivBack.setOnClickListener(this);
        TextView tvReply = findViewById(R.id.letter_friend_reply);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        letterFriendInfo = (LetterFriendInfo) intent.getSerializableExtra("letter");
        // Defaults to 1 when the extra is absent, which keeps the reply button hidden and skips
        // the opened report.
        int source = intent.getIntExtra("source", 1);

        // source 2: opened from the receive box, so the letter can be replied to
        if (source == 2) {
            tvReply.setVisibility(View.VISIBLE);
            tvReply.setOnClickListener(this);
            // Only letters opened from the receive box are reported as opened.
            updateLetterIsOpen(letterFriendInfo.getId());
        }

        String html = letterFriendInfo.getLetterContent();
        initWebView(html);
    }

    /**
     * Both callbacks are empty, so the response is ignored and a failed report is neither retried
     * nor shown.
     */
    private void updateLetterIsOpen(Integer id) {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("letterId", id);

        HttpUtil.post("https://letters.example/api/willow/time/letter/open", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    private void initWebView(String detailBody) {
        WebView webView = findViewById(R.id.letter_reader_web);
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);

        // Only the normal and night theme ids get a style head; any other theme leaves the letter
        // HTML unstyled. Both heads set 16px text, full-width images with 0.4em vertical margins
        // and narrower list indents. Night mode also sets a #151515 background with white text.
        if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NORMAL_MODEL.getId()) {
            detailBody = "<head><style> body {font-size: 16px; }" +
                    "img {width: 100% !important; margin-top: 0.4em; margin-bottom: 0.4em; }" +
                    "ul {" +
                    " padding-left: 1em;" +
                    " margin-top: 0em;" +
                    " }" +
                    "ol {" +
                    " padding-left: 1.2em;" +
                    " margin-top: 0em;" +
                    " }" +
                    "</style></head>" + detailBody;
        }

        if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NIGHT_MODE.getId()) {
            detailBody = "<head><style>body {font-size: 16px; background: #151515; color: #FFFFFF; }" +
                    " img {width: 100% !important; margin-top: 0.4em; margin-bottom: 0.4em; }" +
                    "ul {" +
                    "padding-left: 1em;" +
                    " margin-top:0em;" +
                    " }" +
                    "ol{" +
                    " padding-left: 1.2em;" +
                    " margin-top:0em;" +
                    " }" +
                    "</style></head>" + detailBody;
        }
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        // Uses the same settings object as above, so the letter HTML cannot run scripts.
        webView.getSettings().setJavaScriptEnabled(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        // With null base and history URLs, the string itself is loaded as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, detailBody, "text/html", "utf-8", null);
    }

    /**
     * Link loading and page finishing fall through to the default behaviour, but any SSL error
     * cancels that load instead of going on.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    };

    @Override
    protected void handleData(String jsonData) {

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.letter_friend_back) {
            finish();
        }

        // The reply screen reads the letter back from this same "letter" extra key.
        if (view.getId() == R.id.letter_friend_reply) {
            Intent intent = new Intent();
            intent.putExtra("letter", letterFriendInfo);
            intent.setClass(this, LetterFriendReplyActivity.class);
            startActivity(intent);
        }
    }
}
