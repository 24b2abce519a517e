/*
 * Shows the time-letter feature menu built from TimeLetterFuncEnum. initView wires the back button
 * and the list, then loadFuncData copies each enum entry's id, name, icon and open flag into the
 * list and refreshes the adapter. Tapping a closed entry only shows a toast. Tapping the open
 * entry with id 1 starts TimeLetterSelfActivity, and any other open id does nothing.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.snail.adp.base.BaseActivity;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.TimeLetterFuncAdapter;
import com.vellelin.snail.willow.model.TimeLetterFuncEnum;
import com.vellelin.snail.willow.model.TimeLetterFuncItem;
import com.vellelin.snail.willow.utils.WillowLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description 时间信件功能界面
 */
public class TimeLetterFuncActivity extends BaseActivity implements View.OnClickListener {
    /**
     * This same list object is handed to the adapter and later filled in place by loadFuncData,
     * followed by notifyDataSetChanged.
     */
    private List<TimeLetterFuncItem> list = new ArrayList<>();
    private TimeLetterFuncAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private static final int FUNC_FOR_SELF = 1;//写给自己

    @Override
    protected int initLayout() {
        return R.layout.activity_time_letter_func;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.time_letter_back);
        ivBack.setOnClickListener(this);

        mRecyclerView = findViewById(R.id.time_letter_func_rv);
        mAdapter = new TimeLetterFuncAdapter(list);
        WillowLinearLayoutManager layoutManager = new WillowLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TimeLetterFuncItem model = mAdapter.getItem(position);
            // Closed entries stop here before the id check, so even id 1 cannot be opened while
            // its enum entry is marked closed.
            if (!model.isOpen()){
                showToast("意见采集中~");
                return;
            }

            if (model.getId() == FUNC_FOR_SELF){//写给自己
                Intent intent = new Intent();
                intent.setClass(this, TimeLetterSelfActivity.class);
                startActivity(intent);
            }
        });
        // This is called once, in initView. loadFuncData appends without clearing list, so a
        // second call would duplicate every entry.
        loadFuncData();
    }

    /**
     * @ Description 加载功能列表数据
     *
     * */
    private void loadFuncData(){
        // Entries are added in the enum's declaration order, which sets their order on screen.
        for(TimeLetterFuncEnum item : TimeLetterFuncEnum.values()){
            TimeLetterFuncItem model = new TimeLetterFuncItem();
            model.setId(item.getId());
            model.setName(item.getName());
            model.setIcon(item.getIcon());
            model.setOpen(item.isOpen());
            list.add(model);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view that registers this listener.
        if (v.getId() == R.id.time_letter_back){
            finish();
        }
    }
}
