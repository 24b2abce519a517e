/*
 * Renders an account book as one list that mixes date headers and entry rows, both held as
 * AccountDataModel. The constructor registers one listener per view type, and the onItemViewType
 * callback picks a type for each position from isHeader, so the order of the data list decides
 * where headers appear. Both kinds of row read from the model's AccountItemModel: a header shows
 * that item's date, and an entry row shows its amount, category icon, name and remark.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.AccountDataModel;
import com.vellelin.snail.willow.model.AccountItemModel;
import com.vellelin.snail.willow.model.ExpandEnum;
import com.vellelin.snail.willow.model.IncomeEnum;

/**
 * Function: 记账本
 */
public class AccountBookAdapter extends BaseMultiItemAdapter<AccountDataModel> {
    /**
     * These ids link each registered listener to the value returned by onItemViewType, so the two
     * must stay distinct.
     */
    public static final int VIEW_TYPE_HEADER = 1001;
    public static final int VIEW_TYPE_ITEM = 1002;

    public AccountBookAdapter() {
        init();
    }

    /**
     * Both item types and the type selector have to be registered before binding, because
     * onItemViewType only ever returns the two ids registered here.
     */
    private void init() {
        //新增 多类型adapter
        addItemType(VIEW_TYPE_HEADER, new OnMultiItemAdapterListener<AccountDataModel, HeaderVH>() {
            @Override
            public HeaderVH onCreate(Context context, ViewGroup viewGroup, int viewType) {
                // Inflating with attachToRoot false lets the RecyclerView attach the view itself,
                // while the parent still supplies the layout params.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_account_book_header, viewGroup, false);
                return new HeaderVH(view);
            }

            @Override
            public void onBind(HeaderVH holder, int i, AccountDataModel accountDataModel) {
                if (accountDataModel == null) {
                    return;
                }
                // A header takes its date from its own AccountItemModel, so every header entry
                // needs an item model with a date.
                AccountItemModel model = accountDataModel.getItemModel();
                String dayText = DateUtil.dateToMonthText(model.getDt());
                String week = DateUtil.dateToWeekText(model.getDt());
                // The month text and the weekday text are joined directly, with no separator.
                holder.tvHeader.setText(dayText + week);
            }
        })
                .addItemType(VIEW_TYPE_ITEM, new OnMultiItemAdapterListener<AccountDataModel, ItemVH>() {
                    @Override
                    public ItemVH onCreate(Context context, ViewGroup viewGroup, int viewType) {
                        View view = LayoutInflater.from(context).inflate(R.layout.layout_account_book_item, viewGroup, false);
                        return new ItemVH(view);
                    }

                    @Override
                    public void onBind(ItemVH vh, int i, AccountDataModel strings) {
                        if (strings == null) {
                            return;
                        }

                        AccountItemModel itemModel = strings.getItemModel();
                        int iconId = itemModel.getIcon();
                        // recordType chooses both the icon lookup and the amount colour: 1 means
                        // income and 2 means expense.
                        int recordType = itemModel.getRecordType();
                        //收入 字体绿色
                        if (recordType == 1) {
                            // The stored icon is a category id, and IncomeEnum turns it into a
                            // drawable resource before it is set.
                            iconId = IncomeEnum.getIconById(iconId);
                            vh.ivAccountIcon.setImageResource(iconId);
                            vh.tvAccountVal.setTextColor(Color.parseColor("#A6C36B"));

                        }
                        if (recordType == 2) {
                            // Expense categories are resolved through ExpandEnum instead and get a
                            // different amount colour.
                            iconId = ExpandEnum.getIconById(iconId);
                            vh.ivAccountIcon.setImageResource(iconId);
                            vh.tvAccountVal.setTextColor(Color.parseColor("#666666"));
                        }
                        // Value, label and remark are set for every record type, whichever branch
                        // ran above.
                        vh.tvAccountVal.setText(itemModel.getValue());
                        vh.tvAccountName.setText(itemModel.getLabel());
                        vh.tvAccountRemark.setText(itemModel.getRemark());
                    }
                }).onItemViewType((position, list) -> {
                    // Each position is typed by its own model: isHeader true gives the header
                    // layout, and anything else gives an entry row.
                    AccountDataModel data = list.get(position);
                    return data.isHeader() ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
                });
    }

    /**
     * Looks up the header's single date TextView once, when the holder is created.
     */
    static class HeaderVH extends RecyclerView.ViewHolder {
        private final TextView tvHeader;

        public HeaderVH(@NonNull View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.item_header_dt);
        }
    }

    /**
     * Caches the four entry-row views so that binding does not repeat findViewById calls.
     */
    static class ItemVH extends RecyclerView.ViewHolder {
        private final TextView tvAccountVal;
        private final ImageView ivAccountIcon;
        private final TextView tvAccountName;
        private final TextView tvAccountRemark;

        public ItemVH(@NonNull View itemView) {
            super(itemView);
            tvAccountVal = itemView.findViewById(R.id.item_account_value);
            ivAccountIcon = itemView.findViewById(R.id.item_account_icon);
            tvAccountName = itemView.findViewById(R.id.item_account_name);
            tvAccountRemark = itemView.findViewById(R.id.item_account_remark);
        }
    }
}
