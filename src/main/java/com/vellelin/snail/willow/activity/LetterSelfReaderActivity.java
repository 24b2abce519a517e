/*
 * Displays one letter inside a WebView and offers a bottom menu whose delete entry asks for
 * confirmation, then posts the letter id to the server. The letter arrives as a serialized model
 * in the "letter" extra. initView stores that model in item, which deleteLetter needs later. It
 * renders the model's HTML through initWebView and wires the menu. initWebView prepends a style
 * block chosen by the stored theme, then loads the HTML as a string.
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

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.constants.ThemeEnum;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.popup.OnPopItemSelectListener;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.TimeLetterSelfModel;
import com.vellelin.snail.willow.utils.SelfLetterBottomPopup;
import com.lxj.xpopup.XPopup;

import java.util.Map;

public class LetterSelfReaderActivity extends BaseActivity {
    private TimeLetterSelfModel item;
    private SelfLetterBottomPopup bottomPopup;

    @Override
    protected int initLayout() {
        return R.layout.activity_letter_reader;
    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(R.id.letter_reader_back)).setOnClickListener(v -> finish());

        Intent intent = getIntent();
        // If there is no intent or no letter, setup stops right after the back button, so neither
        // the page nor the more-actions menu gets wired.
        if (intent == null) {
            showToast("未取到信件信息，请联系作者!");
            return;
        }
        item = (TimeLetterSelfModel) intent.getSerializableExtra("letter");
        if (item == null) {
            showToast("未取到信件信息，请联系作者!");
            return;
        }
        initWebView(item.getLetter());

        bottomPopup = new SelfLetterBottomPopup(this);
        bottomPopup.setListener(popItemSelectListener);
        ((ImageView) findViewById(R.id.letter_reader_more_action)).setOnClickListener(v -> {
            // isDestroyOnDismiss(false) keeps the single popup built above usable across repeated
            // taps.
            new XPopup.Builder(this).isDestroyOnDismiss(false).asCustom(bottomPopup).show();
        });
    }

    // item 2 of the bottom popup deletes the letter
    public OnPopItemSelectListener popItemSelectListener = index -> {
        if (index == 2) {
            showDelAlert();
        }
    };

    private void showDelAlert() {
        // deleteLetter runs only when the user confirms.
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示", "您确定删除这封信件吗?", this::deleteLetter)
                .show();
    }

    private void deleteLetter() {
        // The id of the letter read in initView is added to the shared request params; both
        // callbacks switch to the UI thread before showing toasts or finishing.
        Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("letterId", item.getId());
        HttpUtil.post("https://letters.example/api/time/letter/self/del", map, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    BaseResModel model = ResParserUtil.getResModel(result);
                    // A null model is treated the same as a non-200 code; on success the reader
                    // closes.
                    if (model == null || model.getCode() != 200) {
                        showToast("删除失败!");
                        return;
                    }
                    showToast("删除成功");
                    finish();
                });
            }

            @Override
            public void onError(String msg) {
                runOnUiThread(() -> showToast("网络异常，删除失败，请联系作者!"));
            }
        });
    }

    @Override
    protected void handleData(String data) {

    }

    public void initWebView(String html) {
        WebView mWebView = (WebView) findViewById(R.id.letter_reader_web);
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);

        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        // Each style block is prepended only when the stored theme equals its id; the night block
        // adds a dark background and white text. If the theme matches neither id, the letter loads
        // unstyled. For example, in night mode "<p>hi</p>" becomes the night head block followed
        // by "<p>hi</p>".
        if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NORMAL_MODEL.getId()) {
            html = "<head><style> body {font-size: 16px; }img {width: 100% !important; margin-top: 0.4em; margin-bottom: 0.4em; }ul { padding-left: 1em; margin-top: 0em; }ol { padding-left: 1.2em; margin-top: 0em; }</style></head>" + html;
        }

        if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NIGHT_MODE.getId()) {
            html = "<head><style>body {font-size: 16px; background: #151515; color: #FFFFFF; } img {width: 100% !important; margin-top: 0.4em; margin-bottom: 0.4em; }ul {padding-left: 1em; margin-top:0em; }ol{ padding-left: 1.2em; margin-top:0em; }</style></head>" + html;
        }

        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(new WebChromeClient());
        // The HTML is loaded from a string; with a null base URL the page has no origin, so
        // relative image or link paths inside the letter cannot resolve.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling refuses any resource whose certificate fails validation instead of
            // loading it.
            handler.cancel();
        }

        // Both overloads and onPageFinished just call the default WebViewClient behaviour.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };
}
