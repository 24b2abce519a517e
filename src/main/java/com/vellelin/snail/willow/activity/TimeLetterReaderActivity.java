/*
 * Shows a letter passed in the launching Intent as HTML inside a WebView, with a back button that
 * closes the screen. initView reads the letter text and hands it to initWebView, which configures
 * the WebView, prepends a small style header and loads the result. The shared webViewClient leaves
 * link handling to the WebView's default and cancels pages that hit certificate errors.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.vellelin.snail.adp.base.BaseActivity;
import com.vellelin.snail.willow.R;

/**
 * @ Description 信件阅读页面
 */
public class TimeLetterReaderActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int initLayout() {
        return R.layout.activity_letter_reader;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.letter_reader_back);
        ivBack.setOnClickListener((v ) ->{
            finish();
        });

        Intent intent = getIntent();
        if (intent != null){
            // If the extra is missing, letter is null, and the string concatenation in initWebView
            // renders it as the word null.
            String letter = intent.getStringExtra("letter");
            initWebView(letter);
        }else {
            showToast("未取到信件信息，请联系作者!");
            return;
        }
    }

    /**
     * @ Description 初始化WebView
     *
     * @param letter：信件内容
     * */
    public void initWebView(String letter){
        webView = findViewById(R.id.letter_reader_web);

        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        //允许访问file://等本地文件
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);

        webView.setVerticalScrollBarEnabled(false); //隐藏滚动条
        webView.setHorizontalScrollBarEnabled(false);

        //使用默认字体大小
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        //支持js自动弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);

        // SINGLE_COLUMN lays content out to the screen width, so the letter reads without
        // horizontal scrolling.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(webViewClient);

        webView.setWebChromeClient(new WebChromeClient());
        // The style rules come before the letter so they apply to its text, images and lists: 16px
        // body text, images at 70% width with small vertical margins, and reduced list
        // indentation.
        String userData = "</Div>" +
                "<head><style>" +
                "body{" +
                "font-size:16px" +
                "}</style>" +
                "<style>img{ width:70% !important;margin-top:0.4em;margin-bottom:0.4em}</style>" +

                "<style>ul{ padding-left: 1em;margin-top:0em}</style>" +
                "<style>ol{ padding-left: 1.2em;margin-top:0em}</style>" +
                "</head>" + letter;
        // A null base URL makes the page load as about:blank, and the markup is read as UTF-8
        // HTML.
        webView.loadDataWithBaseURL(null, userData, "text/html", "utf-8", null);
    }

    /**
     * This is a field so initWebView can attach it. Both URL overrides defer to the default, which
     * returns false and lets the WebView load the link itself.
     */
    public WebViewClient webViewClient = new WebViewClient(){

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
            //证书校验失败时取消加载
            handler.cancel();
        }
    };
}
