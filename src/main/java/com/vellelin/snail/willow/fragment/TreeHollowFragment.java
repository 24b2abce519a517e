/*
 * Shows a paged, pull-to-refresh list of posts fetched from a server, plus a button that opens the
 * screen for publishing a new one. onResume and pull-to-refresh reset to page 0, load-more
 * advances pageIndex, and each then calls loadStory. Its response either replaces or extends
 * dataList before the adapter is notified. pageIndex, totalPage and dataList are shared between
 * the listeners and the network callback. parseObjRes turns a response into a TreeModel or null,
 * and a null result clears the list.
 */
package com.vellelin.snail.willow.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.snail.adp.base.BaseFragment;
import com.vellelin.snail.adp.module.LocalSpUtil;
import com.vellelin.snail.adp.module.immersion.ImmersionBar;
import com.vellelin.snail.adp.utils.CommonRequest;
import com.vellelin.snail.adp.utils.HttpUtil;
import com.vellelin.snail.adp.utils.NetworkCallBack;
import com.vellelin.snail.adp.utils.NetworkUtil;
import com.vellelin.snail.adp.utils.StringUtils;
import com.vellelin.snail.adp.utils.ToastUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.activity.PublishDynamicActivity;
import com.vellelin.snail.willow.adpter.TreeHollowAdapter;
import com.vellelin.snail.willow.model.TreeItem;
import com.vellelin.snail.willow.model.TreeModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TreeHollowFragment extends BaseFragment implements View.OnClickListener{

    /**
     * List given to the adapter; every change to it in this class is followed by
     * notifyDataSetChanged.
     */
    private List<TreeItem> dataList = new ArrayList<>();

    private SmartRefreshLayout refreshLayout;

    private RecyclerView mRecyclerView;
    private TreeHollowAdapter mAdapter;
    protected View statusBarView;

    private ImageView ivCreateDynamic;

    /**
     * pageIndex is zero-based; totalPage comes from the most recent successful response and stays
     * 0 until one arrives.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    private int totalPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tree_hollow;
    }

    @Override
    protected void initView(View view) {
        statusBarView = view.findViewById(R.id.status_bar_view);
        // The status bar spacer is looked up as optional, so it is wired only when the layout
        // contains it.
        if (null != statusBarView) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        }

        ivCreateDynamic = (ImageView)view.findViewById(R.id.iv_create_new);
        ivCreateDynamic.setOnClickListener(this);

        refreshLayout = (SmartRefreshLayout)view.findViewById(R.id.smart_refresh_layout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(requireActivity()));
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setOnLoadMoreListener(loadMoreListener);

        mRecyclerView = (RecyclerView)view.findViewById(R.id.rv_dynamic);
        mAdapter = new TreeHollowAdapter(requireActivity(), dataList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Clears the list at once and restarts from page 0; finishRefresh is called right
            // after the request is sent, not when its response arrives.
            dataList.clear();
            mAdapter.notifyDataSetChanged();
            pageIndex = 0;
            loadStory(pageIndex);
            refreshLayout.finishRefresh(true);
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The index is advanced before the check: with totalPage 3, pages 0, 1 and 2 load, and
            // the attempt that makes pageIndex 3 reports no more data. If totalPage is still 0,
            // pageIndex becomes 1 and a load is sent.
            pageIndex ++;
            if (pageIndex == totalPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                loadStory(pageIndex);
                refreshLayout.finishLoadMore(true);
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 0 on every resume, including returning from the publish screen, but
        // only when a network is available; otherwise the current list is kept.
        if (NetworkUtil.hasNetwork(requireActivity())) {
            pageIndex = 0;
            dataList.clear();
            mAdapter.notifyDataSetChanged();
            loadStory(pageIndex);
        }
    }

    private void loadStory(int page) {

        final String url = "https://server.example/api/willow/dynamic/list";
        Map<String, Object> map = CommonRequest.getBasicParams(requireActivity());
        map.put("pageIndex", page);
        map.put("pageSize", pageSize);
        map.put("userId", LocalSpUtil.getUserId());
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.post(url, map, new NetworkCallBack() {
            @Override
            public void onSuccess(String response) {
                // The fragment may be detached by the time the response arrives; with no activity
                // there is nothing to update, so the response is dropped.
                final android.app.Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    // An empty body is treated as a network problem and leaves the list unchanged.
                    if (TextUtils.isEmpty(response)) {
                        ToastUtil.show(activity, "网络异常，请稍后重试！");
                        return;
                    }
                    TreeModel resModel = parseObjRes(response);
                    // A non-200 code or any parse failure clears the whole list rather than
                    // keeping earlier pages.
                    if (resModel == null) {
                        dataList.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        totalPage = resModel.getTotalPage();
                        // Page 0 clears again here so that two overlapping page-0 loads, such as
                        // resume and pull-to-refresh, do not both append and duplicate the list.
                        if (page == 0) {
                            dataList.clear();
                        }
                        dataList.addAll(resModel.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * Returns the model only when the code is 200 and data is present and serializes to non-blank
     * JSON; any exception, including the NullPointerException from a null fromJson result, yields
     * null.
     */
    public TreeModel parseObjRes(String res) {
        TreeModel resModel;
        Gson gson;
        GsonBuilder builder = new GsonBuilder();
        // This policy affects only toJson, which is used below solely for the blank check; parsing
        // the response is unaffected.
        builder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        gson = builder.create();
        try {
            resModel = gson.fromJson(res, TreeModel.class);
            if (resModel.getCode() != 200) {
                return null;
            }

            if (resModel.getData() == null) {
                return null;
            }

            String json = gson.toJson(resModel.getData());
            if (StringUtils.isBlank(json)) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return resModel;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(true)
                .keyboardEnable(false)
                .navigationBarColor(R.color.themeColor)
                .init();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_create_new) {
            createNewDynamic();
        }
    }

    private void createNewDynamic() {
        Intent intent = new Intent();
        intent.setClass(requireActivity(), PublishDynamicActivity.class);
        startActivity(intent);
    }
}
