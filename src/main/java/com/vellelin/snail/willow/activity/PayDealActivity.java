/*
 * Shows the payment agreement page in a WebView, with a progress bar that follows the page load.
 * BaseActivity takes the layout from initLayout, and initView finds the back button and both views
 * before it starts loading the page. Links tapped in the page open in the same WebView.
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
 * 支付协议
 */
public class PayDealActivity extends BaseActivity {

    /**
     * Fixed page address, loaded once from showWebViewContent when the view is set up.
     */
    private static final String PAY_POLICY = "https://app.example/pay_deal.html";
    private ProgressBar progressBar;

    private WebView payWebView;

    @Override
    protected int initLayout() {
        return R.layout.activity_pay_deal;
    }

    @Override
    protected void initView() {
        findViewById(R.id.diary_pay_deal_back).setOnClickListener(v -> finish());
        payWebView = findViewById(R.id.pay_deal_webview);
        progressBar = findViewById(R.id.pay_deal_progress);
        // Must come after both views are found, because the loading code and its callbacks use
        // payWebView and progressBar.
        showWebViewContent();

    }

    /**
     * 加载WebView
     */
    private void showWebViewContent() {
        payWebView.loadUrl(PAY_POLICY);
        payWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The link loads in this same view, and returning true marks the navigation as
                // handled here.
                view.loadUrl(url);
                return true;
            }
        });
        payWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // At 100 the page has finished loading, so the bar is hidden.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Empty body: nothing here uses the passed string.
     */
    @Override
    protected void handleData(String dataStr) {

    }
}
