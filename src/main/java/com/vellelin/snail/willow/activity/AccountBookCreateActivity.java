/*
 * Screen for creating an account entry. It has two tabs, income and expense, each backed by its
 * own fragment. The Save button does not read any form data itself. It posts an AccountSaveMsg on
 * the default EventBus carrying SAVE_INCOME or SAVE_EXPAND, chosen by which tab is showing, and
 * leaves the actual saving to whatever receives that message.
 */
package com.vellelin.snail.willow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.snail.view.tab.OnTabSelectListener;
import com.vellelin.snail.view.tab.SegmentTabLayout;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.fragment.ExpandFragment;
import com.vellelin.snail.willow.fragment.IncomeFragment;
import com.vellelin.snail.willow.model.AccountSaveMsg;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AccountBookCreateActivity extends BaseActivity implements View.OnClickListener {

    private SegmentTabLayout tabLayout;
    /**
     * Titles are matched by index to mFragments: index 0 is income, index 1 is expense. onClick
     * relies on this order when it maps the tab index to a save code.
     */
    private final String[] mTitles = {
            "收入"
            , "支出"
    };

    /**
     * Codes carried inside AccountSaveMsg to say which kind of entry to save.
     */
    public static final int SAVE_INCOME = 1001;
    public static final int SAVE_EXPAND = 1002;
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_account_create;
    }

    @Override
    protected void initView() {
        ImageView imageView = findViewById(R.id.account_book_create_back);
        imageView.setOnClickListener(this);
        TextView save = findViewById(R.id.account_book_create_save);
        save.setOnClickListener(this);

        mFragments.add(IncomeFragment.newInstance());
        mFragments.add(ExpandFragment.newInstance());
        tabLayout = findViewById(R.id.account_book_tab);
        tabLayout.setTabData(mTitles, this, R.id.account_book_create_container, mFragments);
        tabLayout.setOnTabSelectListener(tabSelectListener);
        // The screen opens on index 1, so the expense tab is selected first.
        tabLayout.setCurrentTab(1);
    }



    /**
     * Both callbacks are empty, so switching or reselecting tabs triggers no extra work here.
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
    protected void handleData(String resData) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.account_book_create_back) {
            finish();
        }
        if (view.getId() == R.id.account_book_create_save) {
            // Tab 0 posts SAVE_INCOME and tab 1 posts SAVE_EXPAND. Any other index posts nothing,
            // and the screen stays open after posting.
            int currentTab = tabLayout.getCurrentTab();
            if(currentTab == 0) {
                EventBus.getDefault().post(new AccountSaveMsg(SAVE_INCOME));
            }
            if(currentTab == 1) {
                EventBus.getDefault().post(new AccountSaveMsg(SAVE_EXPAND));
            }
        }
    }
}
