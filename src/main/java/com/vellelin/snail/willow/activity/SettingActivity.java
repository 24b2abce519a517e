/*
 * Settings menu: each row opens its own screen (account safety, version info, privacy policy, user
 * agreement, account closing), and the exit button asks for confirmation before logging out. On
 * confirm, clearUserInfo resets the stored profile fields, the collected activities are finished,
 * and MainActivity is started. Clearing comes first, so the stored values are already reset when
 * MainActivity starts.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.utils.ActivityCollectorUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.snail.willow.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each tap on exit builds a new dialog into this field, and isDestroyOnDismiss lets it be
     * discarded when closed.
     */
    private BasePopupView logoutAlertPop;
    @Override
    protected int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        ImageView ivBack=findViewById(R.id.setting_back);
        ivBack.setOnClickListener(this);
        ButtonBgUi btnLogout=findViewById(R.id.setting_exit_login);
        btnLogout.setOnClickListener(this);
        SuperTextView tvSafe=findViewById(R.id.mine_item_setting_safe);
        tvSafe.setOnClickListener(this);
        SuperTextView tvAppUpdate=findViewById(R.id.mine_item_setting_update);
        tvAppUpdate.setOnClickListener(this);
        SuperTextView tvGpPrivacy=findViewById(R.id.mine_item_setting_privacy);
        tvGpPrivacy.setOnClickListener(this);
        SuperTextView tvGpUserDeal=findViewById(R.id.mine_item_setting_userdeal);
        tvGpUserDeal.setOnClickListener(this);
        SuperTextView tvLogOff=findViewById(R.id.mine_item_setting_logoff);
        tvLogOff.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Separate if checks rather than else-if; a view id matches at most one branch, so their
        // order does not matter.
        if (view.getId()==R.id.setting_back){
            finish();
        }
        if (view.getId()==R.id.mine_item_setting_safe){
            startActivityNoFinish(SafeAccountActivity.class);
        }
        if (view.getId()==R.id.mine_item_setting_update){
            startActivityNoFinish(VersionInfoActivity.class);
        }
        if (view.getId()==R.id.mine_item_setting_privacy){//隐私政策
            startActivityNoFinish(PrivacyPolicyActivity.class);
        }
        if (view.getId()==R.id.mine_item_setting_userdeal) {//用户协议
            startActivityNoFinish(UserDealActivity.class);
        }
        if (view.getId()==R.id.setting_exit_login){//退出登录
            showLogoutConfirm();
        }
        if (view.getId()==R.id.mine_item_setting_logoff){//注销账号
            startActivityNoFinish(PassportLogOffActivity.class);
        }
    }

    private void showLogoutConfirm() {
        // Cancel has no listener and only dismisses the dialog; a back press also dismisses it,
        // but touching outside does not.
        logoutAlertPop=new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示", "确定退出登录？", "取消","确定", () -> {
                    clearUserInfo();
                    ActivityCollectorUtil.finishAllActivity();
                    Intent intent=new Intent();
                    intent.setClass(this,MainActivity.class);
                    startActivity(intent);
                },null,false);
        logoutAlertPop.show();
    }

    /**
     * Resets each stored field: user id to -999, login status and VIP flag to 0, and nickname,
     * uid, VIP end time, avatar, signature and phone to empty strings.
     */
    private void clearUserInfo() {
        LocalSpUtil.setUserId(-999);
        LocalSpUtil.setLoginStatus(0);
        LocalSpUtil.setNickName("");
        LocalSpUtil.setUId("");
        LocalSpUtil.setVipEndTime("");
        LocalSpUtil.setIsVip(0);
        LocalSpUtil.setAvatar("");
        LocalSpUtil.setPersonalSignature("");
        LocalSpUtil.setPhone("");
    }

    @Override
    protected void handleData(String response) {

    }
}
