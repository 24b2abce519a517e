/*
 * Lists the diaries the server returns for store type 3 and opens one in DeletedDiaryActivity when
 * tapped. dataList is handed to the adapter through submitList; every later load changes it in
 * place and then calls notifyDataSetChanged. The list is cleared and fetched again on every
 * onResume. So after the detail page restores or deletes a diary and finishes, the list is rebuilt
 * from the server.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.DeletedListAdapter;
import com.vellelin.snail.willow.model.TimeStoreModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 已删除的日记列表
 */
public class DeletedListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initView; onResume and the load callback use it, so initView must run before
     * them.
     */
    private DeletedListAdapter mAdapter;
    private final List<TimeStoreModel> dataList = new ArrayList<>();
    /**
     * Sent as storeType to select the deleted entries.
     */
    private static final int STORE_TYPE_DELETED = 3;

    @Override
    protected int initLayout() {
        return R.layout.activity_deleted_list;
    }

    @Override
    protected void initView() {
        ImageView backBtn = findViewById(R.id.iv_draft_list_back);
        backBtn.setOnClickListener(this);

        RecyclerView rvList = findViewById(R.id.rv_deleted_list);
        mAdapter = new DeletedListAdapter(this);
        rvList.setLayoutManager(new WillowLinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        mAdapter.submitList(dataList);
        // With the state view enabled, the common empty layout shows whenever dataList has no
        // rows.
        mAdapter.setStateViewEnable(true);
        mAdapter.setStateViewLayout(this, R.layout.view_common_empty);

        // Any exception from getItem or from starting the activity is caught and only printed, so
        // a bad tap does nothing visible.
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            try {
                TimeStoreModel item = mAdapter.getItem(position);
                Intent intent = new Intent();
                // The key must match the "diary_detail" extra that DeletedDiaryActivity reads.
                intent.putExtra("diary_detail", item);
                intent.setClass(DeletedListActivity.this, DeletedDiaryActivity.class);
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps a diary that was just restored or deleted from showing while the
        // new request is in flight.
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        loadDiaryData();

    }


    private void loadDiaryData() {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("userId", LocalSpUtil.getUserId());
        params.put("storeType", STORE_TYPE_DELETED);
        String url = "https://notes-api.example/api/willow/draft/list";
        HttpUtil.post(url, params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    List<TimeStoreModel> list = ResParserUtil.parseRes(response, TimeStoreModel.class);
                    // A null or empty result leaves the list cleared, so the empty layout appears.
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
            public void onError(String reason) {
                // On error only a toast is shown; the list stays empty because onResume already
                // cleared it.
                runOnUiThread(() -> showToast("网络异常，请稍后重试！"));
            }
        });
    }


    @Override
    protected void handleData(String data) {

    }

}
