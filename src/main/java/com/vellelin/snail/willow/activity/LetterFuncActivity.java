/*
 * Lists the time-letter functions in a vertical list and opens the screen for the one that is
 * tapped. Items are built from every TimeLetterFuncEnum constant in declaration order, copying the
 * id, name, icon and open flag. A tap on id 1 opens LetterSelfMainActivity and a tap on id 2 opens
 * LetterFriendMainActivity; any other id does nothing.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.TimeLetterFuncAdapter;
import com.vellelin.snail.willow.model.TimeLetterFuncEnum;
import com.vellelin.snail.willow.model.TimeLetterFuncItem;

import java.util.ArrayList;
import java.util.List;

public class LetterFuncActivity extends BaseActivity implements View.OnClickListener {

    // 给自己写
    private final static int FUNC_FOR_SELF = 1;
    // 给信友写
    private final static int FUNC_FOR_FRIEND = 2;

    /**
     * Handed to the adapter while still empty. loadFuncData adds the items afterwards and then
     * calls notifyDataSetChanged.
     */
    private List<TimeLetterFuncItem> list = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private TimeLetterFuncAdapter mAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_time_letter_func;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.time_letter_back);
        ivBack.setOnClickListener(this);

        mRecyclerView = findViewById(R.id.time_letter_func_rv);
        mAdapter = new TimeLetterFuncAdapter();
        mRecyclerView.setLayoutManager(new WillowLinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.submitList(list);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TimeLetterFuncItem item = mAdapter.getItem(position);
            // A null item is ignored, so the tap does nothing.
            if (item == null) return;

            if (item.getId() == FUNC_FOR_SELF) {
                Intent intent = new Intent();
                intent.setClass(this, LetterSelfMainActivity.class);
                startActivity(intent);
            }

            if (item.getId() == FUNC_FOR_FRIEND) {
                Intent intent = new Intent();
                intent.setClass(this, LetterFriendMainActivity.class);
                startActivity(intent);
            }
        });

        // Runs after the adapter and the click listener are set up, since it calls
        // notifyDataSetChanged on mAdapter.
        loadFuncData();
    }

    private void loadFuncData() {
        for (TimeLetterFuncEnum func : TimeLetterFuncEnum.values()) {
            TimeLetterFuncItem item = new TimeLetterFuncItem();
            item.setId(func.getId());
            item.setName(func.getName());
            item.setIcon(func.getIcon());
            // The open flag is only copied here. This screen opens a target for ids 1 and 2
            // whatever the flag says.
            item.setOpen(func.isOpen());
            list.add(item);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void handleData(String jsonData) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.time_letter_back) {
            // 返回
            finish();
        }
    }
}
