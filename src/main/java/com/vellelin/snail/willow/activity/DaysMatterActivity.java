/*
 * Android screen that lists the current user's day-counting events and keeps local copies of them
 * for other parts of the app. Each time the screen resumes, it shows a spinner and posts the basic
 * request params plus the stored user id to a list endpoint. On success it replaces the adapter's
 * list, stores the event count and the first event in local preferences, and writes a reduced
 * widget list. Tapping an item opens the detail screen with that model as an extra, and the header
 * buttons either close this screen or open the create screen.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.function.DaysMatterLocalModel;
import com.vellelin.adp.function.DaysMatterModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.DaysMatterAdapter;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DaysMatterActivity extends BaseActivity implements View.OnClickListener {
    private SpinKitView spinKitView;
    private DaysMatterAdapter mAdapter;
    /**
     * This starts empty and is submitted in initView, so the empty-state layout can show before
     * the first response arrives.
     */
    private final List<DaysMatterModel> datas = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_days_matter;
    }

    @Override
    protected void initView() {
        ImageView backBtn = findViewById(R.id.day_matters_back);
        backBtn.setOnClickListener(this);
        ImageView createBtn = findViewById(R.id.day_matters_create);
        createBtn.setOnClickListener(this);

        RecyclerView rvWord = findViewById(R.id.days_matter_rv);
        rvWord.setLayoutManager(new WillowLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new DaysMatterAdapter();
        rvWord.setAdapter(mAdapter);
        mAdapter.submitList(datas);
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            DaysMatterModel matterModel = mAdapter.getItem(i);
            Intent intent = new Intent();
            intent.putExtra("days_matter", matterModel);
            intent.setClass(this, DaysMatterDetailActivity.class);
            startActivity(intent);
        });
        mAdapter.setStateViewEnable(true);
        // With the state view enabled, this layout is shown whenever the submitted list is empty,
        // including after a server reply with no events.
        mAdapter.setStateViewLayout(this, R.layout.view_days_matter_empty);
        spinKitView = findViewById(R.id.spin_kit);
    }

    @Override
    protected void handleData(String data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not in initView, refreshes the list after returning from the create or
        // detail screen.
        loadData();
    }

    private void loadData() {
        spinKitView.setVisibility(View.VISIBLE);
        String requestUrl = "https://api.example/api/willow/day/matters/event/list";
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        String userId = LocalSpUtil.getUserId();
        params.put("userId", userId);
        HttpUtil.post(requestUrl, params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Both the spinner and the adapter are views, so the whole success handling is
                // posted to the UI thread.
                runOnUiThread(() -> {
                    spinKitView.setVisibility(View.GONE);
                    List<DaysMatterModel> dataList = ResParserUtil.parseRes(response, DaysMatterModel.class);
                    // An empty result clears the stored count and cached first event, so stale
                    // values from an earlier load don't remain.
                    if (dataList.size() == 0) {
                        LocalSpUtil.setDaysMatterCount(0);
                        LocalSpUtil.setDaysMatterModel(null);
                        dataList = new ArrayList<>();
                    } else {
                        LocalSpUtil.setDaysMatterCount(dataList.size());
                        LocalSpUtil.setDaysMatterModel(dataList.get(0));
                    }
                    mAdapter.submitList(dataList);
                    // The widget list is built from the same list just shown, after the count and
                    // first event have been stored.
                    saveLocalData(dataList);
                });
            }

            @Override
            public void onError(String errMsg) {
                runOnUiThread(() -> {
                    spinKitView.setVisibility(View.GONE);
                    showToast("网络异常，请稍后重试");
                });
            }
        });
    }

    private void saveLocalData(List<DaysMatterModel> dataList) {
        try {
            // When the list is empty this returns before writing, so the widget list saved earlier
            // keeps its previous contents.
            if (dataList == null || dataList.size() == 0) {
                return;
            }
            List<DaysMatterLocalModel> localData = new ArrayList<>();
            for (DaysMatterModel model : dataList) {
                DaysMatterLocalModel dl = new DaysMatterLocalModel();
                dl.setEventName(model.getEventName());
                String todayDate = DateUtil.getTodayStr();
                // Each event's distance string is parsed as an int. A value such as "3" is kept,
                // while "-2" is skipped, so only non-negative distances reach the widget list.
                String distance = DateUtil.getDaysDistance(todayDate, model.getTargetDay());
                int dis = Integer.parseInt(distance);
                if (dis < 0) {
                    continue;
                }
                dl.setDayDistance(distance);
                localData.add(dl);
            }
            LocalSpUtil.setWidgetDaysMatterList(localData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.day_matters_back) {
            finish();
        }
        if (view.getId() == R.id.day_matters_create) {
            Intent intent = new Intent();
            intent.setClass(this, DaysMatterCreateActivity.class);
            startActivity(intent);
        }
    }
}
