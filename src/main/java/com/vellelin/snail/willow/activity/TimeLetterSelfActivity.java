/*
 * Shows a vertical list of time letters fetched from the server, refreshing it each time the
 * screen resumes. initView wires the adapter, an empty-state layout and the click handlers.
 * onResume calls loadLetterData, whose HTTP callback switches to the UI thread before parsing the
 * response and replacing the adapter's rows. Tapping a letter opens the reader only once the
 * letter is ready, while onClick handles the back and create icons.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.snail.adp.base.BaseActivity;
import com.vellelin.snail.adp.utils.CommonRequest;
import com.vellelin.snail.adp.utils.HttpUtil;
import com.vellelin.snail.adp.utils.NetworkCallBack;
import com.vellelin.snail.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.TimeLetterSelfAdapter;
import com.vellelin.snail.willow.model.TimeLetterSelfModel;
import com.vellelin.snail.willow.utils.WillowLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TimeLetterSelfActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private TimeLetterSelfAdapter mAdapter;
    private List<TimeLetterSelfModel> list = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_time_letter_self;
    }

    @Override
    protected void initView() {
        ImageView mBack = (ImageView) findViewById(R.id.time_letter_self_back);
        mBack.setOnClickListener(this);

        ImageView mCreate = (ImageView) findViewById(R.id.time_letter_create);
        mCreate.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.time_letter_self_rv);
        // The adapter starts on the empty list field, so the empty view set below shows until a
        // load supplies rows.
        mAdapter = new TimeLetterSelfAdapter(list);
        mRecyclerView.setLayoutManager(new WillowLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // 空布局
        mAdapter.setEmptyView(R.layout.view_letter_self_empty);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TimeLetterSelfModel letterSelfModel = mAdapter.getItem(position);
            Intent intent = new Intent();
            // A letter whose isReady is false gets a toast and returns before any activity starts,
            // so it never reaches the reader.
            if(!letterSelfModel.isReady()) {
                showToast("还未到开启时间哦~");
                return;
            }
            intent.setClass(this, TimeLetterReaderActivity.class);
            // The reader gets the letter under the extra key letter, and the receiving side has to
            // read that same key.
            intent.putExtra("letter", letterSelfModel.getLetter());
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in initView also refreshes the list after returning from the
        // create screen, so a newly written letter appears.
        loadLetterData();
    }

    private void loadLetterData() {
        Map<String, Object> params = CommonRequest.getBasicParams(this);

        HttpUtil httpUtil = new HttpUtil();
        // 进行网络请求
        httpUtil.post("https://api.example/api/time/letter/self/list", params, new NetworkCallBack() {
            @Override
            public void onSuccess(String str) {
                // Adapter changes have to happen on the main thread, so parsing and the list swap
                // are posted there.
                runOnUiThread(() -> {
                    // 解析
                    List<TimeLetterSelfModel> responseBaseModel = ResParserUtil.parseRes(str, TimeLetterSelfModel.class);
                    // A null or empty parse returns early, leaving whatever rows an earlier load
                    // put in the adapter.
                    if(responseBaseModel == null || responseBaseModel.size() == 0) {
                        return;
                    }
                    mAdapter.setList(responseBaseModel);
                    mAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(String str) {
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each icon id is checked on its own, and a given view can match only one of them.
        if(v.getId() == R.id.time_letter_self_back) {
            finish();
        }
        if(v.getId() == R.id.time_letter_create) {
            Intent intent = new Intent();
            intent.setClass(this, SelfLetterCreateActivity.class);
            startActivity(intent);
        }
    }
}
