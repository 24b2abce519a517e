/*
 * Shows a paged list of posts with pull-to-refresh and load-more, and lets a signed-in user open
 * the post screen. All loading goes through loadStory, which posts the page number, page size and
 * user id and appends the parsed items to dataList on the UI thread. The adapter is handed
 * dataList once in initView, so every later change to the list is followed by
 * notifyDataSetChanged. onStart, refresh and load-more all reset or advance the shared pageIndex
 * before calling loadStory. totalPage, taken from the last response, decides when load-more stops.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.NetworkUtil;
import com.vellelin.adp.utils.StringUtils;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.TreeHollowAdapter;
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

public class TreeHollowActivity extends BaseActivity {

  /**
   * Sent as the page size with each request.
   */
  private static final int pageSize = 10;
  /**
   * Zero-based number of the last page requested.
   */
  private int pageIndex = 0;
  private TreeHollowAdapter mAdapter;
  /**
   * The same list object the adapter displays, so it is cleared and filled in place and never
   * replaced.
   */
  private final List<TreeItem> dataList = new ArrayList<>();
  /**
   * Page count from the latest response, and 0 until the first one parses.
   */
  private int totalPage = 0;
  private static final int CREATE_STORY_CODE = 39;
  /**
   * Once set by a pull refresh, stops loadStory from showing the centre spinner.
   */
  private boolean isRefresh = false;
  private SpinKitView spinKitView;

  @Override
  protected int initLayout() {
    return R.layout.activity_tree_hollow;
  }

  @Override
  protected void initView() {
    ImageView ivBack = findViewById(R.id.top_title_back);
    ivBack.setOnClickListener(v -> TreeHollowActivity.this.finish());
    TextView textView = findViewById(R.id.top_title_text);
    textView.setText("小记树洞");

    ImageView ivRightImg = findViewById(R.id.top_title_right);
    ivRightImg.setVisibility(View.VISIBLE);
    ivRightImg.setImageResource(R.mipmap.ic_create_dynamic);
    // Visitor users go to the login screen instead of the post screen.
    ivRightImg.setOnClickListener(v -> {
      if (isVisitorUser()) {
        startActivityNoFinish(PassportLoginEnterActivity.class);
        return;
      }
      Intent intent = new Intent();
      intent.setClass(this, PublishDynamicActivity.class);
      startActivityForResult(intent, CREATE_STORY_CODE);
    });

    SmartRefreshLayout smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
    smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
    smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
    smartRefreshLayout.setOnRefreshListener(refreshListener);
    smartRefreshLayout.setOnLoadMoreListener(loadMoreListener);

    RecyclerView rv = findViewById(R.id.rv_dynamic);
    mAdapter = new TreeHollowAdapter(this);
    rv.setLayoutManager(new WillowLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    rv.setAdapter(mAdapter);
    mAdapter.submitList(dataList);
    spinKitView = findViewById(R.id.tree_spin_kit);
    spinKitView.setVisibility(View.GONE);
  }

  /**
   * Clears the list and reloads page 0, but ends the refresh animation at once rather than when
   * the response arrives.
   */
  private final OnRefreshListener refreshListener = refreshLayout -> {
    dataList.clear();
    mAdapter.notifyDataSetChanged();
    pageIndex = 0;
    isRefresh = true;
    loadStory(pageIndex);
    refreshLayout.finishRefresh(true);
  };

  /**
   * Advances first, then compares: with totalPage 3, pages 0, 1 and 2 load, and the next pull
   * makes pageIndex 3, which shows the no-more-data footer instead of sending a request.
   */
  private final OnLoadMoreListener loadMoreListener = refreshLayout -> {
    pageIndex++;
    if (pageIndex == totalPage) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      loadStory(pageIndex);
      refreshLayout.finishLoadMore(true);
    }
  };

  /**
   * Runs each time the screen becomes visible, including on return from the post screen, so page 0
   * is reloaded with any new post. Nothing is reloaded without a network connection.
   */
  @Override
  protected void onStart() {
    super.onStart();
    if (NetworkUtil.hasNetwork(TreeHollowActivity.this)) {
      pageIndex = 0;
      dataList.clear();
      mAdapter.notifyDataSetChanged();
      loadStory(pageIndex);
    }
  }

  @Override
  protected void handleData(String data) {

  }

  /**
   * The spinner appears only for a first load into an empty list, since a pull refresh has its own
   * header.
   */
  private void loadStory(int pageIndex) {
    if (dataList.size() == 0 && !isRefresh) {
      spinKitView.setVisibility(View.VISIBLE);
    }
    Map<String, Object> basicParams = CommonRequest.getBasicParams(this);
    basicParams.put("pageIndex", pageIndex);
    basicParams.put("pageSize", pageSize);
    basicParams.put("userId", LocalSpUtil.getUserId());

    HttpUtil.post("https://service.example/api/willow/dynamic/list", basicParams, new HttpUtil.IHttpCallback() {
      @Override
      public void onSuccess(String res) {
        // Switches to the UI thread before touching views or dataList.
        runOnUiThread(() -> {
          spinKitView.setVisibility(View.GONE);
          if (TextUtils.isEmpty(res)) {
            showToast("网络异常，请稍后重试！");
            return;
          }
          TreeModel model = parseObjRes(res);
          if (model == null) {
            showToast("网络异常，请稍后重试！");
            return;
          }
          // Items are appended, so refresh and onStart must clear dataList before calling here.
          totalPage = model.getTotalPage();
          dataList.addAll(model.getData());
          mAdapter.notifyDataSetChanged();
        });
      }

      @Override
      public void onError(String msg) {
        // A failed request only hides the spinner and shows no message.
        runOnUiThread(() -> spinKitView.setVisibility(View.GONE));
      }
    });
  }

  /**
   * Returns null when the code is not 200, data is missing, the re-serialised data is blank, or
   * parsing throws. Callers treat null as a network error.
   */
  public TreeModel parseObjRes(String jsonStr) {
    GsonBuilder gsonb = new GsonBuilder();
    // This policy only affects toJson, so it applies to the blank check below and not to parsing.
    gsonb.setLongSerializationPolicy(LongSerializationPolicy.STRING);
    Gson gson = gsonb.create();
    try {
      TreeModel model = gson.fromJson(jsonStr, TreeModel.class);
      if (model.getCode() != 200) {
        return null;
      }
      if (model.getData() == null) {
        return null;
      }
      String data = gson.toJson(model.getData());
      if (StringUtils.isBlank(data)) {
        return null;
      }
      return model;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}
