/*
 * Shows the privacy policy page in a WebView, with a progress bar that tracks how far the page has
 * loaded. BaseActivity takes the layout from initLayout, and initView finds the back button and
 * both views before it starts loading. Links tapped in the page load in the same WebView.
 */
package com.vellelin.snail.willow.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.snail.willow.R;

/**
 * 隐私条例
 */
public class PrivacyPolicyActivity extends BaseActivity {

    /**
     * Fixed page address, loaded once from showWebViewContent when the view is set up.
     */
    private static final String PRIVACY_POLICY = "https://app.example/privacy.html";
    private ProgressBar progressBar;

    private WebView privacyWebView;

    @Override
    protected int initLayout() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        findViewById(R.id.diary_privacy_back).setOnClickListener(v -> finish());
        privacyWebView = findViewById(R.id.privacy_webview);
        progressBar = findViewById(R.id.privacy_progress);
        // Must come after privacyWebView and progressBar are found, because the load and its
        // progress callback use both of them.
        showWebViewContent();

    }

    /**
     * 加载WebView
     */
    private void showWebViewContent() {
        privacyWebView.loadUrl(PRIVACY_POLICY);
        privacyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The tapped link loads in this same view, and returning true tells the WebView
                // the navigation is handled.
                view.loadUrl(url);
                return true;
            }
        });
        privacyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // At 100 the load is complete and the bar is hidden.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Empty body: the passed string is not used here.
     */
    @Override
    protected void handleData(String dataStr) {

    }
}
