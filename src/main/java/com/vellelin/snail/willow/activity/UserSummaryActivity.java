/*
 * Shows a summary of the user's writing: days online, diary count, and counts of words, photos and
 * videos, plus a per-year list. Each onResume posts the common parameters to the summary endpoint.
 * The callback passes either the response or the error text to the two-argument handleData, with a
 * flag telling which it is. handleData(String) then parses the summary, fills the counters through
 * the HTML-formatting helpers and gives the yearly entries to the adapter.
 */
package com.vellelin.snail.willow.activity;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.YearSummaryAdapter;
import com.vellelin.snail.willow.model.UserSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserSummaryActivity extends BaseActivity {

    private TextView tvNickName;
    private TextView tvOnlineDays;
    private TextView tvTotalDiaries;
    private TextView tvTotalTextNum;
    private TextView tvTotalImageNum;
    private TextView tvTotalVideoNum;
    private RecyclerView mRecyclerView;
    private YearSummaryAdapter mAdapter;
    private List<UserSummary.YearlySummary> yearlySummaryList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_user_summary;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.user_summary_back);
        ivBack.setOnClickListener(view -> finish());

        tvNickName = findViewById(R.id.user_summary_nick);
        tvOnlineDays = findViewById(R.id.user_summary_online_days);
        tvTotalDiaries = findViewById(R.id.user_summary_total_diary);
        tvTotalTextNum = findViewById(R.id.user_summary_total_text);
        tvTotalImageNum = findViewById(R.id.user_summary_total_image);
        tvTotalVideoNum = findViewById(R.id.user_summary_total_video);

        // The greeting is set once in initView, so a nickname changed elsewhere is not picked up
        // on a later resume.
        String nick = "嗨，亲爱的" + LocalSpUtil.getNickName();
        tvNickName.setText(nick);

        mRecyclerView = findViewById(R.id.user_summary_yearly);
        mRecyclerView.setLayoutManager(new WillowLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new YearSummaryAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void handleData(String source) {
        UserSummary userSummary = ResParserUtil.parseObjRes(source, UserSummary.class);
        if (userSummary == null) {
            userSummary = new UserSummary();
        }
        tvOnlineDays.setText(getOnlineDays(userSummary.getOnlineDays()));
        tvTotalDiaries.setText(getDiaryNum(userSummary.getTotalDiaryNum()));
        tvTotalTextNum.setText(getTextNum(userSummary.getTotalTextNum()));
        tvTotalImageNum.setText(getImageNum(userSummary.getTotalImageNum()));
        tvTotalVideoNum.setText(getVideoNum(userSummary.getTotalVideoNum()));

        // A null yearly list becomes an empty list, which clears any rows shown by an earlier load
        // instead of leaving stale ones.
        List<UserSummary.YearlySummary> list = userSummary.getList();
        if (list == null) {
            list = new ArrayList<>();
        }
        mAdapter.submitList(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadSummaryData();
    }

    private void loadSummaryData() {
        Map<String, Object> param = CommonRequest.getBasicParams(this);
        HttpUtil.post("https://api.diary-app.example/api/willow/data/user/summary", param, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String res) {
                // The flag is true for a response body and false for error text.
                handleData(res, true);
            }

            @Override
            public void onError(String error) {
                handleData(error, false);
            }
        });
    }

    /**
     * Each count helper builds markup with a grey label, the number in the accent colour #629894
     * and a grey unit. For example, videoNum 3 produces label, 3, unit, with only the 3 in the
     * accent colour.
     */
    private CharSequence getVideoNum(long videoNum) {
        return Html.fromHtml(
                "<span style=\"color:#666666\">珍藏视频</span> <span style=\"color:#629894\">" + videoNum + "</span> <span style=\"color:#666666\">个</span>"
        );
    }

    private CharSequence getImageNum(long imageNum) {
        return Html.fromHtml(
                "<span style=\"color:#666666\">珍藏照片</span> <span style=\"color:#629894\">" + imageNum + "</span> <span style=\"color:#666666\">张</span>"
        );
    }

    private CharSequence getTextNum(long textNum) {
        return Html.fromHtml(
                "<span style=\"color:#666666\">累计</span> <span style=\"color:#629894\">" + textNum + "</span> <span style=\"color:#666666\">字</span>"
        );
    }

    /**
     * Unlike the other helpers, the text around the number carries no colour span, so only the day
     * count is styled.
     */
    private CharSequence getOnlineDays(long onlineDays) {
        return Html.fromHtml(
                "岁时小记已经陪伴你 <span style=\"color:#629894\">" + onlineDays + "</span> 天了~"
        );
    }

    private CharSequence getDiaryNum(long diaryNum) {
        return Html.fromHtml(
                "<span style=\"color:#666666\">写下日记</span> <span style=\"color:#629894\">" + diaryNum + "</span> <span style=\"color:#666666\">篇</span>"
        );
    }
}
