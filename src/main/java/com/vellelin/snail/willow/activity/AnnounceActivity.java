/*
 * Shows announcements in a vertical list. initView starts a POST carrying the basic request params
 * plus the stored user id, sets up the adapter over dataList, and opens TextAnnounceActivity with
 * whichever item is tapped. When the response arrives, its parsed items are appended to dataList
 * on the UI thread and the adapter is told to redraw; a transport error only shows a toast.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.AnnounceAdapter;
import com.vellelin.snail.willow.model.AnnounceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnnounceActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    /**
     * Starts empty and only grows: each successful load appends to it, and nothing here clears it.
     */
    private final List<AnnounceModel> dataList = new ArrayList<>();
    private AnnounceAdapter mAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_announce;
    }

    @Override
    protected void initView() {
        ImageView back = findViewById(R.id.announce_back);
        back.setOnClickListener(v -> finish());
        getAnnounce();
        mRecyclerView = findViewById(R.id.announce_rv);
        mAdapter = new AnnounceAdapter();
        //设置管理器
        mRecyclerView.setLayoutManager(new WillowLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //设置adapter
        mRecyclerView.setAdapter(mAdapter);
        // dataList is still empty at this point; rows appear only once the response handler
        // appends to it and calls notifyDataSetChanged.
        mAdapter.submitList(dataList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击事件
            AnnounceModel item = mAdapter.getItem(position);
            Intent intent = new Intent();
            // The whole model is passed as an extra under the key app_msg, so the receiving screen
            // must read it by that key.
            intent.putExtra("app_msg", item);
            intent.setClass(this, TextAnnounceActivity.class);
            startActivity(intent);
        });
        uploadUserAction("通知列表页", "查看", "");
    }

    private void getAnnounce() {
        final Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("userId", LocalSpUtil.getUserId());
        HttpUtil.post("https://api.example/api/willow/msg/list/announce", map, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    List<AnnounceModel> list = ResParserUtil.parseRes(result, AnnounceModel.class);
                    // A null or empty parse leaves the list untouched and shows no message; only
                    // the error callback tells the user something went wrong.
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    dataList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onError(String errorMsg) {
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }

    @Override
    protected void handleData(String result) {

    }
}
