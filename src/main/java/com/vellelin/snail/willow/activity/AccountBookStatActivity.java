/*
 * Hosts a two-tab statistics screen. initView builds one income fragment and one expense fragment
 * and hands them, with the matching titles, to a SegmentTabLayout that places them in the
 * container view. The screen opens on the first tab, and the back image finishes the activity.
 */
package com.vellelin.snail.willow.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.snail.view.tab.OnTabSelectListener;
import com.vellelin.snail.view.tab.SegmentTabLayout;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.fragment.StatExpandFragment;
import com.vellelin.snail.willow.fragment.StatIncomeFragment;

import java.util.ArrayList;

public class AccountBookStatActivity extends BaseActivity implements View.OnClickListener {

    //装Fragment的数组
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    //标题
    private final String[] mTitles = {"收入", "支出"};

    //初始化布局id
    @Override
    protected int initLayout() {
        return R.layout.activity_account_stat;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.account_book_stat_back);
        ivBack.setOnClickListener(this);

        // These are added in the same order as mTitles, so tab 0 shows the income fragment and tab
        // 1 the expense fragment; swapping either list alone would mislabel the tabs.
        mFragments.add(StatIncomeFragment.newInstance());
        mFragments.add(StatExpandFragment.newInstance());
        SegmentTabLayout tabLayout = findViewById(R.id.account_book_stat_tab);
        tabLayout.setTabData(mTitles, this, R.id.account_book_stat_container, mFragments);
        tabLayout.setOnTabSelectListener(tabSelectListener);
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.account_book_stat_back) {
            finish();
        }
    }

    /**
     * Field initializers run at construction, before initView, so this listener is already
     * non-null when it is registered even though it is declared further down. Both callbacks do
     * nothing.
     */
    private final OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {

        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    @Override
    protected void handleData(String result) {

    }
}
