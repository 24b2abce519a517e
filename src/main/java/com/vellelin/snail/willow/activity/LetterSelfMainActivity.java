/*
 * Shows the signed-in user's own time letters in a vertical list and re-fetches them from the
 * server every time the screen resumes. A letter is opened in the reader only once its model
 * reports it is ready; otherwise the user gets a toast. The create button opens the letter-writing
 * screen, and the list refreshes on return because loading runs in onResume.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.TimeLetterSelfAdapter;
import com.vellelin.snail.willow.model.TimeLetterSelfModel;

import java.util.ArrayList;
import java.util.List;

public class LetterSelfMainActivity extends BaseActivity implements View.OnClickListener {
    private TimeLetterSelfAdapter mAdapter;
    /**
     * Empty list given to the adapter at setup so the empty-state layout shows until the first
     * load; later loads submit a new parsed list instead of filling this one.
     */
    private final List<TimeLetterSelfModel> list = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_time_letter_self;
    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(R.id.time_letter_self_back)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.time_letter_create)).setOnClickListener(this);

        RecyclerView mRecyclerView = findViewById(R.id.time_letter_self_rv);
        mAdapter = new TimeLetterSelfAdapter();
        mRecyclerView.setLayoutManager(new WillowLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.submitList(list);
        mAdapter.setStateViewEnable(true);
        mAdapter.setStateViewLayout(this, R.layout.view_letter_self_empty);

        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            TimeLetterSelfModel item = mAdapter.getItem(position);
            if (item == null) return;
            Intent intent = new Intent();
            // Letters whose isReady is false are stopped here and never reach the reader.
            if (!item.isReady()) {
                showToast("还未到开启时间哦~");
                return;
            }
            intent.setClass(this, LetterSelfReaderActivity.class);
            // The whole model is passed as an extra, so it must stay Serializable or Parcelable.
            intent.putExtra("letter", item);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView also picks up letters created on the create screen.
        loadLetterData();
    }

    private void loadLetterData() {
        HttpUtil.post("https://letters.example/api/time/letter/self/list", CommonRequest.getBasicParams(this), new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                // The adapter is touched only on the UI thread, since the HTTP callback is not
                // assumed to run there.
                runOnUiThread(() -> {
                    List<TimeLetterSelfModel> list = ResParserUtil.parseRes(result, TimeLetterSelfModel.class);
                    // A null parse result leaves the current list unchanged.
                    if (list == null) return;
                    mAdapter.submitList(list);
                });
            }

            @Override
            public void onError(String msg) {
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }

    @Override
    protected void handleData(String data) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.time_letter_self_back) {
            finish();
        }
        if (v.getId() == R.id.time_letter_create) {
            Intent intent = new Intent();
            intent.setClass(this, LetterSelfCreateActivity.class);
            startActivity(intent);
        }
    }
}
