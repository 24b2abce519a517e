/*
 * Shows the signed-in user's diary collections in a two-column grid and lets the user open, create
 * or delete one. initView wires up the grid, the click handlers and the delete callback, and
 * onResume calls loadDiaryData, which posts the user id and hands the parsed collections to the
 * adapter. Opening or deleting a locked collection goes through the password activity. Unlocked
 * deletions are posted straight to the server and reload the list on success. Each network
 * callback returns early once the fragment is detached, and touches views only on the UI thread.
 */
package com.vellelin.snail.willow.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseFragment;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.immersion.ImmersionBar;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.HttpUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.NetworkCallBack;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.utils.ToastUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.activity.CollectionPwdActivity;
import com.vellelin.snail.willow.activity.CreateCollectionActivity;
import com.vellelin.snail.willow.activity.DiaryListActivity;
import com.vellelin.snail.willow.adpter.CollectionCardAdapter;
import com.vellelin.snail.willow.model.DiaryCollection;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CardListFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private CollectionCardAdapter mAdapter;
    /**
     * This list is handed to the adapter when it is built, and onClick counts it for the creation
     * limit.
     */
    private final List<DiaryCollection> dataList = new ArrayList<>();
    private ImageView ivAddCollection;
    private SpinKitView spinKitView;

    public static CardListFragment newInstance() {
        return new CardListFragment();
    }

    protected View statusBarView;

    @Override
    protected void initView(View viewRoot) {
        // The layout may lack this placeholder, so it is passed to ImmersionBar only when found.
        statusBarView = viewRoot.findViewById(R.id.status_bar_view);
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        }
        mRecyclerView = viewRoot.findViewById(R.id.collection_card_rv);
        mAdapter = new CollectionCardAdapter(getActivity(), dataList);
        // The 2 is the column count of the grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_collection_empty);

        ivAddCollection = viewRoot.findViewById(R.id.iv_diary_collection_create);
        ivAddCollection.setOnClickListener(this);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // If the card's option panel is showing, the tap is ignored, so tapping a card with
            // its panel open does not navigate away.
            RelativeLayout rlOptPanel = view.findViewById(R.id.item_collection_opt_layout);
            if (rlOptPanel.getVisibility() == View.VISIBLE) {
                return;
            }
            Intent intent = new Intent();
            DiaryCollection data = mAdapter.getItem(position);
            // The id travels as a string extra, whatever type getId returns.
            intent.putExtra("collection_id", String.valueOf(data.getId()));
            // Only the value 1 counts as locked; any other value opens the diary list directly.
            if (data.getIsLock() == 1) {
                intent.putExtra("pwd", data.getPwd());
                intent.setClass(getActivity(), CollectionPwdActivity.class);
            } else {
                intent.setClass(getActivity(), DiaryListActivity.class);
            }
            uploadUserAction("点击日记本", "进入", "查看日记列表");
            startActivity(intent);
        });

        mAdapter.setDelCoListener(this::delCollection);

        spinKitView = viewRoot.findViewById(R.id.spin_kit);
        uploadUserAction("主页-日记本列表", "进入", "nothing");
    }

    private void delCollection(DiaryCollection collection) {
        // A locked collection is deleted through the password screen
        if (collection.getIsLock() == 1) {
            Intent intent = new Intent();
            // Unlike the open path, this passes the whole collection object and a type of 2 rather
            // than just the id.
            intent.putExtra("collection_detail", collection);
            intent.putExtra("pwd", collection.getPwd());
            intent.putExtra("type", 2);
            intent.setClass(requireActivity(), CollectionPwdActivity.class);
            requireActivity().startActivity(intent);
        } else {
            Map<String, Object> reqMap = CommonRequest.getBasicParams(requireActivity());
            reqMap.put("colId", collection.getId());
            HttpUtil httpUtil = new HttpUtil();
            String url = "https://diary.example/api/willow/collection/del/one";
            httpUtil.post(url, reqMap, new NetworkCallBack() {
                @Override
                public void onSuccess(String data) {
                    // requireActivity throws once the fragment is detached, so a late response is
                    // dropped here.
                    if (!isAdded()) return;
                    requireActivity().runOnUiThread(() -> {
                        BaseResModel resModel = ResParserUtil.getResModel(data);
                        // Success needs both a parsed response and code 200; an unparsable body
                        // takes the failure branch.
                        if (resModel != null && resModel.getCode() == 200) {
                            showToast(requireActivity(), "日记本删除成功");
                            // Reloading from the server removes the deleted card from the grid.
                            loadDiaryData();
                        } else {
                            showToast(requireActivity(), "日记本删除失败");
                        }
                    });

                }

                @Override
                public void onFailure(String data) {
                    if (!isAdded()) return;
                    requireActivity().runOnUiThread(() -> showToast(requireActivity(), "日记本删除失败"));

                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume means collections created, unlocked or deleted in another
        // activity show up on return.
        loadDiaryData();
    }

    private void loadDiaryData() {
        // The spinner is hidden again in both callbacks, on success and on failure.
        spinKitView.setVisibility(View.VISIBLE);
        Map<String, Object> reqMap = CommonRequest.getBasicParams(getActivity());
        reqMap.put("userId", LocalSpUtil.getUserId());
        HttpUtil httpUtils = new HttpUtil();
        String url = "https://diary.example/api/willow/collection/list";
        httpUtils.post(url, reqMap, new NetworkCallBack() {
            @Override
            public void onSuccess(String data) {
                // Same detachment guard as in delCollection, since requireActivity is called next.
                if (!isAdded()) return;
                requireActivity().runOnUiThread(() -> {
                    spinKitView.setVisibility(View.GONE);
                    List<DiaryCollection> list = ResParserUtil.parseRes(data, DiaryCollection.class);
                    List<DiaryCollection> collections = list;
                    // An empty result is swapped for a fresh empty list before reaching the
                    // adapter, which then shows its empty view.
                    if (list.size() == 0) {
                        collections = new ArrayList<>();
                    }
                    mAdapter.setList(collections);
                    mAdapter.notifyDataSetChanged();
                });

            }

            @Override
            public void onFailure(String data) {
                if (!isAdded()) return;
                requireActivity().runOnUiThread(() -> {
                    spinKitView.setVisibility(View.GONE);
                    ToastUtil.show(getActivity(), "网络异常，请稍后重试!");
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_diary_collection_create) {
            int size = dataList.size();
            // VIP users have no limit, but others may create only while fewer than two exist: with
            // a size of 1 the create screen opens, and with 2 the toast is shown.
            if (LocalSpUtil.getIsVip() || size < 2) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), CreateCollectionActivity.class);
                startActivity(intent);
                // The new screen slides in from the bottom, and 0 means no exit animation for this
                // screen.
                requireActivity().overridePendingTransition(R.anim.activity_start_bottom, 0);
                uploadUserAction("创建日记本", "点击", "创建按钮");
            } else {
                showToast(requireActivity(), "非会员最多创建两个日记本！");
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cardlist;
    }

    @Override
    public void initImmersionBar() {
        // Enables status bar color transformation, turns off keyboard adjustment and sets the
        // navigation bar to the theme color.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(true)
                .keyboardEnable(false)
                .navigationBarColor(R.color.themeColor)
                .init();
    }
}
