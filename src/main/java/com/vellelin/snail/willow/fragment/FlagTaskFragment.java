/*
 * Fragment for the flag task list. It finds the RecyclerView in its layout and gives it a vertical
 * layout manager but attaches no adapter, and it shows a toast each time it becomes visible.
 */
package com.vellelin.snail.willow.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.snail.adp.base.BaseFragment;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.utils.WillowLinearLayoutManager;

public class FlagTaskFragment extends BaseFragment {
    public FlagTaskFragment() {
        super();
    }
    private RecyclerView mRecyclerView;

    @Override
    protected void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.flag_rv);
        // requireActivity throws if the fragment is not attached to an activity at this point.
        mRecyclerView.setLayoutManager(new WillowLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flag_task;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onVisible() {
        // Calling the base first keeps its visibility handling before the toast.
        super.onVisible();
        showToast("打卡列表任务显现!");
    }
}
