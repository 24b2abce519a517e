/*
 * Runs the habit check-in screen, with two four-column grids: habits running today, where a tap
 * records one check-in, and all habits, where a tap opens the detail screen. The habit list is
 * fetched in onResume, and the icon list once in initView. Every network callback switches to the
 * UI thread with runOnUiThread before it touches views, adapters or stored values. A check-in
 * updates the tapped item and its row at once, before the sign request is sent.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.FunctionUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.HabitAllAdapter;
import com.vellelin.snail.willow.adpter.HabitRunningAdapter;
import com.vellelin.snail.willow.model.HabitAll;
import com.vellelin.snail.willow.model.HabitModel;
import com.vellelin.snail.willow.model.HabitRunning;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HabitActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout habitEmptyView;
    private LinearLayout habitListView;
    private RecyclerView workingRecyclerView;
    private RecyclerView allRecyclerView;
    /**
     * The empty list is handed to the adapter in initView so the grid has data before the first
     * load; later loads submit the server's list instead and leave this field untouched.
     */
    private List<HabitRunning> runningList = new ArrayList<>();
    private final List<HabitAll> allList = new ArrayList<>();

    private HabitRunningAdapter runningAdapter;
    private HabitAllAdapter allAdapter;
    private ImageView ivCreateHabit;

    @Override
    protected int initLayout() {
        return R.layout.activity_habit_main;
    }

    @Override
    protected void initView() {
        ImageView back = findViewById(R.id.habit_main_back);
        back.setOnClickListener(this);
        ivCreateHabit = findViewById(R.id.habit_main_create);
        ivCreateHabit.setOnClickListener(this);
        habitEmptyView = findViewById(R.id.habit_empty_view);
        habitListView = findViewById(R.id.habit_list_view);

        workingRecyclerView = findViewById(R.id.habit_running_list);
        // Four cells per row; the all-habits grid uses the same span count.
        workingRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        runningAdapter = new HabitRunningAdapter();
        workingRecyclerView.setAdapter(runningAdapter);
        runningAdapter.submitList(runningList);
        runningAdapter.setOnItemClickListener((quickAdapter, view, index) -> {
            // Rapid taps are rejected before any counting, so one quick burst cannot send several
            // sign requests.
            if (FunctionUtil.isFastDoubleClick()) {
                showToast("打卡不要太快哦！");
                return;
            }
            //点击后打卡，弹窗告知成功
            HabitRunning item = runningAdapter.getItem(index);
            if (item == null) {
                return;
            }
            TextView tvTimes = view.findViewById(R.id.item_habit_times);
            Integer times = item.getSignTimes();
            Integer totalTimes = item.getTotalTimes();
            // Only habits still short of their daily total can be checked in: at 2/3 a tap shows
            // 3/3 and posts, while at 3/3 further taps only show the toast.
            if (times >= totalTimes) {
                showToast("今日已打卡完毕！");
                return;
            }
            Integer newTime = times + 1;
            // The tapped view is updated directly, and notifyItemChanged then rebinds the row from
            // the item, whose count is already raised.
            if (tvTimes != null) {
                tvTimes.setText(newTime + "/" + totalTimes);
            }
            item.setSignTimes(newTime);
            runningAdapter.notifyItemChanged(index);
            // The request goes out after the local count has changed, so the grid shows the new
            // count while the server call is still running.
            addSignRecord(item.getHabitId());
        });

        allRecyclerView = findViewById(R.id.habit_all_list);
        allRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        allAdapter = new HabitAllAdapter();
        allRecyclerView.setAdapter(allAdapter);
        allAdapter.submitList(allList);
        allAdapter.setOnItemClickListener((quickAdapter, v, index) -> {
            HabitAll item = allAdapter.getItem(index);
            if (item == null) {
                return;
            }
            Integer habitId = item.getHabitId();
            Intent intent = new Intent();
            // The detail screen gets the habit id under the extra key "habit_id".
            intent.putExtra("habit_id", habitId);
            intent.setClass(HabitActivity.this, HabitDetailActivity.class);
            startActivity(intent);
        });

        // Icons are requested once per creation, while the habit list reloads on every resume.
        loadHabitIcon();
        uploadUserAction("小工具-习惯打卡", "查看", "习惯列表首页");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means that coming back from the create or detail screen shows current
        // data.
        loadHabitList();
    }

    private void loadHabitList() {
        Map<String, Object> postParams = CommonRequest.getBasicParams(this);
        String url = "https://app.example/api/willow/habit/list";
        HttpUtil.post(url, postParams, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String res) {
                runOnUiThread(() -> {
                    HabitModel model = ResParserUtil.parseObjRes(res, HabitModel.class);
                    // A response that does not parse into a model shows the empty view and hides
                    // both grids.
                    if (model == null) {
                        habitEmptyView.setVisibility(View.VISIBLE);
                        habitListView.setVisibility(View.GONE);
                        return;
                    }
                    List<HabitRunning> running = model.getRunning();
                    runningAdapter.submitList(running);
                    // After the adapter's list is replaced, notifyDataSetChanged forces a full
                    // redraw of the grid.
                    runningAdapter.notifyDataSetChanged();
                    List<HabitAll> all = model.getAll();
                    // The list view is shown only when the all-habits list has entries; an empty
                    // or null list leaves both views as they were.
                    if (all != null && all.size() > 0) {
                        habitEmptyView.setVisibility(View.GONE);
                        habitListView.setVisibility(View.VISIBLE);
                    }
                    allAdapter.submitList(all);
                    allAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onError(String error) {
                // A failed load only shows a toast; the grids keep whatever they showed before.
                runOnUiThread(() -> HabitActivity.this.showToast("网络异常请稍后重试!"));
            }
        });
    }

    /**
     * Left empty; this screen handles its responses in its own callbacks.
     */
    @Override
    protected void handleData(String res) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The two ids differ, so at most one of these branches runs per click.
        if (id == R.id.habit_main_back) {
            finish();
        }
        if (id == R.id.habit_main_create) {
            Intent intent = new Intent();
            intent.setClass(HabitActivity.this, HabitCreateActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 加载习惯icon
     */
    private void loadHabitIcon() {
        Map<String, Object> postParams = CommonRequest.getBasicParams(this);
        String url = "https://app.example/api/willow/habit/icon/list";
        HttpUtil.post(url, postParams, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String res) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The raw response string is stored as it is, without parsing.
                        LocalSpUtil.setHabitIcon(res);
                    }
                });
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void addSignRecord(Integer habitId) {
        Map<String, Object> postParams = CommonRequest.getBasicParams(this);
        // The habit id is added to the shared basic request parameters.
        postParams.put("habitId", habitId);
        String url = "https://app.example/api/willow/habit/sign";
        HttpUtil.post(url, postParams, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String res) {
                runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(res);
                    if (resModel == null) {
                        return;
                    }
                    // Only code 200 shows the success toast; other codes and unparseable responses
                    // are silent.
                    if (resModel.getCode() == 200) {
                        showToast("成功打卡！");
                    }
                });
            }

            @Override
            public void onError(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failure toast appears, but the count already raised on screen is
                        // left as it is.
                        showToast("网络异常，打卡失败请稍后重试！");
                    }
                });
            }
        });
    }
}
