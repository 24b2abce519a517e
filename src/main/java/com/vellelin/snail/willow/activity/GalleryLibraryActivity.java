/*
 * Shows a gallery screen with two tabs, pictures then videos, each backed by its own fragment
 * shown in one content container through a segmented tab layout; the back view closes the
 * activity.
 */
package com.vellelin.snail.willow.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.snail.view.tab.OnTabSelectListener;
import com.vellelin.snail.view.tab.SegmentTabLayout;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.fragment.DiaryPictureFragment;
import com.vellelin.snail.willow.fragment.DiaryVideoFragment;

import java.util.ArrayList;

public class GalleryLibraryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Titles by tab position: index 0 pairs with the picture fragment and index 1 with the video
     * fragment, so this order must match the order used in initView.
     */
    private final String[] mTitles = {"图片", "视频"};
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Both callbacks are empty, so selecting or reselecting a tab does nothing extra here.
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
    protected int initLayout() {
        return R.layout.activity_diary_gallery;
    }

    @Override
    protected void handleData(String resStr) {
    }

    @Override
    protected void initView() {
        findViewById(R.id.diary_gallery_back).setOnClickListener(this);
        mFragments.add(DiaryPictureFragment.newInstance());
        mFragments.add(DiaryVideoFragment.newInstance());
        SegmentTabLayout mGalleryTabLayout = findViewById(R.id.mine_gallery_tablayout);
        mGalleryTabLayout.setTabData(mTitles, this, R.id.mine_gallery_content, mFragments);
        mGalleryTabLayout.setOnTabSelectListener(tabSelectListener);
    }

    @Override
    public void onClick(View v) {
        // The back view is the only view given this listener, so other ids do nothing.
        if (v.getId() == R.id.diary_gallery_back) {
            finish();
        }
    }
}
