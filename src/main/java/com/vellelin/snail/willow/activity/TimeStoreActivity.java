/*
 * Lists the user's stored diaries, filtered by a store type: all, drafts or deleted. The filter is
 * picked from a bottom list and kept in storeType, so each onResume clears the rows and reloads
 * with the same filter. One onClick handles the back button and both filter views. Tapping an item
 * opens the deleted-diary or draft-detail screen, chosen from that item's own type.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.HttpUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.NetworkCallBack;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.TimeStoreAdapter;
import com.vellelin.snail.willow.model.TimeStoreModel;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TimeStoreActivity extends BaseActivity implements View.OnClickListener {

    // 存储类型
    private static final int STORE_TYPE_ALL = 1;
    /**
     * These values are sent to the server as storeType and also compared with each item's
     * getType() to choose a detail screen.
     */
    private static final int STORE_TYPE_DRAFT = 2;
    private static final int STORE_TYPE_DELETED = 3;

    private RelativeLayout filterLayout;
    private TimeStoreAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private final List<TimeStoreModel> dataList = new ArrayList<>();
    private TextView tvFilterType;

    /**
     * The current filter starts at all and is kept across resumes, so the list comes back with the
     * filter last chosen.
     */
    private int storeType = STORE_TYPE_ALL;

    @Override
    protected void initView() {
        ImageView topTitleBack = findViewById(R.id.iv_draft_list_back);
        topTitleBack.setOnClickListener(this);

        filterLayout = findViewById(R.id.draft_list_filter);
        filterLayout.setOnClickListener(this);

        tvFilterType = findViewById(R.id.draft_list_filter_text);
        tvFilterType.setOnClickListener(this);

        mRecyclerView = findViewById(R.id.rv_draft_list);
        mAdapter = new TimeStoreAdapter(this, dataList);
        mRecyclerView.setLayoutManager(new WillowLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_common_empty);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                TimeStoreModel model = mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("diary_detail", model);

                // An item whose type is neither deleted nor draft gets no target class. Any
                // exception thrown in this handler is caught and only printed.
                if (model.getType() == STORE_TYPE_DELETED) {
                    intent.setClass(TimeStoreActivity.this, DeletedDiaryActivity.class);
                }
                if (model.getType() == STORE_TYPE_DRAFT) {
                    intent.setClass(TimeStoreActivity.this, DraftDetailActivity.class);
                }
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_draft_list_back) {
            finish();
        }
        // Both the filter container and its label open the same bottom list.
        if (v.getId() == R.id.draft_list_filter || v.getId() == R.id.draft_list_filter_text) {
            showBottomPop();
        }
    }

    private void showBottomPop() {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList("", new String[]{"全部", "草稿", "已删除日记"},
                        (position, text) -> {
                            // Positions 0–2 follow the order of the option array. The label for
                            // position 2 is the shorter 已删除.
                            if (position == 0) {
                                tvFilterType.setText("全部");
                                // loadDiaryData uses its argument rather than the field, so
                                // assigning storeType after the call does not change the request.
                                // The field only matters for the next onResume.
                                loadDiaryData(STORE_TYPE_ALL);
                                storeType = STORE_TYPE_ALL;
                            }
                            if (position == 1) {
                                tvFilterType.setText("草稿");
                                loadDiaryData(STORE_TYPE_DRAFT);
                                storeType = STORE_TYPE_DRAFT;
                            }
                            if (position == 2) {
                                tvFilterType.setText("已删除");
                                loadDiaryData(STORE_TYPE_DELETED);
                                storeType = STORE_TYPE_DELETED;
                            }
                        }
                )
                .show();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_draft_list;
    }

    /**
     * 界面重新加载时 刷新页
     **/
    @Override
    protected void onResume() {
        super.onResume();
        // The rows are cleared before the request so that rows from an earlier filter are not
        // shown while the reload is in flight.
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        loadDiaryData(storeType);
    }

    private void loadDiaryData(int storeType) {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        // The request combines the stored user id with the chosen filter.
        params.put("userId", LocalSpUtil.getUserId());
        params.put("storeType", storeType);

        new HttpUtil().post("https://willow.app.example/api/willow/draft/list", params, new NetworkCallBack() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    List<TimeStoreModel> arrayList = ResParserUtil.parseRes(response, TimeStoreModel.class);
                    // Unlike the book list, an empty or unparsable response clears the rows, so
                    // the empty view appears for a filter with no entries.
                    if (arrayList == null || arrayList.size() == 0) {
                        dataList.clear();
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    dataList.clear();
                    dataList.addAll(arrayList);
                    mAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(String message) {
                runOnUiThread(() -> {
                    // On failure the list keeps whatever onResume or an earlier load left in it,
                    // which after a resume is empty.
                    showToast("网络异常，请稍后重试！");
                });
            }
        });
    }
}
