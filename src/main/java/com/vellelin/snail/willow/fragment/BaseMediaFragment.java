/*
 * Base fragment that inflates its subclass layout once and wraps it in a StateLayout showing
 * loading. It calls the subclass init a single time, once the fragment is marked visible and its
 * view exists, then shows content after 300 ms. parseObjRes turns a JSON response into a
 * DiaryMediaModel and returns null for a non-200 code, missing or blank data, or any parse
 * failure.
 */
package com.vellelin.snail.willow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vellelin.adp.utils.StringUtils;
import com.vellelin.snail.willow.model.DiaryMediaModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.lxj.statelayout.StateLayout;

public abstract class BaseMediaFragment extends Fragment {
    StateLayout stateLayout;
    View view;
    boolean isInit = false;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a second onCreateView returns the same StateLayout
        // instead of inflating again; callers get the wrapper, not the raw layout.
        if (view == null) {
            view = inflater.inflate(getLayoutId(), container, false);
            stateLayout = new StateLayout(requireContext()).wrap(view).showLoading();
        }
        return stateLayout;
    }

    @Override
    public void onResume() {
        super.onResume();

        // safeInit runs from both onResume and setUserVisibleHint because either can come last:
        // the hint may be set before the view exists, or onResume may run while the page is
        // hidden.
        safeInit();
    }

    private void safeInit() {
        if (getUserVisibleHint() && view != null && !isInit) {
            // isInit is set before init runs, so the block runs at most once per instance even
            // when both callbacks pass the check.
            isInit = true;
            init(view);
            // Content is revealed only after a 300 ms delay posted on the StateLayout, so the
            // loading view stays up while init's work starts.
            stateLayout.postDelayed(() -> stateLayout.showContent(), 300);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        safeInit();
    }

    public abstract void init(View view);

    public DiaryMediaModel parseObjRes(String response) {
        // 创建Gson对象时，传入新建的GsonBuilder对象
        GsonBuilder builder = new GsonBuilder();
        // In Gson this policy affects serialization only, so the toJson call below writes long
        // fields as strings, while fromJson parsing is unchanged.
        builder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        Gson gson = builder.create();
        try {
            DiaryMediaModel model = gson.fromJson(response,
                    DiaryMediaModel.class);
            if (model.getCode() != 200) {
                return null;
            }
            if (model.getData() == null) {
                return null;
            }
            // 数据序列化后为空白时视为无数据
            String json = gson.toJson(model.getData());
            if (StringUtils.isBlank(json)) {
                return null;
            }
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
