/*
 * Shows received letters as a paged list with pull-to-refresh and load-more. Tapping a card opens
 * LetterFriendReadActivity with the letter and a source value of 2. Pages of 30 are fetched from
 * the receive-list endpoint and appended to dataList, the list the adapter was given, then the
 * adapter is notified. onResume and pull-to-refresh both clear the list and reload from page 0.
 * Load-more advances pageIndex until it equals the totalPage reported by the last response.
 */
package com.vellelin.snail.willow.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.vellelin.adp.base.BaseFragment;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.NetworkUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.activity.LetterFriendReadActivity;
import com.vellelin.snail.willow.adpter.LetterFriendCardAdapter;
import com.vellelin.snail.willow.model.LetterFriendInfo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 收件箱
 */
public class LetterReceiveBoxFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;

    private RecyclerView mRecyclerView;
    private LetterFriendCardAdapter mAdapter;

    /**
     * Handed to the adapter once in initView. The listeners and the load callback only clear,
     * append to and notify about this same list; they never replace it.
     */
    private List<LetterFriendInfo> dataList = new ArrayList<>();

    /**
     * Zero-based page counter. totalPage stays 0 until the first response arrives, and every later
     * response overwrites it.
     */
    private int pageIndex = 0;
    private final int pageSize = 30;
    private int totalPage = 0;

    public static LetterReceiveBoxFragment newInstance() {
        return new LetterReceiveBoxFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_receive_box;
    }

    @Override
    protected void initView(View parent) {
        // 创建并配置 RefreshLayout
        refreshLayout = parent.findViewById(R.id.smart_refresh_layout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(requireActivity()));
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setOnLoadMoreListener(loadMoreListener);

        // 列表相关
        mRecyclerView = parent.findViewById(R.id.letter_receive_rv);
        mAdapter = new LetterFriendCardAdapter(requireActivity());
        mRecyclerView.setLayoutManager(new WillowLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.submitList(dataList);
        mAdapter.setStateViewEnable(true);
        mAdapter.setStateViewLayout(requireActivity(), R.layout.view_common_empty);

        // 动画相关
        mAdapter.setAnimationEnable(true);
        mAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInLeft);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LetterFriendInfo info = mAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("letter", info);
            intent.putExtra("source", 2);
            intent.setClass(requireActivity(), LetterFriendReadActivity.class);
            startActivity(intent);
        });

        uploadUserAction("小工具-时光信件", "查看", "收件箱");
    }

    /**
     * finishRefresh is called right after the request is sent, so the spinner stops before the new
     * page arrives.
     */
    private final OnRefreshListener refreshListener = layout -> {
        // 刷新逻辑
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        pageIndex = 0;
        loadLetterData(pageIndex);
        layout.finishRefresh(true);
    };

    /**
     * pageIndex is incremented before the comparison. With totalPage 3: pages 1 and 2 are
     * requested, and the third load-more reaches 3 and reports no more data. If no response has
     * set totalPage yet, the first load-more gives 1, which is not 0, so page 1 is requested.
     */
    private final OnLoadMoreListener loadMoreListener = layout -> {
        // 加载更多逻辑
        pageIndex++;
        if (pageIndex == totalPage) {
            layout.finishLoadMoreWithNoMoreData();
        } else {
            loadLetterData(pageIndex);
            layout.finishLoadMore(true);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Without a network, the list keeps whatever it last showed and no request is made.
        if (!NetworkUtil.hasNetwork(requireActivity())) {
            return;
        }
        // Every return to this screen reloads from the first page, so the letters shown always
        // match the server's first page after resume.
        pageIndex = 0;
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        loadLetterData(pageIndex);
    }

    /**
     * The parameter shadows the field; callers pass the field's current value. Results are
     * appended, so the caller must clear dataList first to avoid duplicates.
     */
    private void loadLetterData(int pageIndex) {
        Map<String, Object> params = CommonRequest.getBasicParams(requireActivity());
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        HttpUtil.post("https://willow.example/api/willow/time/letter/receive/list", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String res) {
                if (!isAdded()) return;
                requireActivity().runOnUiThread(() -> {
                    // An empty body shows a toast. A body that does not parse returns silently,
                    // leaving totalPage and the list unchanged.
                    if (TextUtils.isEmpty(res)) {
                        showToast("获取信件列表出错，请稍后重试！");
                        return;
                    }
                    BaseResModel resModel = ResParserUtil.getResModel(res);
                    if (resModel == null) return;
                    List<LetterFriendInfo> list = ResParserUtil.parseRes(res, LetterFriendInfo.class);
                    totalPage = resModel.getTotalPage();
                    dataList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onError(String exp) {
                if (!isAdded()) return;
                requireActivity().runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }

    @Override
    protected void handleData(String res) {

    }

    @Override
    protected void initData() {

    }
}
