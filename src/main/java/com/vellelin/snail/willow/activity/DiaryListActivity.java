/*
 * Shows the diaries of one diary book in a paged list that supports pull-to-refresh and load-more,
 * and can be filtered by month. The collection id comes from the launching intent. Each reload (on
 * resume, refresh or filter change) clears dataList, then loadDiaryData posts the page index, page
 * size and month filter to the server. On the main thread, parseObjRes turns the reply into a
 * DiaryCardModel whose items are appended to dataList. A collection id of -100 skips the network
 * and shows one local sample diary. Visitor users who tap filter, create or search are sent to the
 * login screen instead.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.NetworkUtil;
import com.vellelin.adp.utils.StringUtils;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.diary.model.DiaryModel;
import com.vellelin.snail.diary.popup.DiaryFilterPopup;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.DiaryItemAdapter;
import com.vellelin.snail.willow.model.DiaryCardItem;
import com.vellelin.snail.willow.model.DiaryCardModel;
import com.vellelin.snail.willow.visitor.VisitorDataMock;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @describe：根据不同日记本显示的日记列表
 */
public class DiaryListActivity extends BaseActivity implements View.OnClickListener, DiaryFilterPopup.FilterListener {

    /**
     * Label on the filter bar; it shows "全部" or the chosen year and month.
     */
    private TextView tvFilterType;

    private DiaryItemAdapter mAdapter;
    /**
     * The same list is given to the adapter in initView. Every later change mutates it in place
     * and then calls notifyDataSetChanged, so the list must never be reassigned.
     */
    private final List<DiaryCardItem> dataList = new ArrayList<>();
    /**
     * Zero-based page number sent to the server; each full reload resets it to 0.
     */
    private int pageIndex = 0;
    private final int pageSize = 15;
    /**
     * Page count reported by the last successful reply, read by the load-more listener.
     */
    private int totalPage = 0;

    // 日记本ID
    private int collectionId;
    /**
     * Month filter sent as diaryTime: empty for all diaries, otherwise "year-MM" as built in
     * handleSelectAction.
     */
    private String diaryTime = "";

    private DiaryFilterPopup filterPopup;

    /**
     * Refresh empties the list and starts again from page 0 with the current month filter. The
     * refresh header is closed right after the request is sent, not when the reply arrives.
     */
    private final OnRefreshListener refreshListener = refreshLayout -> {
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        pageIndex = 0;
        loadDiaryData(pageIndex, diaryTime);
        refreshLayout.finishRefresh(true);
    };

