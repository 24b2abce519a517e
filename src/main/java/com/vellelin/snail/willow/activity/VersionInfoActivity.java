/*
 * Shows the installed app's version name next to the store version and its update notes fetched
 * from the server. initView fills the local version right away and then calls getVersionInfo. Its
 * callback passes the reply or the error text to the two-argument handleData. handleData(String)
 * parses a VersionInfo and writes the store version and update content.
 */
package com.vellelin.snail.willow.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.AppUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.VersionInfo;

import java.util.Map;

public class VersionInfoActivity extends BaseActivity {

    private TextView tvStoreVersion;
    private TextView tvUpdateContent;

    @Override
    protected int initLayout() {
        return R.layout.activity_app_version;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.version_info_back);
        ivBack.setOnClickListener(view -> finish());

        TextView tvCurrentVersion = findViewById(R.id.current_version_value);
        tvCurrentVersion.setText(AppUtil.getAppVersionName(this));

        tvStoreVersion = findViewById(R.id.store_version_value);
        tvUpdateContent = findViewById(R.id.store_version_update);

        getVersionInfo();
    }

    @Override
    protected void handleData(String source) {
        VersionInfo info = ResParserUtil.parseObjRes(source, VersionInfo.class);
        // If parsing fails, for example on error text, the store-version views keep whatever they
        // already showed.
        if (info == null) {
            return;
        }
        tvStoreVersion.setText(info.getStoreVersion());
        tvUpdateContent.setText(info.getContent());
    }

    private void getVersionInfo() {
        Map<String, Object> param = CommonRequest.getBasicParams(this);
        // Sends only the common request parameters. The true or false flag tells whether the
        // string passed on is a response body or error text.
        HttpUtil.post("https://api.diary-app.example/api/willow/common/version/info", param, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String res) {
                handleData(res, true);
            }

            @Override
            public void onError(String error) {
                handleData(error, false);
            }
        });
    }
}
