/*
 * Binds tree-hollow stories into item_tree_hollow rows: a Glide-loaded avatar, the nickname, time
 * and text, an optional image grid, and three interaction toggles (praise, come-on, hug) with
 * their counts. Each toggle first sends visitor users to the login screen, then drops rapid repeat
 * taps. It then flips the flag and the string count on the TreeItem and on screen before posting
 * the change through updateSocialNum. notifyDataSetChanged after each toggle rebinds the rows, so
 * the click listeners pick up the updated flag and count.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.adp.AdpMgr;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.ninegridview.NineGridImageInfo;
import com.vellelin.adp.ninegridview.NineGridView;
import com.vellelin.adp.ninegridview.preview.NineGridViewClickAdapter;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.FunctionUtil;
import com.vellelin.adp.utils.GlideImageLoader;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ToastUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.activity.PassportLoginEnterActivity;
import com.vellelin.snail.willow.model.TreeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TreeHollowAdapter extends BaseQuickAdapter<TreeItem, QuickViewHolder> {

    /**
     * Used for Glide loading, starting the login activity, toasts and request params.
     */
    private final Context mContext;

    public TreeHollowAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Runs for each visible row and again after every notifyDataSetChanged. Each run resets all
     * views and replaces all three click listeners, so every listener holds the values read during
     * the most recent bind.
     */
    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder quickViewHolder, int i, @Nullable TreeItem treeItem) {
        // 头像
        RequestBuilder<Drawable> apply = Glide.with(mContext)
                .load(treeItem.getPortrait())
                .placeholder(R.mipmap.willow_logo);
        // The willow logo is shown as a placeholder until the portrait loads; loading into the
        // row's view makes Glide drop any earlier request made for that same view.
        ImageView logoImage = quickViewHolder.getView(R.id.item_story_icon);
        apply.into(logoImage);
        // 昵称
        quickViewHolder.setText(R.id.item_story_nick, treeItem.getNickName());
        // 发送时间
        quickViewHolder.setText(R.id.item_story_time, treeItem.getCreateTime());
        // 内容
        quickViewHolder.setText(R.id.item_story_content, treeItem.getContent());

        // 图片
        String images = treeItem.getImages();
        NineGridView storyNineView = quickViewHolder.getView(R.id.item_story_images);
        // images holds URLs separated by semicolons. For example "a.jpg;b.jpg" gives two entries,
        // each used as both thumbnail and full-size URL. A null or empty string hides the grid
        // instead.
        if (!TextUtils.isEmpty(images)) {
            String[] imgList = images.split(";");
            List<NineGridImageInfo> mInfoList = new ArrayList<>();
            for (String img : imgList) {
                NineGridImageInfo info = new NineGridImageInfo();
                info.setThumbnailUrl(img);
                info.setBigImageUrl(img);
                mInfoList.add(info);
            }
            // The loader is set through a static call on NineGridView, so each bind replaces it
            // for every grid, not only this row's.
            NineGridView.setImageLoader(new GlideImageLoader());
            storyNineView.setVisibility(View.VISIBLE);
            // A new click adapter built from this story's list replaces whatever images a recycled
            // grid showed before.
            storyNineView.setAdapter(new NineGridViewClickAdapter(mContext, mInfoList));
        } else {
            // 不显示图片
            storyNineView.setVisibility(View.GONE);
        }

        // 设置互动
        quickViewHolder.setText(R.id.item_story_praise_num, treeItem.getPraiseNum());
        quickViewHolder.setText(R.id.item_story_hug_num, treeItem.getHugNum());
        quickViewHolder.setText(R.id.item_story_comeon_num, treeItem.getComeOnNum());
        // 点赞
        ImageView praiseImage = quickViewHolder.getView(R.id.item_story_praise);
        TextView praiseNumView = quickViewHolder.getView(R.id.item_story_praise_num);
        // The flag and count are read once here and captured by the click handler below; the full
        // rebind after a toggle is what refreshes them.
        String praiseNum = treeItem.getPraiseNum();
        Integer isPraise = treeItem.getIsPraise();
        // Any flag other than 1 shows the unselected icon.
        if (isPraise == 1) {
            praiseImage.setImageResource(R.mipmap.ic_story_praise_selected);
        } else {
            praiseImage.setImageResource(R.mipmap.ic_story_praise);
        }
        praiseImage.setOnClickListener(view -> {
            // Visitors are sent to PassportLoginEnterActivity, and nothing is toggled or sent.
            if (AdpMgr.isVisitorUser()) {
                Intent intent = new Intent();
                intent.setClass(mContext, PassportLoginEnterActivity.class);
                mContext.startActivity(intent);
                return;
            }
            if (FunctionUtil.isFastDoubleClick()) {
                ToastUtil.show(mContext, "操作太频繁啦，我反应不过来");
                return;
            }
            // Example: flag 1 with count "5" becomes flag 0 and count "4" in both the item and the
            // text view, then posts actType 1 with status 0. Both ifs test the flag captured at
            // bind time, so at most one runs per tap, and a flag other than 0 or 1 changes
            // nothing. parseInt needs a plain decimal count string; any other text throws.
            if (isPraise == 1) {
                praiseImage.setImageResource(R.mipmap.ic_story_praise);
                treeItem.setIsPraise(0);
                int num = Integer.parseInt(praiseNum) - 1;
                treeItem.setPraiseNum(String.valueOf(num));
                praiseNumView.setText(num + "");
                // 更新服务器
                updateSocialNum(1, treeItem.getStoryId(), 0);
            }
            // Example: flag 0 with count "5" becomes flag 1 and count "6", then posts status 1.
            if (isPraise == 0) {
                praiseImage.setImageResource(R.mipmap.ic_story_praise_selected);
                treeItem.setIsPraise(1);
                int num = Integer.parseInt(praiseNum) + 1;
                treeItem.setPraiseNum(String.valueOf(num));
                praiseNumView.setText(num + "");
                // 更新服务器
                updateSocialNum(1, treeItem.getStoryId(), 1);
            }
            // Rebinds all rows so this row's listener captures the new flag and count; without
            // this, a second tap would read the old values and repeat the same change.
            notifyDataSetChanged();
        });

        // 打气
        ImageView comeOnImage = quickViewHolder.getView(R.id.item_story_comeon);
        // Same steps as praise, applied to the come-on flag and count with actType 2.
        TextView comeOnNumView = quickViewHolder.getView(R.id.item_story_comeon_num);
        String comeOnNum = treeItem.getComeOnNum();
        Integer isComeOn = treeItem.getIsComeOn();
        if (isComeOn == 1) {
            comeOnImage.setImageResource(R.mipmap.ic_story_comeon_selected);
        } else {
            comeOnImage.setImageResource(R.mipmap.ic_story_comeon);
        }
        comeOnImage.setOnClickListener(view -> {
            if (AdpMgr.isVisitorUser()) {
                Intent intent = new Intent();
                intent.setClass(mContext, PassportLoginEnterActivity.class);
                mContext.startActivity(intent);
                return;
            }
            if (FunctionUtil.isFastDoubleClick()) {
                ToastUtil.show(mContext, "操作太频繁啦，我反应不过来");
                return;
            }
            // Undo branch: icon, flag and count go back down by one, then status 0 is posted.
            if (isComeOn == 1) {
                comeOnImage.setImageResource(R.mipmap.ic_story_comeon);
                treeItem.setIsComeOn(0);
                int num = Integer.parseInt(comeOnNum) - 1;
                treeItem.setComeOnNum(String.valueOf(num));
                comeOnNumView.setText(num + "");
                // 更新服务器
                updateSocialNum(2, treeItem.getStoryId(), 0);
            }
            if (isComeOn == 0) {
                comeOnImage.setImageResource(R.mipmap.ic_story_comeon_selected);
                treeItem.setIsComeOn(1);
                int num = Integer.parseInt(comeOnNum) + 1;
                treeItem.setComeOnNum(String.valueOf(num));
                comeOnNumView.setText(num + "");
                // 更新服务器
                updateSocialNum(2, treeItem.getStoryId(), 1);
            }
            // Rebinds so the next tap sees the updated come-on flag and count.
            notifyDataSetChanged();
        });

        // 暖心
        ImageView hugImage = quickViewHolder.getView(R.id.item_story_hug);
        // Same steps again for hug, with actType 3.
        TextView hugNumView = quickViewHolder.getView(R.id.item_story_hug_num);
        String hugNum = treeItem.getHugNum();
        Integer isHug = treeItem.getIsHug();
        if (isHug == 1) {
            hugImage.setImageResource(R.mipmap.ic_story_hug_selected);
        } else {
            hugImage.setImageResource(R.mipmap.ic_story_hug);
        }
        hugImage.setOnClickListener(view -> {
            if (AdpMgr.isVisitorUser()) {
                Intent intent = new Intent();
                intent.setClass(mContext, PassportLoginEnterActivity.class);
                mContext.startActivity(intent);
                return;
            }
            if (FunctionUtil.isFastDoubleClick()) {
                ToastUtil.show(mContext, "操作太频繁啦，我反应不过来");
                return;
            }
            // Undo branch for hug; the redo branch below adds one and posts status 1.
            if (isHug == 1) {
                hugImage.setImageResource(R.mipmap.ic_story_hug);
                treeItem.setIsHug(0);
                int num = Integer.parseInt(hugNum) - 1;
                treeItem.setHugNum(String.valueOf(num));
                hugNumView.setText(num + "");
                // 更新服务器
                updateSocialNum(3, treeItem.getStoryId(), 0);
            }
            if (isHug == 0) {
                hugImage.setImageResource(R.mipmap.ic_story_hug_selected);
                treeItem.setIsHug(1);
                int num = Integer.parseInt(hugNum) + 1;
                treeItem.setHugNum(String.valueOf(num));
                hugNumView.setText(num + "");
                // 更新服务器
                updateSocialNum(3, treeItem.getStoryId(), 1);
            }
            // Rebinds so the next tap sees the updated hug flag and count.
            notifyDataSetChanged();
        });

    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {

        return new QuickViewHolder(R.layout.item_tree_hollow, viewGroup);
    }

    /**
     * 同步互动状态
     *
     * @param actType 互动类型：1 点赞 2 打气 3 暖心
     * @param status  状态：0 non 1 yes
     */
    private void updateSocialNum(int actType, int storyId, int status) {
        // userId comes from LocalSpUtil, and actType and status follow the Javadoc codes. Both
        // callbacks are empty, so the on-screen change made before this call stays as it is
        // whatever the response.
        Map<String, Object> params = CommonRequest.getBasicParams(mContext);
        params.put("userId", LocalSpUtil.getUserId());
        params.put("actType", actType);
        params.put("storyId", storyId);
        params.put("status", status);
        HttpUtil.post("https://app.example/api/willow/dynamic/interact", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String res) {
                // do nothing
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