    /**
     * The next page index is compared with totalPage. With totalPage 3, pages 1 and 2 are
     * requested, and the third pull sets pageIndex to 3, which shows "no more data" without a
     * request.
     */
    private final OnLoadMoreListener loadMoreListener = refreshLayout -> {
        pageIndex += 1;
        if(pageIndex == totalPage){
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        loadDiaryData(pageIndex, diaryTime);
        refreshLayout.finishLoadMore(true);
    };


    @Override
    protected int initLayout() {
        return R.layout.activity_diary_list;
    }

    @Override
    protected void initView() {

        // The back arrow only closes this screen.
        ImageView ivBack = findViewById(R.id.top_title_back);
        ivBack.setOnClickListener(v -> finish());

        TextView tvTitle = findViewById(R.id.top_title_text);
        tvTitle.setText("日记集合");

        // The right title icon is made visible and becomes the create-diary button, handled in
        // onClick.
        ImageView addDiary = findViewById(R.id.top_title_right);
        addDiary.setVisibility(View.VISIBLE);
        addDiary.setImageResource(R.mipmap.ic_create_diary);
        addDiary.setOnClickListener(this);

        SmartRefreshLayout smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnRefreshListener(refreshListener);
        smartRefreshLayout.setOnLoadMoreListener(loadMoreListener);

        RecyclerView rv = findViewById(R.id.rv_diary_list);
        mAdapter = new DiaryItemAdapter(this);

        WillowLinearLayoutManager mLayoutManager = new WillowLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(mAdapter);

        // From here on the adapter reads this shared list. The state view shows the empty layout
        // when the list has no items.
        mAdapter.submitList(dataList);
        mAdapter.setStateViewEnable(true);
        mAdapter.setStateViewLayout(this, R.layout.view_diary_empty);
        mAdapter.setAnimationEnable(true);
        mAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInLeft);

        ImageView ivSearch = findViewById(R.id.diary_list_filter_search);
        ivSearch.setOnClickListener(this);

        // 0 is the default when the extra is absent. In that case the method returns early, so the
        // time filter, the item click handler and filterPopup are never set up.
        collectionId = getIntent().getIntExtra("collection_id", 0);
        if(collectionId == 0){
            showToast("获取日记本id出错，请联系作者!");
            return;
        }
        RelativeLayout rlFilterTime = findViewById(R.id.diary_list_filter_time);
        rlFilterTime.setOnClickListener(this);
        tvFilterType = findViewById(R.id.diary_list_filter_text);

        // 列表Item点击处理
        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
            if(!NetworkUtil.hasNetwork(this)){
                showToast("当前无网络，请检查网络连接！");
            }
            try {
                DiaryCardItem diaryCard = mAdapter.getItem(pos);
                if(diaryCard == null){
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, DiaryDetailActivity.class);
                // The card's fields are copied one by one into a DiaryModel, which the detail
                // screen receives under "diary_detail".
                DiaryModel diaryModel = new DiaryModel();
                diaryModel.setId(diaryCard.getId());
                diaryModel.setDt(diaryCard.getDt());
                diaryModel.setCollectionId(diaryCard.getCollectionId());
                diaryModel.setWeather(diaryCard.getWeather());
                diaryModel.setMood(diaryCard.getMood());
                diaryModel.setTitle(diaryCard.getTitle());
                diaryModel.setContent(diaryCard.getContent());
                intent.putExtra("diary_detail", diaryModel);
                startActivity(intent);
            } catch (Exception e){
                e.printStackTrace();
            }

        });
        // Built once here and reused each time the filter bar is tapped, with this activity
        // listening for the chosen filter.
        filterPopup = new DiaryFilterPopup(this, String.valueOf(collectionId));
        filterPopup.setListener(this);
    }

    @Override
    protected void handleData(String data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 0 every time the screen becomes visible, for example after returning from
        // create or detail, and keeps the current month filter. Without a network the old list
        // stays as it is.
        if(NetworkUtil.hasNetwork(this)){
            pageIndex = 0;
            dataList.clear();
            mAdapter.notifyDataSetChanged();
            loadDiaryData(pageIndex, diaryTime);
        }
    }

    /**
     * Callers clear dataList first, because a successful reply appends to it.
     */
    private void loadDiaryData(int pageIndex, String diaryTime){
        // 访客日记本，显示本地示例日记
        if(collectionId == -100){
            dataList.clear();
            DiaryCardItem diaryCard = VisitorDataMock.mockDefaultDiary();
            dataList.add(diaryCard);
            mAdapter.notifyDataSetChanged();
            return;
        }
        Map<String, Object> paramMap = CommonRequest.getBasicParams(this);
        paramMap.put("userId", LocalSpUtil.getUserId());
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("pageSize", pageSize);
        paramMap.put("collectionId", collectionId);
        paramMap.put("diaryTime", diaryTime);
        String url = "https://app-server.example/api/willow/diary/list";
        HttpUtil.post(url, paramMap, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String body) {
                // List and adapter changes are posted with runOnUiThread so they run on the main
                // thread.
                runOnUiThread(() -> {
                    if(TextUtils.isEmpty(body)){
                        showToast("获取日记列表出错，请稍后重试！");
                        return;
                    }
                    DiaryCardModel diaryCardModel = parseObjRes(body);
                    // A reply that fails parsing, has a non-200 code or has no data empties the
                    // list, so the empty state view appears.
                    if(diaryCardModel == null){
                        dataList.clear();
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    totalPage = diaryCardModel.getTotalPage();
                    List<DiaryCardItem> returnList = diaryCardModel.getData();
                    // Appends, so load-more pages pile up after earlier ones.
                    dataList.addAll(returnList);
                    mAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onError(String error) {
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }

    /**
     * Returns the parsed model only when the code is 200 and the data serializes to non-blank
     * JSON; in every other case it returns null. Any parse or access exception is caught and
     * printed, then null is returned.
     */
    public DiaryCardModel parseObjRes(String json) {
        GsonBuilder builder = new GsonBuilder();
        // This policy only affects toJson, where long values are written as strings. fromJson is
        // not affected.
        builder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        Gson gson = builder.create();
        try {
            DiaryCardModel response = gson.fromJson(json, DiaryCardModel.class);
            if (response.getCode() == 200) {
                if (response.getData() == null) {
                    return null;
                }
                // Data is serialized back to JSON only to check that it is not blank. The result
                // is not used otherwise.
                String data = gson.toJson(response.getData());
                if (StringUtils.isBlank(data)) {
                    return null;
                }
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onClick(View view) {

        // All three clickable views first send visitor users to the login screen.
        if(view.getId() == R.id.diary_list_filter_time){
            if(isVisitorUser()) {
                startActivityNoFinish(PassportLoginEnterActivity.class);
                return;
            }
            // Keeping the popup after dismiss lets the single filterPopup instance be shown again.
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(false)
                    .dismissOnTouchOutside(true)
                    .asCustom(filterPopup)
                    .show();
        }
        if(view.getId() == R.id.top_title_right){
            if(isVisitorUser()) {
                startActivityNoFinish(PassportLoginEnterActivity.class);
                return;
            }
            Intent intent = new Intent();
            // The new diary is created in the same diary book; the list refreshes in onResume when
            // this screen returns.
            intent.putExtra("collection_id", collectionId);
            intent.setClass(DiaryListActivity.this, DiaryCreateActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_start_bottom, 0);
        }
        if(view.getId() == R.id.diary_list_filter_search){
            if(isVisitorUser()) {
                startActivityNoFinish(PassportLoginEnterActivity.class);
                return;
            }
            Intent intent = new Intent();
            // Search is limited to the current diary book by passing its id.
            intent.putExtra("collection_id", collectionId);
            intent.setClass(DiaryListActivity.this, DiarySearchActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_start_bottom, 0);
        }
    }

    @Override
    public void handleSelectAction(int type, int year, int month) {
        if (type == 1) {
            tvFilterType.setText("全部");
            pageIndex = 0;
            diaryTime = "";
        }
        if (type == 2) {
            tvFilterType.setText(year + "年" + month + "月");
            pageIndex = 0;
            if (month < 10) {
                diaryTime = year + "-0" + month;
            } else {
                diaryTime = year + "-" + month;
            }
        }
        // Any filter choice clears the list and reloads from the current pageIndex, which types 1
        // and 2 reset to 0.
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        loadDiaryData(pageIndex, diaryTime);
    }

}
