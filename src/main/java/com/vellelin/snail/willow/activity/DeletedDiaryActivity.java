/*
 * Shows one deleted diary passed in through the "diary_detail" extra and lets the user restore it
 * or delete it for good. initView reads the model into storeModel, fills the date, weather, mood
 * and character count, and renders the HTML body through initWebView. The more button opens
 * bottomPopup, whose listener opens one of two confirm dialogs. Confirming calls setDiaryStatus
 * with 1 to restore or -1 to delete permanently. setDiaryStatus reads the diary id from
 * storeModel, posts it to the server and closes the page once a response parses.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.constants.ThemeEnum;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.popup.DeletedBottomPopup;
import com.vellelin.adp.popup.OnPopItemSelectListener;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.TextImageHorView;
import com.vellelin.snail.diary.constants.DiaryMood;
import com.vellelin.snail.diary.constants.DiaryWeather;
import com.vellelin.snail.diary.utils.RichEditorUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.TimeStoreModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Map;

/**
 * 已删除的日记详情页面，可恢复或删除
 */
public class DeletedDiaryActivity extends BaseActivity {

    /**
     * Built once in initView and reused on every tap of the more button, because showActionPopup
     * sets isDestroyOnDismiss(false).
     */
    private DeletedBottomPopup bottomPopup;
    /**
     * Holds the confirm dialog currently shown, so its cancel callback can dismiss it; both alert
     * methods overwrite it.
     */
    private BasePopupView alertPop;
    /**
     * Set only in initView; setDiaryStatus reads its id, so a restore or delete can run only after
     * a valid model was loaded.
     */
    private TimeStoreModel storeModel;

    @Override
    protected int initLayout() {
        return R.layout.activity_deleted_detail;
    }

    @Override
    protected void initView() {
        ImageView backBtn = findViewById(R.id.iv_deleted_detail_back);
        backBtn.setOnClickListener(v -> finish());

        // The listener is attached here, before the popup can be shown, so a selection always
        // reaches popItemSelectListener.
        bottomPopup = new DeletedBottomPopup(this);
        bottomPopup.setListener(popItemSelectListener);

        TextView timeDay = findViewById(R.id.deleted_detail_time_day);
        TextView timeWeek = findViewById(R.id.deleted_detail_time_week);
        TextView timeMonth = findViewById(R.id.deleted_detail_time_month);

        TextImageHorView weather = findViewById(R.id.deleted_detail_wether);
        weather.setTextSize(14);
        TextImageHorView mood = findViewById(R.id.deleted_detail_mood);
        mood.setTextSize(14);
        Intent intent = getIntent();
        // An early return leaves the header and body at their layout defaults and never wires the
        // more button, so restore and delete are unreachable.
        if (intent == null) {
            return;
        }
        storeModel = (TimeStoreModel) intent.getSerializableExtra("diary_detail");
        // The date string is needed below, because the day, week and month labels are all derived
        // from it.
        if (storeModel == null || TextUtils.isEmpty(storeModel.getDt())) {
            return;
        }
        TextView title = findViewById(R.id.deleted_detail_title);
        title.setText(storeModel.getTitle());

        final String dt = storeModel.getDt();
        // The date is expected as three dash-separated parts: year, month, day; fewer parts would
        // make split[2] throw.
        final String[] split = dt.split("-");
        String day = split[2];
        // replace removes every '0', not only the leading one; this is safe here because only
        // "01"–"09" start with '0', and "05" becomes "5", while "10", "20" and "30" do not start
        // with '0' and stay whole.
        timeDay.setText(day.startsWith("0") ? day.replace("0", "") : day);
        timeWeek.setText(DateUtil.dateToWeek(dt));
        // The month label joins the first two parts with a dot, year then month.
        timeMonth.setText(split[0] + "." + split[1]);

        // Weather and mood are stored as numeric strings; parseInt throws NumberFormatException if
        // either is not a number.
        weather.setImageResource(DiaryWeather.getResByChoice(Integer.parseInt(storeModel.getWeather())));
        mood.setImageResource(DiaryMood.getResByChoice(Integer.parseInt(storeModel.getMood())));

        String contentHtml = storeModel.getContent();
        // The count shown is the length of the plain text that returnOnlyText extracts, so HTML
        // tags add nothing to it.
        String content = RichEditorUtil.returnOnlyText(contentHtml);
        TextView textCount = findViewById(R.id.deleted_detail_text_num);
        textCount.setText(content.length() + " 字");
        initWebView(contentHtml);
        uploadUserAction("已删除日记详情页", "进入", "查看已删除日记");
        ImageView actionMore = findViewById(R.id.iv_deleted_more_action);
        // This is wired last, so the more action exists only when a diary with a date was loaded.
        actionMore.setOnClickListener(v -> showActionPopup());
    }

