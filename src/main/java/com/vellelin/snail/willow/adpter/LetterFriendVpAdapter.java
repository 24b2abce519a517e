/*
 * Fragment pager over a caller-supplied list of fragments, one page per entry in list order.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 寄时信友：寄出的信 / 收到的信 两页
 */
public class LetterFriendVpAdapter extends FragmentPagerAdapter {

    private final List<Fragment> list;

    public LetterFriendVpAdapter(@NonNull FragmentManager fm, List<Fragment> list, Context context) {
        // With this behaviour, only the visible fragment is moved to RESUMED while the others stay
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
