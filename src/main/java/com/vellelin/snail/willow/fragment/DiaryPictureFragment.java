/*
 * Shows a paged list of diary pictures and opens a full-screen previewer when one is tapped. init
 * wires the pull-to-refresh layout and the adapter, then fetches page 0. getDiaryPictureList posts
 * a request and appends each returned page to dataList on the UI thread. Refresh empties dataList
 * and sets pageIndex back to zero before fetching again, while load-more advances pageIndex and
 * stops once it reaches totalPage. dataList, pageIndex and totalPage are shared by the request
 * callback and both listeners.
 */
package com.vellelin.snail.willow.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ToastUtil;
import com.vellelin.snail.third.previewer.ImagePreview;
import com.vellelin.snail.third.previewer.bean.ImageInfo;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.DiaryPictureAdapter;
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

public class DiaryPictureFragment extends BaseMediaFragment {

    /**
     * Holds every item loaded so far, in page order; the previewer indexes into it by the tapped
     * position.
     */
    private final List<DiaryMediaItem> dataList = new ArrayList<>();
    private static final int pageSize = 15;
    private int pageIndex = 0;
    /**
     * Page count from the latest parsed response; it stays 0 until a response has been parsed.
     */
    private int totalPage = 0;
    private DiaryPictureAdapter mAdapter;

    public static DiaryPictureFragment newInstance() {
        return new DiaryPictureFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diary_picture;
    }

    @Override
    public void init(View view) {
        SmartRefreshLayout mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout_pic);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(requireActivity()));
        mSmartRefreshLayout.setOnRefreshListener(refreshListener);
        mSmartRefreshLayout.setOnLoadMoreListener(loadMoreListener);

        RecyclerView mRecyclerView = view.findViewById(R.id.mine_gallery_picture_rv);

        mAdapter = new DiaryPictureAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The callbacks and listeners below change dataList in place and then call
        // notifyDataSetChanged instead of submitting a new list.
        mAdapter.submitList(dataList);
        mAdapter.setStateViewEnable(true);//开启嵌入
        mAdapter.setStateViewLayout(requireActivity(), R.layout.view_common_empty);
        // 拉数据
        getDiaryPictureList(pageIndex);

        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // preview
            setImagePreviewer(position);
        });

    }

    private void getDiaryPictureList(int page) {
        Map<String, Object> parmasMap = CommonRequest.getBasicParams(requireActivity());
        parmasMap.put("userId", LocalSpUtil.getUserId());
        parmasMap.put("pageIndex", page);
        parmasMap.put("pageSize", pageSize);
        // Same endpoint as the video fragment; the request differs only in mediaType and pageSize.
        parmasMap.put("mediaType", 1);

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
                            if (TextUtils.isEmpty(response)) {
                                ToastUtil.show(requireActivity(), "无数据");
                                return;
                            }
                            //parse
                            DiaryMediaModel model = parseObjRes(response);
                            // parseObjRes comes from the base class; a null result leaves dataList
                            // and totalPage unchanged.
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
        getDiaryPictureList(pageIndex);
        // The refresh indicator is finished at once, before the request answers; the list fills
        // again when onSuccess runs.
        refreshLayout.finishRefresh(true);
    };
    private final OnLoadMoreListener loadMoreListener = refreshLayout -> {
        pageIndex = pageIndex + 1;
        // Pages are numbered from 0, so with totalPage 3 the pages 0, 1 and 2 are fetched, and the
        // third load-more raises pageIndex to 3 and only shows the no-more-data footer.
        if (pageIndex == totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            getDiaryPictureList(pageIndex);
            refreshLayout.finishLoadMore(true);
        }
    };

    /**
     * Rebuilt from dataList on every tap, so the preview order matches the list positions.
     */
    private final List<ImageInfo> imageInfoList = new ArrayList<>();

    private void setImagePreviewer(int index) {
        if (dataList.size() == 0) return;
        if (imageInfoList.size() != 0) {
            imageInfoList.clear();
        }

        for (DiaryMediaItem fileInfo : dataList) {
            ImageInfo imageInfo = new ImageInfo();
            // Origin and thumbnail both use the same URL, so the previewer has no separate small
            // image.
            imageInfo.setOriginUrl(fileInfo.getUrl());
            imageInfo.setThumbnailUrl(fileInfo.getUrl());
            imageInfoList.add(imageInfo);
        }

        // The tapped position lines up with imageInfoList because both follow dataList order.
        ImagePreview.getInstance()
                .setContext(requireActivity())
                .setIndex(index)
                .setImageInfoList(imageInfoList)
                .setShowCloseButton(true)
                .start();
    }
}
