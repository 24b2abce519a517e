/*
 * Gives each subclass a fixed startup order: onCreate applies the saved day/night mode, registers
 * the activity in the shared ActivityCollectorUtil list, asks the subclass for its layout, then
 * sets the content, the status bar and the views. Network callbacks arrive on a worker thread and
 * go through handleData(String, boolean), which switches to the UI thread and sends success to
 * handleData(String) and failure to a toast. Navigation, theme switching and action upload build
 * on this. onDestroy removes the activity from the list that startSingleActivity clears.
 */
package com.vellelin.adp.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.gyf.immersionbar.ImmersionBar;
import com.vellelin.adp.constants.ThemeEnum;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.ActivityCollectorUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.utils.ToastUtil;

import java.util.Map;

/**
 * Activity基类：initLayout 返回布局，initView 初始化界面，handleData 处理接口返回
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 是否全屏，在 initLayout 中设置
     */
    protected boolean isNeedFullScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Night mode is set before super.onCreate so this activity is created with the saved
        // theme.
        AppCompatDelegate.setDefaultNightMode(LocalSpUtil.getTheme() == ThemeEnum.THEME_NIGHT_MODE.getId()
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        ActivityCollectorUtil.addActivity(this);
        // initLayout runs before the full-screen check because subclasses set isNeedFullScreen
        // inside it, so reading the flag any earlier would see false.
        int layoutId = initLayout();
        if (isNeedFullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(layoutId);
        initImmersionBar();
        initView();
    }

    protected abstract int initLayout();

    protected abstract void initView();

    /**
     * 状态栏：非全屏时透明状态栏，日间模式深色字体
     */
    protected void initImmersionBar() {
        if (isNeedFullScreen) {
            return;
        }
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(LocalSpUtil.getTheme() != ThemeEnum.THEME_NIGHT_MODE.getId())
                .init();
    }

    /**
     * 处理接口返回数据，子类按需重写
     */
    protected void handleData(String data) {
    }

    /**
     * 网络回调（子线程）切回主线程：成功交给 handleData，失败提示错误信息
     */
    protected void handleData(String data, boolean success) {
        runOnUiThread(() -> {
            // The activity may have finished while the request was running; returning here avoids
            // touching views or showing a toast for a closed screen.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (success) {
                handleData(data);
            } else {
                showToast(data);
            }
        });
    }

    /**
     * 解析基础返回，code 为 200 时成功，否则提示 msg
     */
    protected boolean parseBaseModel(String response) {
        // A null model means the response could not be parsed, so a generic message is shown;
        // otherwise, for example, code 401 shows the server's msg and returns false, and only 200
        // returns true.
        BaseResModel resModel = ResParserUtil.getResModel(response);
        if (resModel == null) {
            showToast("网络异常，请稍后重试!");
            return false;
        }
        if (resModel.getCode() != 200) {
            showToast(resModel.getMsg());
            return false;
        }
        return true;
    }

    protected boolean isVisitorUser() {
        return LocalSpUtil.getLoginStatus() != 1;
    }

    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    protected void startActivityNoFinish(Class<?> cls) {
        startActivityNoFinish(cls, null);
    }

    protected void startActivityNoFinish(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * 打开页面并清空其他页面（登录成功后回到首页）
     */
    protected void startSingleActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // CLEAR_TASK together with NEW_TASK empties the current task. finishAllActivity then
        // finishes any tracked activity still open and empties the list, and the new activity adds
        // itself again in its own onCreate.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        ActivityCollectorUtil.finishAllActivity();
    }

    /**
     * 切换主题并保存
     */
    protected void setAppTheme(int themeId) {
        // Saving first means later onCreate calls read the same value, while setDefaultNightMode
        // applies it to activities that are already running.
        LocalSpUtil.setTheme(themeId);
        AppCompatDelegate.setDefaultNightMode(themeId == ThemeEnum.THEME_NIGHT_MODE.getId()
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * 用户行为收集
     */
    protected void uploadUserAction(String page, String action, String detail) {
        // page, action and detail are added to the common CommonRequest parameters; BaseFragment
        // sends the same three keys.
        Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("page", page);
        map.put("action", action);
        map.put("detail", detail);
        HttpUtil.userAction(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollectorUtil.removeActivity(this);
    }
}
