/*
 * Shows the signed-in user's own posts as a paged list. The list reloads from the first page
 * whenever the screen resumes with network, after a pull-to-refresh, and after a confirmed delete.
 * Each reload clears the shared dataList, then loadStory posts the page index, page size and user
 * id. The reply goes back through the base class into handleData, which appends that page and
 * records totalPage. Pulling up asks for the next page until pageIndex reaches totalPage.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.NetworkUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.utils.StringUtils;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.MyTreeHollowAdapter;
import com.vellelin.snail.willow.model.TreeItem;
import com.vellelin.snail.willow.model.TreeModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyTreeHollowActivity extends BaseActivity {

    private static final int pageSize = 10;

    private MyTreeHollowAdapter mAdapter;
    private SpinKitView spinKitView;

    /**
     * This is the same list instance the adapter got through submitList, so it is changed in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    private final List<TreeItem> dataList = new ArrayList<>();

    /**
     * Zero-based page most recently requested; totalPage stays 0 until a parsed reply sets it.
     */
    private int pageIndex = 0;
    private int totalPage = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_tree_hollow;
    }

    @Override
    protected void initView() {

        ImageView backBtn = (ImageView) findViewById(R.id.top_title_back);
        backBtn.setOnClickListener(v -> finish());

        TextView tvTitle = findViewById(R.id.top_title_text);
        tvTitle.setText("我的树洞");

        ImageView rightBtn = findViewById(R.id.top_title_right);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.mipmap.ic_create_dynamic);
        // Visitors are sent to the login entry screen instead of the publish screen, and this
        // screen stays open underneath.
        rightBtn.setOnClickListener(v -> {
            //判断是否为游客，游客身份将被拒绝进行此行为
            if (isVisitorUser()) {
                startActivityNoFinish(PassportLoginEnterActivity.class);
                return;
            }

            Intent intent = new Intent();
            intent.setClass(MyTreeHollowActivity.this,PublishDynamicActivity.class);//界面跳转
            startActivity(intent);
        });

        SmartRefreshLayout smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnRefreshListener(refreshListener);
        smartRefreshLayout.setOnLoadMoreListener(loadMoreListener);

        RecyclerView mRecyclerView = findViewById(R.id.rv_dynamic);

        mAdapter = new MyTreeHollowAdapter(this);
        WillowLinearLayoutManager mWillowLinearLayoutManager = new WillowLinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mWillowLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.submitList(dataList);
        mAdapter.setDelCoListener(treeItem -> {
            delTreeItem(treeItem);
        });

        //初始化loading
        spinKitView = findViewById(R.id.tree_spin_kit);
        spinKitView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes a post published in PublishDynamicActivity appear on
        // return. Clearing first stops page 0 being appended after the old rows. Without network
        // the current rows are kept.
        if(NetworkUtil.hasNetwork(this)){
            pageIndex = 0;
            dataList.clear();
            mAdapter.notifyDataSetChanged();
            loadStory(pageIndex);
        }
    }

    private void delTreeItem(TreeItem treeItem) {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("storyId", treeItem.getStoryId());
        HttpUtil.post("https://api.treehole.example/api/willow/dynamic/delete", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(response);
                    // Any reply other than code 200, or one that cannot be parsed, leaves the list
                    // untouched.
                    if(resModel == null || resModel.getCode() != 200){
                        showToast("删除失败");
                        return;
                    }
                    showToast("删除成功");
                    // The whole list is rebuilt from page 0 rather than removing one row, so
                    // paging stays in line with the server.
                    pageIndex = 0;
                    dataList.clear();
                    mAdapter.notifyDataSetChanged();
                    loadStory(pageIndex);
                });
            }

            @Override
            public void onError(String response) {
            }
        });
    }

    @Override
    protected void handleData(String response) {
        if(TextUtils.isEmpty(response)){
            showToast("网络异常，请稍后重试！");
            return;
        }
        // Empty text and any reply parseObjRes rejects both end in the same toast with the list
        // unchanged. A valid page is appended, so callers must clear dataList before asking for
        // page 0.
        TreeModel treeModel = parseObjRes(response);
        if(treeModel == null){
            showToast("网络异常，请稍后重试！");
            return;
        }
        totalPage = treeModel.getTotalPage();
        dataList.addAll(treeModel.getData());
        mAdapter.notifyDataSetChanged();
    }

    private void loadStory(int pageIndex) {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("userId", LocalSpUtil.getUserId());
        HttpUtil.post("https://api.treehole.example/api/willow/dynamic/list/mine", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {

                });
                // Both outcomes go to the base class's two-argument handleData along with a
                // success flag.
                handleData(response, true);
            }

            @Override
            public void onError(String response) {
                handleData(response, false);
            }
        });
    }

    /**
     * Gives null when the code is not 200, when data is missing, when data serializes to a blank
     * string, or when parsing throws. The long policy only affects the toJson call used for the
     * blank check.
     */
    public TreeModel parseObjRes(String json) {
        //设置long类型序列化成String类型
        GsonBuilder builder = new GsonBuilder();
        builder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        Gson gson = builder.create();
        try {
            TreeModel treeModel = gson.fromJson(json, TreeModel.class);
            if (treeModel.getCode() != 200) {
                return null;
            }
            if (treeModel.getData() == null)
                return null;
            String dataValue = gson.toJson(treeModel.getData());
            if (StringUtils.isBlank(dataValue))
                return null;

            return treeModel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private final OnRefreshListener refreshListener = refreshLayout -> {
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        pageIndex = 0;
        loadStory(pageIndex);
        // The header closes as soon as the request is sent; rows arrive later through handleData.
        refreshLayout.finishRefresh(true);
    };

    private final OnLoadMoreListener loadMoreListener = refreshLayout -> {
        // Example: with totalPage 3, pages 0 to 2 are loaded, and the next pull makes pageIndex 3,
        // equal to totalPage, so the footer shows no more data and no request is sent.
        pageIndex++;
        if(pageIndex == totalPage){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            loadStory(pageIndex);
            refreshLayout.finishLoadMore(true);
        }
    };
}
