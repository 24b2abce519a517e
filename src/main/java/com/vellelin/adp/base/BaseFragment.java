/*
 * Gives fragments a fixed order in onCreateView: inflate the subclass layout, let initView bind
 * the views (and optionally statusBarView and spinKitView), apply the status bar offset, then load
 * data. Network results from worker threads come back through handleData(String, boolean), which
 * switches to the activity's UI thread, hides the loading view and sends success to
 * handleData(String) and failure to a toast.
 */
package com.vellelin.adp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ToastUtil;

import java.util.Map;

/**
 * Fragment基类：getLayoutId 返回布局，initView 初始化界面，initData 加载数据
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 状态栏占位
     */
    protected View statusBarView;

    /**
     * 加载中
     */
    protected View spinKitView;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        // initImmersionBar runs after initView because it reads statusBarView, which initView
        // assigns; initData comes last so requests start with the views already bound.
        initImmersionBar();
        initData();
        return view;
    }

    public void initImmersionBar() {
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        }
    }

    protected void handleData(String data) {
    }

    /**
     * 网络回调（子线程）切回主线程：成功交给 handleData，失败提示错误信息
     */
    protected void handleData(String data, boolean success) {
        // A detached fragment has no activity to post to, so the result is dropped. The isAdded
        // check repeats this after the switch, because the fragment can detach while the task
        // waits in the queue.
        if (getActivity() == null) {
            return;
        }
        requireActivity().runOnUiThread(() -> {
            if (!isAdded()) {
                return;
            }
            if (spinKitView != null) {
                spinKitView.setVisibility(View.GONE);
            }
            if (success) {
                handleData(data);
            } else {
                showToast(data);
            }
        });
    }

    protected boolean isVisitorUser() {
        return LocalSpUtil.getLoginStatus() != 1;
    }

    /**
     * requireActivity throws when the fragment is detached, so call this only while it is added.
     */
    protected void showToast(String msg) {
        showToast(requireActivity(), msg);
    }

    protected void showToast(Context context, String msg) {
        ToastUtil.show(context, msg);
    }

    protected void startActivityNoFinish(Class<?> cls) {
        startActivity(new android.content.Intent(requireActivity(), cls));
    }

    protected void uploadUserAction(String page, String action, String detail) {
        Map<String, Object> map = CommonRequest.getBasicParams(requireActivity());
        map.put("page", page);
        map.put("action", action);
        map.put("detail", detail);
        HttpUtil.userAction(map);
    }
}
