/*
 * Shows the user's drafts in a vertical list and opens the detail page for a tapped draft. The
 * activity owns dataList, which is handed to the adapter once in initView and afterwards cleared
 * and refilled in place, with each refresh followed by notifyDataSetChanged. Every onResume
 * empties the list and posts a fresh request, so coming back from the detail page reloads the
 * drafts.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.DraftListAdapter;
import com.vellelin.snail.willow.model.TimeStoreModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DraftListActivity extends BaseActivity {

    /**
     * Value sent as storeType in the list request.
     */
    private static final int STORE_TYPE_DRAFT = 2;
    /**
     * The same instance the adapter was given, so it is changed in place and never reassigned.
     */
    private final List<TimeStoreModel> dataList = new ArrayList<>();
    private DraftListAdapter mAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_draft_list;
    }

    @Override
    protected void handleData(String resStr) {

    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(R.id.iv_draft_list_back)).setOnClickListener(v -> finish());
        RecyclerView rvList = findViewById(R.id.rv_draft_list);
        mAdapter = new DraftListAdapter(this);
        rvList.setLayoutManager(new WillowLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        mAdapter.submitList(dataList);
        mAdapter.setStateViewEnable(true);
        // Sets the empty-state layout used when the list has no items.
        mAdapter.setStateViewLayout(this, R.layout.view_common_empty);
        mAdapter.setAnimationEnable(true);
        mAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInLeft);
        // Passes the tapped model as the "diary_detail" extra. Any exception, for example from a
        // stale position, is printed and the tap is ignored.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                TimeStoreModel item = mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("diary_detail", item);
                intent.setClass(DraftListActivity.this, DraftDetailActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before the request makes the old items vanish at once. If the request then
        // fails, the list stays empty and only a toast is shown.
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        loadDraftList();
    }

    private void loadDraftList() {
        Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("userId", LocalSpUtil.getUserId());
        map.put("storeType", STORE_TYPE_DRAFT);
        HttpUtil.post("https://api.example/api/willow/draft/list", map, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String data) {
                DraftListActivity.this.runOnUiThread(() -> {
                    List<TimeStoreModel> list = ResParserUtil.parseRes(data, TimeStoreModel.class);
                    // A null or empty parse result shows an empty list rather than keeping old
                    // items.
                    if (list == null || list.size() == 0) {
                        dataList.clear();
                        mAdapter.notifyDataSetChanged();
                        return;
                    }

                    dataList.clear();
                    dataList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onError(String error) {
                DraftListActivity.this.runOnUiThread(() -> {
                    showToast("网络异常，请稍后重试！");
                });
            }
        });
    }
}
