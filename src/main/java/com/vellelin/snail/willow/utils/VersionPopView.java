package com.vellelin.snail.willow.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.vellelin.adp.utils.AppUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.VersionInfo;

/**
 * 新版本提示：去更新（应用市场）或跳过此版本
 */
public class VersionPopView extends CenterPopupView {

    /**
     * Given at construction and read in onCreate, so it must be non-null.
     */
    private final VersionInfo versionInfo;

    public VersionPopView(@NonNull Context context, VersionInfo versionInfo) {
        super(context);
        this.versionInfo = versionInfo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_version_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvNew = findViewById(R.id.version_new);
        tvNew.setText("发现新版本 " + versionInfo.getStoreVersion());
        TextView tvContent = findViewById(R.id.version_update_content);
        tvContent.setText(versionInfo.getContent());
        findViewById(R.id.version_goto_update).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppUtil.getPackageName(getContext())));
            // Needed because getContext() may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            dismiss();
        });
        findViewById(R.id.version_skip_this).setOnClickListener(v -> {
            // Saves this version's code locally, so the skipped version is remembered.
            LocalSpUtil.setSkipVersion(versionInfo.getVersionCode());
            dismiss();
        });
    }
}
