/*
 * Lists per-category totals for one record type, which is fixed at construction. Type 1 resolves
 * category ids through IncomeEnum and type 2 through ExpandEnum. Each row shows the category icon
 * and label, a progress bar filled from the ratio string, and the amount text.
 */
package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.AccountStatModel;
import com.vellelin.snail.willow.model.ExpandEnum;
import com.vellelin.snail.willow.model.IncomeEnum;

/**
 * Function: 记账统计adapter
 */
public class AccountStatAdapter extends BaseQuickAdapter<AccountStatModel, QuickViewHolder> {
    //1-收入  2-支出
    private int recordType = 1;

    /**
     * The type stays fixed for the adapter's lifetime; any value other than 1 or 2 leaves rows
     * with icon id 0 and an empty label.
     */
    public AccountStatAdapter(int type) {
        this.recordType = type;
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int i, AccountStatModel accountStatModel) {
        if (accountStatModel == null) {
            return;
        }

        int iconId = 0;
        int categoryId = accountStatModel.getCateId();
        String category = "";
        //收入类型
        if (recordType == 1) {
            iconId = IncomeEnum.getIconById(categoryId);
            category = IncomeEnum.getLabelById(categoryId);
        }
        //支出类型
        if (recordType == 2) {
            iconId = ExpandEnum.getIconById(categoryId);
            category = ExpandEnum.getLabelById(categoryId);
        }

        quickViewHolder.setImageResource(R.id.item_account_icon, iconId);
        quickViewHolder.setText(R.id.item_account_name, category);
        ProgressBar view = quickViewHolder.getView(R.id.item_account_ratio);
        try {
            // The ratio arrives as text: "37.8" parses to 37.8 and is truncated to progress 37,
            // and the change is animated.
            float ratio = Float.parseFloat(accountStatModel.getRatio());
            view.setProgress((int) ratio, true);
        } catch (Exception e) {
            e.printStackTrace();
            view.setVisibility(View.GONE);
        }
        quickViewHolder.setText(R.id.item_account_value, accountStatModel.getAmount());
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_accounting_stat, viewGroup);
    }
}