    private void showActionPopup() {
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.isDestroyOnDismiss(false)
                .asCustom(bottomPopup)
                .show();
    }

    private void showGoneDiaryAlert() {
        alertPop = new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示", "彻底删除将永远无法恢复！",
                        "取消", "确定", () -> setDiaryStatus(-1),
                        () -> alertPop.dismiss(), false);
        alertPop.show();
    }


    private void showRecoveryDiaryAlert() {
        alertPop = new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示", "日记恢复后可日记列表中查看！",
                        "取消", "确定",
                        () -> {
                            // Restoring needs membership: non-members get a toast and no request
                            // is sent, and the dialog still closes as usual.
                            if (LocalSpUtil.getIsVip()) {
                                setDiaryStatus(1);
                            } else {
                                showToast("恢复已删除日记需要会员权限！");
                            }
                        }, () -> alertPop.dismiss(), false);
        alertPop.show();
    }


    /**
     * Position 1 opens the restore dialog and position 2 the permanent-delete dialog; any other
     * position does nothing.
     */
    public OnPopItemSelectListener popItemSelectListener = position -> {
        //恢复
        if (position == 1) {
            showRecoveryDiaryAlert();
        }
        //删除
        if (position == 2) {
            showGoneDiaryAlert();
        }
    };

    /**
     * 通过WebView加载日记内容
     */
    public void initWebView(String content) {
        WebView webView = findViewById(R.id.deleted_detail_webview);
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // File access is on for the WebView, but scripts in file URLs cannot read other files or
        // other origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        // Normal theme: 16px text, images forced to full width, and smaller list indents.
        if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NORMAL_MODEL.getId()) {
            String fontSize = "<head><style> body {font-size: 16px; }"
                    + "img {width: 100% !important; margin-top: 0.4em; margin-bottom: 0.4em; }"
                    + "ul { padding-left: 1em; margin-top: 0em; }"
                    + "ol { padding-left: 1.2em; margin-top: 0em; }"
                    + "</style></head>";
            content = fontSize + content;
        }
        // Night theme: the same layout rules plus a dark background and white text.
        if (LocalSpUtil.getTheme() == ThemeEnum.THEME_NIGHT_MODE.getId()) {
            String bgColor = "<head><style>" +
                    "body {font-size: 16px; background: #151515; color: #FFFFFF; }" +
                    " img {width: 100% !important; margin-top: 0.4em; margin-bottom: 0.4em; }" +
                    "ul {padding-left: 1em; margin-top:0em; }" +
                    "ol{ padding-left: 1.2em; margin-top:0em; }" +
                    "</style></head>";
            content = bgColor + content;
        }

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        // A null base URL with utf-8 HTML renders the prepared string directly, without fetching a
        // page.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * Sends the new status for storeModel's diary: 1 restores it and -1 deletes it permanently. UI
     * work in both callbacks is wrapped in runOnUiThread.
     */
    private void setDiaryStatus(int status) {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("userId", LocalSpUtil.getUserId());
        params.put("diaryId", storeModel.getId());
        params.put("diaryStatus", status);
        String url = "https://notes-api.example/api/willow/diary/status";
        HttpUtil.post(url, params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    BaseResModel res = ResParserUtil.getResModel(response);
                    // If the response cannot be parsed, nothing is shown and the page stays open.
                    if (res == null) {
                        return;
                    }
                    int code = res.getCode();
                    // Any parsed response closes the page. A 200 code shows a message based on
                    // status, so -1 shows "日记已彻底删除！"; any other code shows the server's message.
                    showToast(code == 200 ? (status == 1 ? "日记已恢复！" : "日记已彻底删除！") : res.getMsg());
                    finish();
                });
            }

            @Override
            public void onError(String reason) {
                // On a network error the page stays open, so the user can try again from the more
                // menu.
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }

    /**
     * A field initializer, so the client already exists when initWebView assigns it.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling on any SSL error stops that load instead of continuing with the failed
            // certificate.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    @Override
    protected void handleData(String data) {

    }


}
