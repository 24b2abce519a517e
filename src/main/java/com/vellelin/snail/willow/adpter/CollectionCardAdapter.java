/*
 * Binds diary collection cards and handles each card's pop-up menu. convert loads the cover and
 * labels, then makes the action icon reveal an overlay menu whose edit, delete and cancel entries
 * act on that card's item. Edit sends locked collections to CollectionPwdActivity with the
 * password and COL_OPT_EDIT, and sends others straight to CollectionEditActivity. Delete asks for
 * confirmation, then hands the item to the DelCoListener registered by the owning screen.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.activity.CollectionEditActivity;
import com.vellelin.snail.willow.activity.CollectionPwdActivity;
import com.vellelin.snail.willow.model.DiaryCollection;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

/**
 * Desc：日记本列表适配器
 */

public class CollectionCardAdapter extends BaseQuickAdapter<DiaryCollection, BaseViewHolder> {

    /**
     * Sent as the "type" extra to the password screen when an edit is requested.
     */
    public static final int COL_OPT_EDIT = 1;
    public static final int COL_OPT_DEL = 2;

    // 是否启用密码
    public static final int COL_IS_LOCK = 1; // 是
    /**
     * Used for Glide, the popup and startActivity. The intents carry no FLAG_ACTIVITY_NEW_TASK, so
     * this needs to be an Activity context.
     */
    private final Context mContext;
    private BasePopupView alertPop;
    /**
     * Null until setDelCoListener is called; until then, confirming a delete does nothing.
     */
    private DelCoListener delCoListener;

    public CollectionCardAdapter(Context context, List<DiaryCollection> list) {
        super(R.layout.item_collection_card, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, DiaryCollection item) {
        // The app logo shows while the cover loads, and into() replaces any earlier load on a
        // recycled ImageView.
        Glide.with(mContext).load(item.getCover()).placeholder(R.mipmap.willow_logo)
                .into((ImageView) holder.getView(R.id.item_collection_cover));
        holder.setText(R.id.item_collection_name_label, item.getCollecName());
        holder.setText(R.id.item_collection_time_label, item.getDt());

        // Each bind captures this row's menu and item in fresh lambdas, so a recycled view never
        // acts on its previous item.
        RelativeLayout optMenu = holder.getView(R.id.item_collection_opt_layout);

        // 展开菜单选项
        holder.<ImageView>getView(R.id.item_collection_action).setOnClickListener(view -> optMenu.setVisibility(View.VISIBLE));
        // 编辑
        holder.<TextView>getView(R.id.item_collection_edit).setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("collection_detail", item);
            // Locked collections carry the stored password and the edit code to the password
            // screen; unlocked ones skip it.
            if (item.getIsLock() == COL_IS_LOCK) {
                intent.putExtra("pwd", item.getPwd());
                intent.putExtra("type", COL_OPT_EDIT);
                intent.setClass(mContext, CollectionPwdActivity.class);
            } else {
                intent.setClass(mContext, CollectionEditActivity.class);
            }
            mContext.startActivity(intent);
            // The menu is hidden after launching, so it is closed when the user returns.
            optMenu.setVisibility(View.GONE);
        });
        // 删除
        holder.<TextView>getView(R.id.item_collection_del).setOnClickListener(view -> showDelConfirmDialog(item));
        holder.<TextView>getView(R.id.item_collection_opt_cancel).setOnClickListener(view -> {
            if (optMenu.getVisibility() == View.VISIBLE) {
                optMenu.setVisibility(View.GONE);
            }
        });

    }

    private void showDelConfirmDialog(DiaryCollection collection) {
        // isDestroyOnDismiss makes each request build a new popup; alertPop keeps the latest one
        // so the cancel callback can dismiss it.
        alertPop = new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示",
                        "您确认删除这个日记本吗？\n\n删除后日记本及其中的日记无法找回。",
                        "取消", "确定",
                        () -> deleteCollection(collection),
                        () -> alertPop.dismiss(), false)
                .show();
    }

    /**
     * 删除日记本
     */
    private void deleteCollection(DiaryCollection collection) {
        if (delCoListener != null) {
            // The adapter does not remove the row itself; updating the list is left to the
            // listener.
            delCoListener.onDelAction(collection);
        }
    }

    public DelCoListener getDelCoListener() {
        return delCoListener;
    }

    public void setDelCoListener(DelCoListener delCoListener) {
        this.delCoListener = delCoListener;
    }

    public interface DelCoListener {
        void onDelAction(DiaryCollection collection);
    }
}
