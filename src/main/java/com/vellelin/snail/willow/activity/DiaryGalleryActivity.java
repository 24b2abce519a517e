/*
 * Shows a gallery screen with a back button and a two-segment tab bar for pictures and videos.
 * Each segment shows its own fragment in the content container. initView creates both fragments
 * and hands them, with the titles, to the tab layout, which does the switching; the back button
 * just finishes the activity.
 */
package com.vellelin.snail.willow.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.fragment.DiaryPictureFragment;
import com.vellelin.snail.willow.fragment.DiaryVideoFragment;

import java.util.ArrayList;

public class DiaryGalleryActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private SegmentTabLayout tabLayout;
    private final String[] mTitles = {"图片", "视频"};
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.diary_gallery_back);
        ivBack.setOnClickListener(this);

        // 图片、视频
        mFragments.add(DiaryPictureFragment.newInstance());
        // Fragments are matched to mTitles by index, so the picture fragment must stay at 0 and
        // the video fragment at 1.
        mFragments.add(new DiaryVideoFragment());
        // tablayout
        tabLayout = findViewById(R.id.mine_gallery_tablayout);
        tabLayout.setTabData(mTitles, this, R.id.mine_gallery_content, mFragments);
        tabLayout.setOnTabSelectListener(tabSelectListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.diary_gallery_back){
            finish();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_diary_gallery;
    }

    /**
     * Both callbacks are empty; switching fragments is done inside the tab layout set up in
     * initView.
     */
    private final OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
        }

        @Override
        public void onTabReselect(int position) {

        }
    };
}
