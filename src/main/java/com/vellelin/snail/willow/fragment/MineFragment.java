/*
 * A "mine" screen fragment that shows a profile header, three fixed tiles and a three-column grid
 * of menu items, each opening its own activity. initView looks up the views and builds the grid
 * from MineItemEnum. onResume fills the header from locally stored values, so it depends on the
 * views that initView has already found. Each onStart posts a VIP status request, and the response
 * overwrites the VIP flag and end time in local storage; nothing on this screen reads them back.
 */
package com.vellelin.snail.willow.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vellelin.adp.base.BaseFragment;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.activity.AboutUsActivity;
import com.vellelin.snail.willow.activity.DailyShareActivity;
import com.vellelin.snail.willow.activity.DeletedListActivity;
import com.vellelin.snail.willow.activity.DiaryExportActivity;
import com.vellelin.snail.willow.activity.DraftListActivity;
import com.vellelin.snail.willow.activity.GalleryLibraryActivity;
import com.vellelin.snail.willow.activity.MyTreeHollowActivity;
import com.vellelin.snail.willow.activity.PassportLoginEnterActivity;
import com.vellelin.snail.willow.activity.SettingActivity;
import com.vellelin.snail.willow.activity.SkinManagerActivity;
import com.vellelin.snail.willow.activity.TreeHollowActivity;
import com.vellelin.snail.willow.activity.UserProfileActivity;
import com.vellelin.snail.willow.activity.UserSummaryActivity;
import com.vellelin.snail.willow.activity.VipGetActivity;
import com.vellelin.snail.willow.adpter.MineItemAdapter;
import com.vellelin.snail.willow.model.MineItemEnum;
import com.vellelin.snail.willow.model.MineItemModel;
import com.vellelin.snail.willow.model.VipInfoModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Header views are looked up once in initView and rewritten on every onResume.
     */
    private CircleImageView ivAvatar;
    /**
     * Kept as a field so the click listener can turn a clicked position back into its model.
     */
    private MineItemAdapter mAdapter;
    private TextView tvNickName, tvSignature;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View rootView) {
        statusBarView = rootView.findViewById(R.id.status_bar_view);

        RelativeLayout vipLayout = rootView.findViewById(R.id.mine_vip_layout);
        vipLayout.setOnClickListener(this);

        RelativeLayout galleryLayout = rootView.findViewById(R.id.mine_gallery_layout);
        galleryLayout.setOnClickListener(this);

        RelativeLayout dailyShareLayout = rootView.findViewById(R.id.mine_daily_share_layout);
        dailyShareLayout.setOnClickListener(this);

        // The list is built before the adapter exists and handed over with submitList right after
        // the adapter is attached.
        List<MineItemModel> list = getMineItems();
        RecyclerView rvItem = rootView.findViewById(R.id.mine_item_list);
        // Three cells per row; with seven enum constants, for example, the rows would hold 3, 3
        // and 1 items.
        rvItem.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        mAdapter = new MineItemAdapter();
        rvItem.setAdapter(mAdapter);
        mAdapter.submitList(list);

        ivAvatar = rootView.findViewById(R.id.mine_profile_avatar);
        tvNickName = rootView.findViewById(R.id.mine_profile_username);
        tvSignature = rootView.findViewById(R.id.mine_profile_signature);

        ImageView ivEdit = rootView.findViewById(R.id.mine_profile_edit);
        ivEdit.setOnClickListener(this);

        // The listener reads the item from the adapter rather than from the local list, so it sees
        // whatever list was last submitted.
        mAdapter.setOnItemClickListener(((adapter, view, position) -> {
            MineItemModel model = mAdapter.getItem(position);
            // A position with no item is ignored, so no activity starts.
            if (model == null) {
                return;
            }
            // Routing goes by the item's numeric id, which getMineItems copied from the enum, not
            // by its position in the grid.
            setItemClickEvent(model.getId());
        }));
    }

    @Override
    protected void handleData(String content) {
    }

    /**
     * Compares the id against nine enum constants and starts the matching activity; an id that
     * matches none of them does nothing. Note that the STORE item opens DeletedListActivity.
     */
    private void setItemClickEvent(int id) {
        if (id == MineItemEnum.MINE_ITEM_STORE.getId()) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), DeletedListActivity.class);
            startActivity(intent);
        }
        if (id == MineItemEnum.MINE_ITEM_DRAFT.getId()) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), DraftListActivity.class);
            startActivity(intent);
        }
        if (id == MineItemEnum.MINE_ITEM_THEME.getId()) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), SkinManagerActivity.class);
            startActivity(intent);
        }
        if (id == MineItemEnum.MINE_ITEM_SUMMARY.getId()) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), UserSummaryActivity.class);
            startActivity(intent);
        }
        if (id == MineItemEnum.MINE_ITEM_STORY.getId()) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), TreeHollowActivity.class);
            startActivity(intent);
        }
        if (id == MineItemEnum.MINE_ITEM_MY_STORY.getId()) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), MyTreeHollowActivity.class);
            startActivity(intent);
        }
        if (id == MineItemEnum.MINE_ITEM_EXPORT.getId()) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), DiaryExportActivity.class);
            startActivity(intent);
        }
        if (id == MineItemEnum.MINE_ITEM_ABOUT_US.getId()) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), AboutUsActivity.class);
            startActivity(intent);
        }
        if (id == MineItemEnum.MINE_ITEM_SETTING.getId()) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), SettingActivity.class);
            startActivity(intent);
        }
    }

    /**
     * One model per enum constant, in declaration order, which sets the grid order; id, label and
     * icon are copied over unchanged.
     */
    private List<MineItemModel> getMineItems() {
        List<MineItemModel> list = new ArrayList<>();
        for (MineItemEnum mie : MineItemEnum.values()) {
            MineItemModel model = new MineItemModel();
            model.setId(mie.getId());
            model.setLabel(mie.getLabel());
            model.setIcon(mie.getIcon());
            list.add(model);
        }
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The VIP check runs on every start, including when the user comes back from another
        // activity, so stored VIP values are refreshed each time the screen becomes visible.
        getVipInfo();
        uploadUserAction("个人中心", "进入", "nothing");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The header is reloaded on every resume, so changes saved in the profile editor appear
        // when the user returns.
        String nickName = LocalSpUtil.getNickName();
        // TextUtils.isEmpty is true for both null and "", so a missing nickname shows the fixed
        // fallback text.
        tvNickName.setText(TextUtils.isEmpty(nickName) ? "小记游客" : nickName);

        String signature = LocalSpUtil.getPersonalSignature();
        tvSignature.setText(TextUtils.isEmpty(signature) ? "人生如逆旅，我亦是行人。" : signature);

        String avatar = LocalSpUtil.getAvatar();
        // Glide shows the app logo as a placeholder while the avatar loads, and with
        // DiskCacheStrategy.ALL both the source and the transformed image are cached on disk.
        Glide.with(this)
                .load(avatar)
                .centerCrop()
                .placeholder(R.mipmap.willow_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivAvatar);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mine_profile_edit) {
            // When isVisitorUser reports true, the login entry screen opens instead, and the
            // return keeps the profile editor from also starting.
            if (isVisitorUser()) {
                startActivityNoFinish(PassportLoginEnterActivity.class);
                return;
            }
            Intent intent = new Intent();
            intent.setClass(requireActivity(), UserProfileActivity.class);
            startActivity(intent);
        }

        // The checks are separate ifs, but a view has one id, so at most one branch runs per
        // click.
        if (v.getId() == R.id.mine_daily_share_layout) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), DailyShareActivity.class);
            startActivity(intent);
        }

        if (v.getId() == R.id.mine_gallery_layout) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), GalleryLibraryActivity.class);
            startActivity(intent);
        }

        if (v.getId() == R.id.mine_vip_layout) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), VipGetActivity.class);
            startActivity(intent);
        }
    }

    private void getVipInfo() {
        // The shared basic parameters come first, and the user id from local storage is added on
        // top.
        Map<String, Object> params = CommonRequest.getBasicParams(requireActivity());
        params.put("userId", LocalSpUtil.getUserId());

        String url = "https://diary.example/api/pay/check/vip";

        // The callback may arrive on a non-UI thread, which is why the success path switches to
        // the UI thread before it parses and stores the result.
        HttpUtil.post(url, params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                // If the response comes back after the fragment has been detached, requireActivity
                // would throw, so the result is dropped.
                if (!isAdded()) {
                    return;
                }
                requireActivity().runOnUiThread(() -> {
                    VipInfoModel model = ResParserUtil.parseObjRes(result, VipInfoModel.class);
                    // A response that ResParserUtil cannot turn into a VipInfoModel leaves the
                    // stored VIP values as they were.
                    if (model == null) {
                        return;
                    }
                    // Both values are written together from the same response, so the flag and the
                    // end time stay consistent.
                    LocalSpUtil.setIsVip(model.getIsVip());
                    LocalSpUtil.setVipEndTime(model.getVipEndTime());
                });
            }

            @Override
            public void onError(String error) {

            }
        });
    }

}
