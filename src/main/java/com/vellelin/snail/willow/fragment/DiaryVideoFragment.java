/*
 * Shows a paged list of diary videos and opens VideoPlayerActivity for the tapped item. init only
 * wires the refresh layout and the adapter. The first fetch happens in onResume, which clears the
 * list and reloads page 0 each time the fragment resumes, including after coming back from the
 * player. getDiaryVideoList appends each returned page to dataList on the UI thread. The refresh
 * and load-more listeners share pageIndex and totalPage with it, as in the picture list.
 */
package com.vellelin.snail.willow.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ToastUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.WillowApplication;
import com.vellelin.snail.willow.activity.VideoPlayerActivity;
import com.vellelin.snail.willow.adpter.DiaryVideoAdapter;
import com.vellelin.snail.willow.model.DiaryMediaItem;
import com.vellelin.snail.willow.model.DiaryMediaModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiaryVideoFragment extends BaseMediaFragment {

    private final List<DiaryMediaItem> dataList = new ArrayList<>();
    /**
     * 18 items per request, against 15 for the picture list.
     */
    private static final int pageSize = 18;
    private int pageIndex = 0;
    /**
     * Page count from the latest parsed response; it stays 0 until a response has been parsed.
     */
    private int totalPage = 0;
    private DiaryVideoAdapter mAdapter;

    public static DiaryVideoFragment newInstance() {
        return new DiaryVideoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diary_video;
    }

    @Override
    public void init(View view) {
        SmartRefreshLayout mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout_video);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(requireActivity()));
        mSmartRefreshLayout.setOnRefreshListener(refreshListener);
        mSmartRefreshLayout.setOnLoadMoreListener(loadMoreListener);

        RecyclerView mRecyclerView = view.findViewById(R.id.mine_gallery_video_rv);

        mAdapter = new DiaryVideoAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.submitList(dataList);
        mAdapter.setStateViewEnable(true);//开启嵌入
        mAdapter.setStateViewLayout(requireActivity(), R.layout.view_common_empty);

        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // detail video
            DiaryMediaItem item = mAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("video_item", item);
            intent.setClass(requireActivity(), VideoPlayerActivity.class);
            startActivity(intent);
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here means every resume starts again from page 0 and drops any pages already
        // loaded; it relies on mAdapter having been set by init.
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        pageIndex = 0;
        getDiaryVideoList(pageIndex);

    }

    private void getDiaryVideoList(int page) {
        Map<String, Object> parmasMap = CommonRequest.getBasicParams(requireActivity());
        parmasMap.put("userId", LocalSpUtil.getUserId());
        parmasMap.put("pageIndex", page);
        parmasMap.put("pageSize", pageSize);
        // Same endpoint as the picture fragment; the request differs only in mediaType and
        // pageSize.
        parmasMap.put("mediaType", 2);

        HttpUtil.post("https://app.example/api/willow/diary/gallery",
                parmasMap, new HttpUtil.IHttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // requireActivity throws IllegalStateException once the fragment is
                        // detached, so a response that arrives after leaving the screen is dropped
                        // here.
                        if (!isAdded()) {
                            return;
                        }
                        // The adapter and the toasts are touched only on the main thread, so the
                        // work is posted there.
                        requireActivity().runOnUiThread(() -> {
                            // The raw response is logged before the empty check, so empty bodies
                            // are logged too.
                            Log.d(WillowApplication.APP_TAG,response);
                            if (TextUtils.isEmpty(response)) {
                                ToastUtil.show(requireActivity(), "无数据");
                                return;
                            }
                            //parse
                            DiaryMediaModel model = parseObjRes(response);
                            // A null parse result leaves dataList and totalPage as they were.
                            if (model == null) return;
                            totalPage = model.getTotalPage();
                            dataList.addAll(model.getData());
                            mAdapter.notifyDataSetChanged();
                        });
                    }

                    @Override
                    public void onError(String response) {
                        if (!isAdded()) {
                            return;
                        }
                        requireActivity().runOnUiThread(() -> {
                            ToastUtil.show(requireActivity(),"网络异常，请稍后重试!");
                        });
                    }
                });
    }

    private final OnRefreshListener refreshListener = refreshLayout -> {
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        pageIndex = 0; // 刷新重新赋值
        getDiaryVideoList(pageIndex);
        // The indicator is finished before the request answers; the list fills again when
        // onSuccess runs.
        refreshLayout.finishRefresh(true);
    };
    private final OnLoadMoreListener loadMoreListener = refreshLayout -> {
        pageIndex = pageIndex + 1;
        // With totalPage 2, page 0 comes from onResume and one load-more fetches page 1. The next
        // load-more raises pageIndex to 2 and only shows the no-more-data footer.
        if (pageIndex == totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            getDiaryVideoList(pageIndex);
            refreshLayout.finishLoadMore(true);
        }
    };

}
