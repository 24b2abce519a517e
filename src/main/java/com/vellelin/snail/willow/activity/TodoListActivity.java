package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.function.TodoModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.TodoAdapter;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TodoListActivity extends BaseActivity implements View.OnClickListener {

  private TodoAdapter mAdapter;
  private RecyclerView mRecyclerView;
  private SpinKitView spinKitView;
  /**
   * Only seeds the adapter in initView; loaded results go into a separate local list and never
   * into this field.
   */
  private List<TodoModel> list = new ArrayList<>();

  @Override
  protected int initLayout() {
    return R.layout.activity_todo_list;
  }

  @Override
  protected void initView() {
    findViewById(R.id.todo_list_back).setOnClickListener(this);
    findViewById(R.id.todo_list_create).setOnClickListener(this);
    spinKitView = findViewById(R.id.spin_kit);
    mRecyclerView = findViewById(R.id.todo_rv);
    mRecyclerView.setLayoutManager(new WillowLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    mAdapter = new TodoAdapter(this);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setAnimationEnable(true);
    mAdapter.submitList(list);
    // With the state view enabled, the view_todo_empty layout is shown when the adapter has no
    // items.
    mAdapter.setStateViewEnable(true);
    mAdapter.setStateViewLayout(this, R.layout.view_todo_empty);
    mAdapter.setOnItemClickListener((quickAdapter, view, position) -> {
      TodoModel item = mAdapter.getItem(position);
      Intent intent = new Intent();
      intent.putExtra("todo_item", item);
      intent.setClass(TodoListActivity.this, TodoDetailActivity.class);
      startActivity(intent);
    });
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.todo_list_back){
      finish();
    }
    if (view.getId() == R.id.todo_list_create){
      Intent intent = new Intent();
      intent.setClass(this, TodoCreateActivity.class);
      startActivity(intent);
    }
  }

  @Override
  protected void handleData(String data) {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Loading here rather than once in initView picks up changes made on the create or detail
    // screens.
    loadTodoList();
  }

  private void loadTodoList() {
    spinKitView.setVisibility(View.VISIBLE);
    Map<String, Object> params = CommonRequest.getBasicParams(this);
    HttpUtil.post("https://service.example/api/willow/tools/todo/list", params, new HttpUtil.IHttpCallback() {
      @Override
      public void onSuccess(String res) {
        // View updates go through runOnUiThread so they run on the UI thread whichever thread
        // delivers the callback.
        runOnUiThread(() -> {
          spinKitView.setVisibility(View.GONE);
          List<TodoModel> list = ResParserUtil.parseRes(res, TodoModel.class);
          setToolPageInfo(list);
          mAdapter.submitList(list);
          // submitList replaces the data, and notifyDataSetChanged then forces every row to
          // rebind.
          mAdapter.notifyDataSetChanged();
        });
      }

      @Override
      public void onError(String msg) {
        runOnUiThread(() -> {
          spinKitView.setVisibility(View.GONE);
          // On failure the previous list stays on screen; only the spinner is hidden and a retry
          // message is toasted.
          showToast("网络异常，请稍后重试");
        });
      }
    });
  }

  /**
   * Saves a summary of the list: null or empty gives count 0 and a null model, while three items
   * give count 3 and the first item.
   */
  private void setToolPageInfo(List<TodoModel> list) {
    if (list == null || list.size() == 0) {
      LocalSpUtil.setTodoCount(0);
      LocalSpUtil.setTodoModel(null);
    } else {
      LocalSpUtil.setTodoCount(list.size());
      LocalSpUtil.setTodoModel(list.get(0));
    }
  }
}
