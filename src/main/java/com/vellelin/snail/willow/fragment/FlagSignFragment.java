/*
 * Fragment for the check-in and sign tab that only supplies its layout id. Its data, view and
 * immersion-bar hooks are all left empty.
 */
package com.vellelin.snail.willow.fragment;

import android.view.View;

import com.vellelin.snail.adp.base.BaseFragment;
import com.vellelin.snail.willow.R;

// 打卡 签到
public class FlagSignFragment extends BaseFragment {
    public FlagSignFragment() {
        super();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flag_sign;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void initImmersionBar() {

    }
}
