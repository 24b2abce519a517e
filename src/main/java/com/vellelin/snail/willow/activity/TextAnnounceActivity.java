/*
 * Displays one announcement passed in the intent's "app_msg" extra: title, creation time and
 * content fill three text views, and a view event is then reported through uploadUserAction.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.AnnounceModel;

public class TextAnnounceActivity extends BaseActivity {

    private TextView tvAnnounceTitle;
    private TextView tvAnnounceTime;
    private TextView tvAnnounceContent;

    @Override
    protected int initLayout() {
        return R.layout.activity_text_announce;
    }

    @Override
    protected void initView() {
        ImageView ivAnnounceBack = findViewById(R.id.text_announce_back);
        ivAnnounceBack.setOnClickListener(v -> finish());
        Intent intent = getIntent();
        // The back button is wired before these checks, so it still works when the intent or its
        // announcement is missing; in that case the text views keep their layout content and no
        // view event is reported.
        if(null == intent) {
            return;
        }
        AnnounceModel announceModel = (AnnounceModel) intent.getSerializableExtra("app_msg");
        if(null == announceModel) {
            return;
        }
        tvAnnounceTitle = findViewById(R.id.text_announce_title);
        tvAnnounceTitle.setText(announceModel.getTitle());
        tvAnnounceTime = findViewById(R.id.text_announce_time);
        tvAnnounceTime.setText(announceModel.getCreateTime());
        tvAnnounceContent = findViewById(R.id.text_announce_content);
        tvAnnounceContent.setText(announceModel.getContent());
        uploadUserAction("通知详情页", "查看", "");
    }

    @Override
    protected void handleData(String result) {

    }
}
