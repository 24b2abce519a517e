/*
 * Shows the user agreement as a web page inside a WebView, with a progress bar that tracks loading
 * and a back button that closes the screen.
 */
package com.vellelin.snail.willow.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.snail.willow.R;

public class UserDealActivity extends BaseActivity {
    /**
     * Page loaded each time the screen opens; the no-cache mode set in initView makes it fetch
     * fresh content rather than a cached copy.
     */
    private static final String USER_DEAL_HTML = "https://service.example/user_deal.html";
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected int initLayout() {
        return R.layout.activity_user_deal;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.diary_userdeal_back);
        ivBack.setOnClickListener(v -> UserDealActivity.this.finish());
        webView = findViewById(R.id.user_deal_webview);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置 缓存模式
        progressBar = findViewById(R.id.user_deal_progress);
        showWebViewContent();
    }

    private void showWebViewContent() {
        webView.loadUrl(USER_DEAL_HTML);
        // Loading the URL in this view and returning true keeps link taps inside this WebView
        // instead of handing them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100, and the bar is hidden only on reaching 100, so a
                // load that never completes leaves it showing.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void handleData(String data) {

    }
}
