/*
 * Runs the app's main screen: three fragments sit in a NoScrollViewPager that is kept in sync with
 * a bottom tab bar, and a version check and a user-info refresh run against the backend. initView
 * builds the pages and tabs, ensures device identifiers exist, and then requests version info,
 * whose parsed result may open an update popup. Each onResume reloads the user profile into
 * LocalSpUtil unless the user is a visitor. onKeyDown and onKeyUp share curTime to require a
 * second back press within two seconds before every activity is finished.
 */
package com.vellelin.snail.willow.activity;

import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.ActivityCollectorUtil;
import com.vellelin.adp.utils.AppUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.NoScrollViewPager;
import com.vellelin.snail.view.tab.BottomTabLayout;
import com.vellelin.snail.view.tab.CustomTabEntity;
import com.vellelin.snail.view.tab.OnTabSelectListener;
import com.vellelin.snail.view.tab.TabEntity;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.WillowApplication;
import com.vellelin.snail.willow.constants.TabEnum;
import com.vellelin.snail.willow.fragment.CollectionFragment;
import com.vellelin.snail.willow.fragment.MineFragment;
import com.vellelin.snail.willow.fragment.TinyToolFragment;
import com.vellelin.snail.willow.model.UserModel;
import com.vellelin.snail.willow.model.VersionInfo;
import com.vellelin.snail.willow.utils.VersionPopView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class MainActivity extends BaseActivity {

    private BottomTabLayout mTabLayout;
    private NoScrollViewPager mViewPager;


    /**
     * ViewPager里的Fragment集合
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab标题集合
     */
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The privacy flag is set to read on entry, so the getPrivacyRead check further down sees
        // true.
        if (!LocalSpUtil.getPrivacyRead()) {
            LocalSpUtil.setPrivacyRead(true);
        }
        // The order of the adds fixes each page's index, and it must match the TabEnum declaration
        // order, because getPageTitle reads mTabEntities at the same position.
        mFragments.add(CollectionFragment.getInstance());
        mFragments.add(TinyToolFragment.newInstance());
        mFragments.add(MineFragment.newInstance());

        mTabLayout = this.findViewById(R.id.main_tablayout);
        mViewPager = this.findViewById(R.id.main_view_pager);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        // One tab is built per TabEnum constant, in declaration order, from its title and its
        // selected and normal icons.
        for (TabEnum item : TabEnum.values()) {
            mTabEntities.add(new TabEntity(item.getTitle(), item.getSelected(), item.getNormal()));
        }
        mTabLayout.setTabData(mTabEntities);
        // A tab tap moves the pager, and the page listener below moves the tab back, so each side
        // follows the other whichever one changes first.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (LocalSpUtil.getPrivacyRead()) {
            updateDeviceInfo();
        }

        getVersionInfo();
    }

    /**
     * uuid:设备唯一id
     * oaid:开放匿名标识符,用于广告
     */
    private void updateDeviceInfo() {
        String uuid = LocalSpUtil.getDeviceId();
        String oaid = LocalSpUtil.getOaid();
        if (TextUtils.isEmpty(uuid)) {
            LocalSpUtil.setDeviceId(AppUtil.getDeviceId(this));
        }

        if (TextUtils.isEmpty(oaid)) {
            // This only triggers the application's OAID lookup; this method stores no value
            // itself.
            WillowApplication.getInstance().getOAID();
        }
    }

    private void getVersionInfo() {
        // Both outcomes go to handleData, with true marking a success body and false marking an
        // error message.
        HttpUtil.post("https://willow.example/api/willow/common/version/info", CommonRequest.getBasicParams(this), new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String data) {
                handleData(data, true);
            }

            @Override
            public void onError(String error) {
                handleData(error, false);
            }
        });
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list, not from the tab list.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return mTabEntities.get(position).getTabTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // The prebuilt instances are returned rather than new fragments, so each page keeps
            // the object created in initView.
            return mFragments.get(position);
        }
    }

    @Override
    protected void handleData(String data) {
        // A null parse result means there is nothing to compare, so no dialog is shown.
        VersionInfo versionInfo = ResParserUtil.parseObjRes(data, VersionInfo.class);
        if (versionInfo == null) {
            return;
        }
        showNewVersionDialog(versionInfo);
    }

    private void showNewVersionDialog(VersionInfo info) {
        Integer latestVersionCode = info.getVersionCode();
        String appVersionCode = AppUtil.getAppVersionCode(this);
        // If the installed version code is empty or not integer-shaped, it can't be compared
        // numerically, so the check stops here.
        if (TextUtils.isEmpty(appVersionCode)) {
            return;
        }

        if (!isInteger(appVersionCode)) {
            return;
        }

        // A version the user chose to skip suppresses the popup even when it is newer.
        if (LocalSpUtil.getSkipVersion(latestVersionCode)) {
            return;
        }
        int curCode = Integer.parseInt(appVersionCode);
        // For example, latest 12 and installed "11" give 11 < 12, so the popup opens, while an
        // installed "12" shows nothing.
        if (curCode < latestVersionCode) {
            VersionPopView versionPopView = new VersionPopView(this, info);
            // An outside tap can't close the popup, only the back key can, and the view is
            // destroyed on dismiss.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(true)
                    .asCustom(versionPopView)
                    .show();
        }
    }

    /**
     * Accepts an optional leading + or - followed by digits only, so "123" and "-5" match but
     * "1.2" and "12a" don't.
     */
    public static boolean isInteger(String value) {
        Pattern patten = Pattern.compile("^[-\\+]?[\\d]*$");
        return patten.matcher(value).matches();
    }

    /**
     * Holds the time of the last back-key release, which is 0 until the first release happens.
     */
    private long curTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            long newTime = System.currentTimeMillis();
            // On the first press, curTime is 0, so the gap is large and the toast shows; a release
            // at 10000 followed by a press at 11500 gives 1500, which is 2000 or less, so the app
            // exits.
            if (newTime - curTime > 2000) {
                showToast("再按一次退出程序！");
            } else {
                ActivityCollectorUtil.finishAllActivity();
            }
            // Returning true consumes the back key, so the default handling never finishes this
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // The timestamp is taken on release, so the two-second window is measured from
                // when the previous press ended.
                curTime = System.currentTimeMillis();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Visitor users skip the profile refresh entirely.
        if (isVisitorUser()) {
            return;
        }
        getUserInfo();
    }

    private void getUserInfo() {
        String androidId = AppUtil.getDeviceId(this);
        // The Android id is stored before the visitor check, so it is saved even when the request
        // is skipped.
        LocalSpUtil.setAndroidId(androidId);
        if (isVisitorUser()) {
            return;
        }

        HttpUtil.post("https://willow.example/api/willow/passport/userInfo", CommonRequest.getBasicParams(this), new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String data) {
                UserModel userModel = ResParserUtil.parseObjRes(data, UserModel.class);
                // An unparsable or empty response marks the user as logged out with status 0.
                if (userModel == null) {
                    LocalSpUtil.setLoginStatus(0);
                    return;
                }
                LocalSpUtil.setUserId(userModel.getUserId());
                LocalSpUtil.setNickName(userModel.getNickName());
                LocalSpUtil.setAvatar(userModel.getPortrait());
                LocalSpUtil.setPersonalSignature(userModel.getSignature());
                LocalSpUtil.setUId(userModel.getUid());
                // Login status 1 is written together with the profile fields from the same
                // response.
                LocalSpUtil.setLoginStatus(1);
                LocalSpUtil.setIsVip(userModel.getIsVip());
                LocalSpUtil.setVipEndTime(userModel.getVipEndTime());
                LocalSpUtil.setPhone(userModel.getPhoneNum());
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
