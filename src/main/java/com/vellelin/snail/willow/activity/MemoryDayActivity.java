/*
 * Shows the user's memory-day list. initView wires the back and create buttons, a vertical
 * RecyclerView backed by MemoryDaysAdapter, and an empty-state layout, and every onResume posts
 * the list request again. The success callback hides the SpinKitView loader, stores the item count
 * and first item through LocalSpUtil, and hands the parsed list to the adapter. Tapping a row
 * opens MemoryDayDetailActivity with that row's model, and because loading happens in onResume,
 * coming back from the create or detail screens refreshes the list.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.function.MemoryDayModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.MemoryDaysAdapter;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemoryDayActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private final List<MemoryDayModel> datas = new ArrayList<>();
    private MemoryDaysAdapter mAdapter;
    private SpinKitView spinKitView;

    @Override
    protected int initLayout() {
        return R.layout.activity_memory_day;
    }

    @Override
    protected void initView() {
        ImageView mMemoryDayBack = (ImageView) findViewById(R.id.memory_day_back);
        mMemoryDayBack.setOnClickListener(this);
        ImageView mMemoryDayCreate = (ImageView) findViewById(R.id.memory_day_create);
        mMemoryDayCreate.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.memory_days_rv);
        mRecyclerView.setLayoutManager(new WillowLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new MemoryDaysAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Starts the adapter on the empty datas list so the state view can appear before the first
        // response; loadData later submits the parsed list in its place.
        mAdapter.submitList(datas);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MemoryDayModel item = mAdapter.getItem(position);
            Intent intent = new Intent();
            // The key "memory_day" is the one MemoryDayDetailActivity reads back with
            // getSerializableExtra.
            intent.putExtra("memory_day", item);
            intent.setClass(this, MemoryDayDetailActivity.class);
            startActivity(intent);
        });

        //设置缺省页
        mAdapter.setStateViewEnable(true);
        mAdapter.setStateViewLayout(this, R.layout.view_memory_day_empty);
        spinKitView = (SpinKitView) findViewById(R.id.spin_kit);

        uploadUserAction("小工具-查看纪念日", "列表查看", "nothing");
    }

    @Override
    protected void handleData(String data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView fetches the list on first show and again every time
        // the user returns from another screen.
        loadData();
    }

    private void loadData() {
        // The loader stays visible until one of the two callbacks hides it.
        spinKitView.setVisibility(View.VISIBLE);
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("userId", LocalSpUtil.getUserId());

        HttpUtil.post("https://willow.example/api/willow/memory/day/event/list", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String data) {
                // Wrapped in runOnUiThread so view and adapter updates run on the main thread,
                // whichever thread HttpUtil calls back on.
                runOnUiThread(() -> {
                    spinKitView.setVisibility(View.GONE);
                    List<MemoryDayModel> listRes = ResParserUtil.parseRes(data, MemoryDayModel.class);
                    // An empty result resets the cached count to 0 and clears the cached model;
                    // three events would store count 3 and listRes.get(0).
                    if (listRes.size() == 0) {
                        LocalSpUtil.setMemoryDayCount(0);
                        LocalSpUtil.setMemoryDayModel(null);
                    } else {
                        LocalSpUtil.setMemoryDayCount(listRes.size());
                        LocalSpUtil.setMemoryDayModel(listRes.get(0));
                    }
                    mAdapter.submitList(listRes);
                    mAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onError(String error) {
                runOnUiThread(() -> {
                    spinKitView.setVisibility(View.GONE);
                    // On failure the previously shown list is kept and only a toast appears.
                    showToast("网络异常，请稍后重试");
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Separate ifs rather than else-if; each view id matches at most one branch.
        if (view.getId() == R.id.memory_day_back) {
            finish();
        }
        if (view.getId() == R.id.memory_day_create) {
            Intent intent = new Intent();
            intent.setClass(this, MemoryDayCreateActivity.class);
            startActivity(intent);
        }
    }
}
