/*
 * Searches the diary entries of one collection by keyword and shows the results as a paged list
 * under a pull-to-refresh layout. The collection id comes from the launching intent. The search
 * button and pull-down both clear the shared dataList and request page 0, while pull-up requests
 * the next page. startSearchDiary posts the keyword and paging values, and its callback appends
 * the parsed cards to dataList, which the adapter was given through submitList. Tapping a card
 * copies its fields into a DiaryModel and opens the detail screen.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.NetworkUtil;
import com.vellelin.adp.utils.StringUtils;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.adp.widget.edittext.SearchEditText;
import com.vellelin.snail.diary.model.DiaryModel;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.DiaryItemAdapter;
import com.vellelin.snail.willow.model.DiaryCardItem;
import com.vellelin.snail.willow.model.DiaryCardModel;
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
import java.util.Objects;

/**
 * 时光机------日记搜索
 */
public class DiarySearchActivity extends BaseActivity implements View.OnClickListener{
    /**
     * The adapter was given this list once; later loads change it in place and then call
     * notifyDataSetChanged. The HTTP callbacks do this through runOnUiThread, so the list is only
     * touched on the UI thread.
     */
    private final List<DiaryCardItem> dataList = new ArrayList<>();
    private DiaryItemAdapter mAdapter;
    /**
     * Set from the "collection_id" extra. Zero counts as missing and stops the rest of initView.
     */
    private int collectionId;
    private SpinKitView spinKitView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;
    private SearchEditText etInput;

    /**
     * Zero-based page to request. Refresh and the search button reset it to 0, and load-more adds
     * 1.
     */
    private int pageIndex = 0;
    private final int pageSize = 15;
    /**
     * Page count from the last successful response. It stays 0 until a response arrives.
     */
    private int totalPage = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_diary_search;
    }

    @Override
    protected void handleData(String jsonData) {

    }

    @Override
    protected void initView() {
        ((ImageView)findViewById(R.id.diary_search_back)).setOnClickListener(this);
        etInput = (SearchEditText)findViewById(R.id.diary_search_input);
        ((TextView)findViewById(R.id.diary_search_btn)).setOnClickListener(this);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        collectionId = intent.getIntExtra("collection_id", 0);
        // Returning here leaves the spinner, refresh layout and adapter fields null.
        if (collectionId == 0) {
            showToast("获取日记本id出错，请联系作者!");
            return;
        }
        spinKitView = findViewById(R.id.spin_kit);
        refreshLayout = findViewById(R.id.smart_refresh_layout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setOnLoadMoreListener(loadMoreListener);

        mRecyclerView = findViewById(R.id.rv_diary_list);
        mAdapter = new DiaryItemAdapter(this);
        mRecyclerView.setLayoutManager(new WillowLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // 使用submitList直接赋值
        mAdapter.submitList(dataList);
        mAdapter.setStateViewEnable(true);
        mAdapter.setStateViewLayout(this, R.layout.view_common_empty);

        // The no-network toast is only a warning: the detail screen is still opened.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NetworkUtil.hasNetwork(this)) {
                showToast("当前无网络，请检查网络连接！");
            }
            try {
                DiaryCardItem item = mAdapter.getItem(position);
                Intent in = new Intent();
                in.setClass(this, DiaryDetailActivity.class);
                DiaryModel diaryModel = new DiaryModel();
                // A null card opens nothing; the intent and model built above are simply dropped.
                if(item == null) {
                    return;
                }
                diaryModel.setId(item.getId());
                diaryModel.setDt(item.getDt());
                diaryModel.setCollectionId(item.getCollectionId());
                diaryModel.setWeather(item.getWeather());
                diaryModel.setMood(item.getMood());
                diaryModel.setTitle(item.getTitle());
                diaryModel.setContent(item.getContent());
                in.putExtra("diary_detail", diaryModel);
                startActivity(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 下拉刷新
     */
    private final OnRefreshListener refreshListener = refreshLayout -> {
        // Pull-down clears the results and starts again from page 0.
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        pageIndex = 0;
        startSearchDiary(pageIndex);
        // finishRefresh runs right after the request is sent, so the header closes before the
        // response arrives.
        refreshLayout.finishRefresh(true);
    };

    /**
     * 上拉加载
     */
    private final OnLoadMoreListener loadMoreListener =  refreshLayout -> {
        // 上拉没有更多数据
        pageIndex = pageIndex + 1;
        // Example: with totalPage 3, pages 0, 1 and 2 are requested. The next pull makes pageIndex
        // 3, so the footer shows no more data and nothing is sent. pageIndex has already been
        // incremented at that point.
        if(pageIndex == totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            startSearchDiary(pageIndex);
            refreshLayout.finishLoadMore(true);
        }
    };

    /**
     * 解析日记数据
     */
    public DiaryCardModel parseObjRes(String response) {
        // The LONG-as-string policy affects only the toJson call below, not how the response is
        // read.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        Gson gson = gsonBuilder.create();
        try {
            DiaryCardModel entity = gson.fromJson(response, DiaryCardModel.class);
            // Returns null on a non-200 code, null data, an empty re-serialised data string, or
            // any parse exception. Otherwise it returns the whole entity.
            if (entity.getCode() != 200 || entity.getData() == null) {
                return null;
            }
            String str = gson.toJson(entity.getData());
            if (!StringUtils.isBlank(str)) {
                return entity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.diary_search_back) {
            this.finish();
        }
        // The two ids are checked separately. The search button starts a fresh search from page 0.
        if (v.getId() == R.id.diary_search_btn) {
            dataList.clear();
            mAdapter.notifyDataSetChanged();
            pageIndex = 0;
            startSearchDiary(0);
        }
    }

    private void startSearchDiary(int pageIndex) {
        // The keyword is trimmed. A blank keyword shows a toast and sends no request, so the
        // spinner stays hidden.
        String keyword = Objects.requireNonNull(etInput.getText()).toString().trim();
        if(TextUtils.isEmpty(keyword)) {
            showToast("未输入关键字");
            return;
        }
        spinKitView.setVisibility(android.view.View.VISIBLE);
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("collectionId", collectionId);
        params.put("keyword", keyword);

        String httpUrl = "https://api.diary-app.example/api/willow/diary/search";
        HttpUtil.post(httpUrl, params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String data) {
                runOnUiThread(() -> {
                    spinKitView.setVisibility(android.view.View.GONE);
                    if (TextUtils.isEmpty(data)) {
                        showToast("获取日记列表出错，请稍后重试！");
                        return;
                    }
                    Log.d("TAG", "返回结果:"+JSONObject.toJSON(data));
                    DiaryCardModel entity = parseObjRes(data);
                    // A null parse result clears the whole list, so a failed later page also
                    // removes the results already shown.
                    if(entity == null) {
                        // 清空列表
                        dataList.clear();
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Pages are appended in the order their responses arrive.
                    totalPage = entity.getTotalPage();
                    dataList.addAll(entity.getData());
                    mAdapter.notifyDataSetChanged();
                });
            }
            @Override
            public void onError(String error) {
                // On a network error the current list is left unchanged.
                runOnUiThread(() -> {
                    spinKitView.setVisibility(android.view.View.GONE);
                    showToast("网络异常，请稍后重试~");
                });
            }
        });
    }
}
