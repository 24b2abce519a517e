/*
 * Lists the user's own story posts (TreeItem) with avatar, nickname, time, text, a nine-grid of
 * images and three reaction toggles: praise, come-on and hug. A tap on a toggle flips its icon,
 * changes the count on both the model and the visible TextView, and posts the change to the
 * interact endpoint. It then calls notifyDataSetChanged so every row rebinds from the model.
 * Deletion is only confirmed here: the confirm popup hands the item to a DelCoListener set by the
 * owner, which performs the removal.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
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
import com.vellelin.snail.willow.model.TreeItem;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyTreeHollowAdapter extends BaseQuickAdapter<TreeItem, QuickViewHolder> {

    /**
     * Used for Glide, toasts, the image preview adapter, the confirm popup and the request
     * parameters.
     */
    private final Context mContext;
    /**
     * Holds the latest confirm popup so that its cancel callback can dismiss it.
     */
    private BasePopupView alertPop;
    /**
     * Optional. While it is null, confirming a deletion does nothing.
     */
    private DelCoListener delCoListener;

    /**
     * Callback through which the owning screen deletes a TreeItem once the user has confirmed.
     */
    public interface DelCoListener{
        void onDelAction(TreeItem treeItem);
    }

    public MyTreeHollowAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int i, TreeItem info) {
        if (info==null) return;

        Glide.with(mContext)
                .load(info.getPortrait())
                .placeholder(R.mipmap.willow_logo)
                .into((ImageView) holder.getView(R.id.item_my_story_icon));
        holder.setText(R.id.item_my_story_nick, info.getNickName());

        holder.setText(R.id.item_my_story_time, info.getCreateTime());
        holder.setText(R.id.item_my_story_content, info.getContent());

        // Images arrive as one string of URLs separated by semicolons. For example, "a.jpg;b.jpg"
        // gives two grid entries, each using the same URL for both thumbnail and full image.
        String images = info.getImages();
        NineGridView nineGridView = holder.getView(R.id.item_my_story_images);
        if (!TextUtils.isEmpty(images)){
            List<NineGridImageInfo> photoList = new ArrayList<>();
            String[] split = images.split(";");
            for (String url : split) {
                NineGridImageInfo nineGridImageInfo = new NineGridImageInfo();
                // 设置缩略图地址
                nineGridImageInfo.setThumbnailUrl(url);
                // 设置大图地址
                nineGridImageInfo.setBigImageUrl(url);
                photoList.add(nineGridImageInfo);
            }
            // The Glide-based loader is set on the NineGridView class, not on this instance, and
            // it is set before the grid receives its adapter.
            NineGridView.setImageLoader(new GlideImageLoader());
            nineGridView.setVisibility(View.VISIBLE);
            nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, photoList));

        }else {
            // Hiding the grid when there are no images stops a recycled row from showing another
            // post's pictures.
            nineGridView.setVisibility(View.GONE);
        }

        holder.setText(R.id.item_my_story_praise_num, info.getPraiseNum());
        holder.setText(R.id.item_my_story_hug_num, info.getHugNum());
        holder.setText(R.id.item_my_story_comeon_num, info.getComeOnNum());

        //点击删除
        holder.getView(R.id.item_my_story_del).setOnClickListener(v -> showDelConfirmDialog(info));

        //点赞
        ImageView ivPraise = holder.getView(R.id.item_my_story_praise);
        TextView tvPraiseNum = holder.getView(R.id.item_my_story_praise_num);
        // The count string and the flag are captured when the row binds, and the click handler
        // works from these captured values.
        String praiseNum = info.getPraiseNum();
        Integer pFlag = info.getIsPraise();
        if (pFlag==1){
            ivPraise.setImageResource(R.mipmap.ic_story_praise_selected);
        }else{
            ivPraise.setImageResource(R.mipmap.ic_story_praise);
        }
        ivPraise.setOnClickListener(view -> {
            // Taps that come too close together only show a toast and change nothing.
            if (FunctionUtil.isFastDoubleClick()) {
                ToastUtil.show(mContext, "操作太频繁啦，我反应不过来");
                return;
            }
            // Un-praise path: with count "12" and flag 1, the count becomes 11, the model flag
            // becomes 0, and actType 1 is posted with status 0. Counts go through
            // Integer.parseInt, so they must be numeric strings.
            if (pFlag==1) {
                ivPraise.setImageResource(R.mipmap.ic_story_praise);
                info.setIsPraise(0);
                //点赞数减一
                int prNum = Integer.parseInt(praiseNum)-1;
                info.setPraiseNum(String.valueOf(prNum));
                tvPraiseNum.setText(""+prNum);
                updateSocialNum(1, info.getStoryId(), 0);
            }
            // Praise path: "12" becomes 13 and status 1 is posted. A flag other than 0 or 1
            // changes nothing except the rebind below.
            if (pFlag==0) {
                ivPraise.setImageResource(R.mipmap.ic_story_praise_selected);
                info.setIsPraise(1);
                //点赞数加一
                int prNum = Integer.parseInt(praiseNum)+1;
                info.setPraiseNum(String.valueOf(prNum));
                tvPraiseNum.setText(""+prNum);
                updateSocialNum(1, info.getStoryId(), 1);
            }
            // The rebind refreshes this row's captured flag and count. Without it, a second tap
            // would reuse the old values.
            notifyDataSetChanged();
        });

        //加油
        ImageView ivComeOn = holder.getView(R.id.item_my_story_comeon);
        TextView tvComeOnNum = holder.getView(R.id.item_my_story_comeon_num);
        String comeonNum = info.getComeOnNum();
        Integer flag = info.getIsComeOn();
        if (flag==1){
            ivComeOn.setImageResource(R.mipmap.ic_story_comeon_selected);
        }else{
            ivComeOn.setImageResource(R.mipmap.ic_story_comeon);
        }
        ivComeOn.setOnClickListener(view -> {
            if (FunctionUtil.isFastDoubleClick()) {
                ToastUtil.show(mContext, "操作太频繁啦，我反应不过来");
                return;
            }
            // Come-on follows the same toggle scheme with actType 2. For example, "4" with flag 1
            // becomes 3 and status 0 is posted.
            if (flag==1) {
                ivComeOn.setImageResource(R.mipmap.ic_story_comeon);
                //加油数减一
                info.setIsComeOn(0);
                int comeonAdd = Integer.parseInt(comeonNum)-1;
                info.setComeOnNum(String.valueOf(comeonAdd));
                tvComeOnNum.setText(""+comeonAdd);
                updateSocialNum(2, info.getStoryId(), 0);
            }
            if (flag==0) {
                ivComeOn.setImageResource(R.mipmap.ic_story_comeon_selected);
                //加油数加一
                info.setIsComeOn(1);
                int comeonAdd = Integer.parseInt(comeonNum)+1;
                info.setComeOnNum(String.valueOf(comeonAdd));
                tvComeOnNum.setText(""+comeonAdd);
                updateSocialNum(2, info.getStoryId(), 1);
            }
            // Rebinds so the come-on handler picks up the new flag and count.
            notifyDataSetChanged();
        });

        //抱抱
        ImageView ivHug = holder.getView(R.id.item_my_story_hug);
        TextView tvHugNum = holder.getView(R.id.item_my_story_hug_num);
        String hugNum = info.getHugNum();
        Integer hugFlag = info.getIsHug();
        if (hugFlag==1){
            ivHug.setImageResource(R.mipmap.ic_story_hug_selected);
        }else{
            ivHug.setImageResource(R.mipmap.ic_story_hug);
        }
        ivHug.setOnClickListener(view -> {
            if (FunctionUtil.isFastDoubleClick()) {
                ToastUtil.show(mContext, "操作太频繁啦，我反应不过来");
                return;
            }
            // Hug follows the same toggle scheme with actType 3.
            if (hugFlag==1) {
                ivHug.setImageResource(R.mipmap.ic_story_hug);
                //抱抱数减一
                info.setIsHug(0);
                int hugAdd = Integer.parseInt(hugNum)-1;
                info.setHugNum(String.valueOf(hugAdd));
                tvHugNum.setText(""+hugAdd);
                updateSocialNum(3, info.getStoryId(), 0);
            }
            if (hugFlag==0) {
                ivHug.setImageResource(R.mipmap.ic_story_hug_selected);
                //抱抱数加一
                info.setIsHug(1);
                int hugAdd = Integer.parseInt(hugNum)+1;
                info.setHugNum(""+hugAdd);
                tvHugNum.setText(""+hugAdd);
                updateSocialNum(3, info.getStoryId(), 1);
            }
            // Rebinds so the hug handler picks up the new flag and count.
            notifyDataSetChanged();
        });
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_my_tree_hollow, viewGroup);
    }

    /**
     * Builds a one-shot confirm popup. Confirming passes the item to deleteTreeItem, and
     * cancelling dismisses the popup. The back key closes it, but touching outside does not.
     */
    private void showDelConfirmDialog(TreeItem treeItem) {
        String title = "小记提示";
        String content = "删除后无法恢复，确定删除？";
        alertPop = new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true) //弹窗只使用一次，关闭后销毁
                .asConfirm(title, content, "取消", "确定",
                        () -> deleteTreeItem(treeItem), () -> alertPop.dismiss(), false);
        alertPop.show();
    }

    private void deleteTreeItem(TreeItem treeItem) {
        // 交给监听者删除该条动态
        if (delCoListener!=null){
            delCoListener.onDelAction(treeItem);
        }
    }

    /**
     * Posts one reaction change: actType 1 is praise, 2 is come-on and 3 is hug. Status 1 adds a
     * reaction and 0 removes it, sent with the basic params and the stored user id. Both callbacks
     * are empty, so the local counts stay changed whatever the server answers.
     */
    private void updateSocialNum(int actType, int storyId, int status){
        Map<String, Object> hashMap = CommonRequest.getBasicParams(mContext);
        hashMap.put("userId", LocalSpUtil.getUserId());
        hashMap.put("actType", actType);
        hashMap.put("storyId", storyId);
        hashMap.put("status", status);
        HttpUtil.post("https://api.example/dynamic/interact", hashMap, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    public DelCoListener getDelCoListener() {
        return delCoListener;
    }

    public void setDelCoListener(DelCoListener delCoListener) {
        this.delCoListener = delCoListener;
    }
}
