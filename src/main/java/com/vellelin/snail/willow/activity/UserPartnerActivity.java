/*
 * Builds the user's feature menu from the UserPartnerEnum constants and sends each tap to its
 * feature. initView sets up the RecyclerView, hands the adapter an empty list, then calls
 * loadFuncData to fill it and refresh. A tapped row's id is matched by setItemTarget, which either
 * opens another screen, opens the app-store page for this package, or fetches the newest daily
 * share and turns it into a share image shown in a popup. Network failures and a missing app store
 * are reported only with a toast.
 */
package com.vellelin.snail.willow.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.AppUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.UserPartnerAdapter;
import com.vellelin.snail.willow.model.DailyShareModel;
import com.vellelin.snail.willow.model.UserPartnerEnum;
import com.vellelin.snail.willow.model.UserPartnerItem;
import com.vellelin.snail.willow.share.ShareImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserPartnerActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private UserPartnerAdapter mAdapter;

    /**
     * Holds one UserPartnerItem per enum constant, in enum order; it stays empty until
     * loadFuncData runs at the end of initView.
     */
    private List<UserPartnerItem> list = new ArrayList<>();
    private ShareImageUtil shareImageUtil;

    @Override
    protected int initLayout() {
        return R.layout.activity_user_partner;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.user_partner_back);
        ivBack.setOnClickListener(this);

        shareImageUtil = new ShareImageUtil();

        mRecyclerView = findViewById(R.id.user_partner_func_rv);
        mAdapter = new UserPartnerAdapter();
        mRecyclerView.setLayoutManager(new WillowLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter gets the list while it is still empty; loadFuncData adds the rows afterwards
        // and calls notifyDataSetChanged.
        mAdapter.submitList(list);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserPartnerItem item = mAdapter.getItem(position);
            setItemTarget(item);
        });
        loadFuncData();
    }

    /**
     * Matches the item id against four enum ids with separate if blocks, not else-if, so any id
     * that matches none of them does nothing. For example, an item whose id equals
     * FUNC_SHARE_APP's id only starts createShareImage.
     */
    private void setItemTarget(UserPartnerItem item) {
        if (item == null) {
            return;
        }
        int id = item.getId();
        if (id == UserPartnerEnum.FUNC_ANNOUNCE.getId()) {
            Intent intent = new Intent();
            intent.setClass(this, AnnounceActivity.class);
            startActivity(intent);
        }
        if (id == UserPartnerEnum.FUNC_SIGN_SCORE.getId()) {
            heartForMe();
        }

        if (id == UserPartnerEnum.FUNC_SHARE_APP.getId()) {
            createShareImage();
        }

        if (id == UserPartnerEnum.FUNC_AUTHOR_REPLY.getId()) {
            Intent intent = new Intent();
            intent.setClass(this, AuthorReplyActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Posts the common request parameters plus the stored user id, then parses the reply as a
     * DailyShareModel on the UI thread. A parse result of null is treated like a network error.
     * Otherwise the share image is built from the model, and the bitmap passed to the
     * setBitmapDone callback is shown in the share popup.
     */
    private void createShareImage() {
        Map<String, Object> param = CommonRequest.getBasicParams(this);
        param.put("userId", LocalSpUtil.getUserId());
        HttpUtil.post("https://api.diary-app.example/api/willow/daily/share/newest", param, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String res) {
                runOnUiThread(() -> {
                    DailyShareModel dsm = ResParserUtil.parseObjRes(res, DailyShareModel.class);
                    if (dsm == null) {
                        showToast("网络异常，请稍后重试!");
                        return;
                    }

                    shareImageUtil.createShareImage(UserPartnerActivity.this, dsm);
                    shareImageUtil.setBitmapDone(bitmap -> ShareImageUtil.showSharePopup(UserPartnerActivity.this, bitmap));
                });

            }

            @Override
            public void onError(String error) {
                runOnUiThread(() -> {
                    showToast("网络异常，请稍后重试!");
                });
            }
        });
    }

    private void heartForMe() {
        Uri uri = Uri.parse("market://details?id=" + AppUtil.getPackageName(this));
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showToast("未找到应用市场！");
        }
    }

    /**
     * Copies id, name, icon, open flag and label from every enum constant into a new
     * UserPartnerItem, so the menu's order and contents follow the enum declaration.
     */
    private void loadFuncData() {
        for (UserPartnerEnum upe : UserPartnerEnum.values()) {
            UserPartnerItem item = new UserPartnerItem();
            item.setId(upe.getId());
            item.setName(upe.getName());
            item.setIcon(upe.getIcon());
            item.setOpen(upe.isOpen());
            item.setLabel(upe.getLabel());
            list.add(item);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void handleData(String source) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_partner_back) {
            finish();
        }
    }
}
