/*
 * Shows the public feed of entries in a pull-to-refresh list, paged from the server's list
 * endpoint. loadStory posts the page number, page size and stored userId, parseObjRes turns the
 * reply into a TreeModel, and the UI-thread callback appends its data to dataList, the list the
 * adapter was built with. Refresh and onResume reset pageIndex to 0 and clear the list before
 * loading, and load-more requests the next page until pageIndex equals totalPage.
 */
package com.vellelin.snail.willow.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.snail.adp.base.BaseFragment;
import com.vellelin.snail.adp.module.LocalSpUtil;
import com.vellelin.snail.adp.utils.CommonRequest;
import com.vellelin.snail.adp.utils.HttpUtil;
import com.vellelin.snail.adp.utils.NetworkCallBack;
import com.vellelin.snail.adp.utils.NetworkUtil;
import com.vellelin.snail.adp.utils.StringUtils;
import com.vellelin.snail.adp.utils.ToastUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.TreeHollowAdapter;
import com.vellelin.snail.willow.model.TreeItem;
import com.vellelin.snail.willow.model.TreeModel;
import com.vellelin.snail.willow.utils.WillowLinearLayoutManager;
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

public class PublicHollowFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;
    private TreeHollowAdapter mAdapter;
    /**
     * Same instance given to the adapter in initView; changed only in place and followed by
     * notifyDataSetChanged.
     */
    private List<TreeItem> dataList = new ArrayList<>();

    /**
     * Zero-based number of the last page requested.
     */
    private int pageIndex = 0;
    private final int pageSize = 20;
    /**
     * Page count from the latest successful response; 0 until one arrives.
     */
    private int totalPage = 0;

    @Override
    protected void initView(View view) {
        // 刷新布局
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh_layout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(requireActivity()));
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setOnLoadMoreListener(loadMoreListener);
        // RecyclerView
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_dynamic);
        mAdapter = new TreeHollowAdapter(requireActivity(), dataList);
        mRecyclerView.setLayoutManager(new WillowLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_treehollow;
    }

    private final OnRefreshListener refreshListener = refreshLayout -> {
        // Clearing before the reload keeps page 0 from being appended after the entries already
        // shown.
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        pageIndex = 0;
        loadStory(pageIndex);
        // Closes the indicator as soon as the request is sent, not when its response arrives.
        refreshLayout.finishRefresh(true);
    };

    private final OnLoadMoreListener loadMoreListener = refreshLayout -> {
        pageIndex++;
        // With totalPage 3, pages 0, 1 and 2 are loaded; the next load-more makes pageIndex 3 and
        // reports no more data.
        if(pageIndex == totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            loadStory(pageIndex);
            refreshLayout.finishLoadMore(true);
        }
    };

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a network the current list stays on screen.
        if(NetworkUtil.hasNetwork(requireActivity())) {
            pageIndex = 0;
            dataList.clear();
            mAdapter.notifyDataSetChanged();
            loadStory(pageIndex);
        }
    }

    // 加载数据
    private void loadStory(int pageIndex) {

       // Uses the parameter, which shadows the field, as the requested page.
       Map<String, Object> params = CommonRequest.getBasicParams(requireActivity());
       params.put("pageIndex", pageIndex);
       params.put("pageSize", pageSize);
       params.put("userId", LocalSpUtil.getUserId());

        HttpUtil httpUtil = new HttpUtil();
        // 进行网络请求
        httpUtil.post("https://api.example/api/willow/dynamic/list", params, new NetworkCallBack() {
            @Override
            public void onSuccess(String str) {
                // requireActivity throws once the fragment is detached, so late responses are
                // dropped here.
                if (!isAdded()) {
                    return; // Fragment 已与 Activity 解绑，直接返回
                }
                requireActivity().runOnUiThread(() -> {
                    // An empty body and a null parse result both end in the same toast, and the
                    // list is left as it was.
                    if(TextUtils.isEmpty(str)) {
                        ToastUtil.show(requireActivity(), "网络异常，请稍后重试！");
                        return;
                    }
                    // 解析JSON
                    TreeModel treeModel = parseObjRes(str);
                    if(treeModel == null) {
                        ToastUtil.show(requireActivity(), "网络异常，请稍后重试！");
                        return;
                    }
                    totalPage = treeModel.getTotalPage();
                    // parseObjRes guarantees getData is non-null here; the page is appended after
                    // earlier pages.
                    dataList.addAll(treeModel.getData());

                    mAdapter.notifyDataSetChanged();
                });
            }

            // A failed request changes nothing and shows no message.
            @Override
            public void onFailure(String str) {

            }
        });
    }

    /**
     * Yields null for malformed JSON, a code other than 200, null data or data that serializes to
     * a blank string; otherwise the parsed model.
     */
    public TreeModel parseObjRes(String response) {
        GsonBuilder builder = new GsonBuilder();
        // Only affects toJson, so it shapes the blank check and not the parsed values.
        builder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        Gson gson = builder.create();
        TreeModel baseResModel;
        try {
            baseResModel = gson.fromJson(response, TreeModel.class);

            if(baseResModel == null) {
                return null;
            }

            if(baseResModel.getCode() == 200) {
                if(baseResModel.getData() == null) {
                    return null;
                }

                if(StringUtils.isBlank(gson.toJson(baseResModel.getData()))) {
                    return null;
                }

            } else  {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return baseResModel;
    }

    @Override
    public void initImmersionBar() {

    }
}
