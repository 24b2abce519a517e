/*
 * Hosts the send box and the receive box as two fragments in a pager, switched by a radio-group
 * tab bar. It also offers buttons to write a new letter or to redeem one by code. The order of the
 * fragment list fixes the page indices: 0 is the send box and 1 is the receive box.
 * setTabSelection must use the same numbers.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.widget.NoScrollViewPager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.LetterFriendVpAdapter;
import com.vellelin.snail.willow.fragment.LetterReceiveBoxFragment;
import com.vellelin.snail.willow.fragment.LetterSendBoxFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 寄时信友界面
 */
public class LetterFriendMainActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Page order matters here: index 0 is the send box and index 1 is the receive box, matching
     * setTabSelection.
     */
    private final List<Fragment> list = new ArrayList<>();
    private NoScrollViewPager viewPager;
    private LetterFriendVpAdapter mAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_letter_friend_main;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.letter_friend_back);
        ivBack.setOnClickListener(this);
        ImageView ivCreate = findViewById(R.id.letter_friend_create);
        ivCreate.setOnClickListener(this);
        ImageView ivFetch = findViewById(R.id.letter_friend_fetch);
        ivFetch.setOnClickListener(this);
        RadioGroup rgTab = findViewById(R.id.letter_friend_tab);
        rgTab.setOnCheckedChangeListener(this);

        LetterSendBoxFragment sendBoxFragment = LetterSendBoxFragment.newInstance();
        LetterReceiveBoxFragment receiveBoxFragment = LetterReceiveBoxFragment.newInstance();
        list.add(sendBoxFragment);
        list.add(receiveBoxFragment);

        viewPager = findViewById(R.id.letter_friend_vp);
        mAdapter = new LetterFriendVpAdapter(getSupportFragmentManager(), list, this);
        viewPager.setAdapter(mAdapter);
        // The screen opens on the send box.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        setTabSelection(checkedId);
    }

    /**
     * Maps a checked radio id to a page. An id that matches neither button leaves the page
     * unchanged.
     */
    private void setTabSelection(int checkId) {

        if (checkId == R.id.letter_friend_send_box) {
            viewPager.setCurrentItem(0);
        }
        if (checkId == R.id.letter_friend_receive_box) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void handleData(String jsonData) {

    }

    /**
     * Each button id has its own branch. The create and fetch screens are started without waiting
     * for a result, so nothing here reacts when they finish.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.letter_friend_back) {
            finish();
        }
        if (view.getId() == R.id.letter_friend_create) {
            Intent intent = new Intent();
            intent.setClass(this, LetterFriendCreateActivity.class);
            startActivity(intent);
        }
        if (view.getId() == R.id.letter_friend_fetch) {
            Intent intent = new Intent();
            intent.setClass(this, LetterFriendFetchActivity.class);
            startActivity(intent);
        }
    }
}
