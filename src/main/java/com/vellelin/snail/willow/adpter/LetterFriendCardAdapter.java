/*
 * Binds LetterFriendInfo items to letter cards that spell out a fetch code one character per box
 * and show the other party's name and the send time. Source 1 names the receiver and shows a share
 * button for letter type 1. Source 2 names the sender and shows an unopened marker while the open
 * flag is 0. Sharing goes through one ShareEventUtil that the adapter owns.
 */
package com.vellelin.snail.willow.adpter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.LetterFriendInfo;
import com.vellelin.snail.willow.share.ShareEventUtil;

public class LetterFriendCardAdapter extends BaseQuickAdapter<LetterFriendInfo, QuickViewHolder> {

    /**
     * Kept as an Activity because it is passed both to the fetch-code image creation and to the
     * share popup.
     */
    private final Activity mContext;
    private ShareEventUtil shareEventUtil;
    public LetterFriendCardAdapter(Activity context) {
        this.mContext = context;
        shareEventUtil = new ShareEventUtil();
    }

    /**
     * The bitmap callback is registered before createFetchCode runs, so it is in place when the
     * image is produced. The callback opens the share popup with that bitmap.
     */
    private void shareFetchCode(String fetchCode) {
        shareEventUtil.setBitmapDone(bitmap -> ShareEventUtil.showSharePopup(mContext, bitmap));
        shareEventUtil.createFetchCode(mContext, fetchCode);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int i, LetterFriendInfo info) {
        if (info==null) return;

            String fetchCode = info.getFetchCode();
        // Characters 0 to 5 fill the six code boxes, so the code must hold at least six
        // characters. For example, "A1B2C3" puts 'A' in box 1 and '3' in box 6.
        char[] codes = fetchCode.toCharArray();
        holder.setText(R.id.item_letter_code_1, String.valueOf(codes[0]));
        holder.setText(R.id.item_letter_code_2, String.valueOf(codes[1]));
        holder.setText(R.id.item_letter_code_3, String.valueOf(codes[2]));
        holder.setText(R.id.item_letter_code_4, String.valueOf(codes[3]));
        holder.setText(R.id.item_letter_code_5, String.valueOf(codes[4]));
        holder.setText(R.id.item_letter_code_6, String.valueOf(codes[5]));

        ImageView shareView = holder.getView(R.id.letter_friend_share);
        TextView usrLabelView = holder.getView(R.id.item_letter_receiver_label);

        if (info.getLetterSource()==1){
            usrLabelView.setText("收信人:");
            holder.setText(R.id.item_letter_receiver, info.getReceiverName());

            if (info.getLetterType()==1){
                shareView.setVisibility(View.VISIBLE);
                shareView.setOnClickListener(view -> shareFetchCode(fetchCode));
            }
            if (info.getLetterType()==2){
                shareView.setVisibility(View.GONE);
            }
        }
        if (info.getLetterSource()==2){
            usrLabelView.setText("寄信人:");
            holder.setText(R.id.item_letter_receiver, info.getSenderName());

            ImageView iv = holder.getView(R.id.letter_friend_open);
            if (info.getIsOpen()==0){
                iv.setVisibility(View.VISIBLE);
            }else{
                iv.setVisibility(View.GONE);
            }
        }

        holder.setText(R.id.item_letter_time, info.getSendTime());
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_letter_friend, viewGroup);
    }
}
