/*
 * Shows a bottom sheet with a four-column grid of icons so the user can pick one category, either
 * income or expense, depending on the type passed to the constructor. When the sheet is created,
 * onCreate asks initData for one IconLabelModel per constant of the matching enum and hands the
 * list to AbIconAdapter. Tapping a cell passes that item's id to the registered
 * OnPopItemSelectListener and then closes the sheet.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.popup.OnPopItemSelectListener;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.AbIconAdapter;
import com.vellelin.snail.willow.model.ExpandEnum;
import com.vellelin.snail.willow.model.IconLabelModel;
import com.vellelin.snail.willow.model.IncomeEnum;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class AbIconPopup extends BottomPopupView {
    private AbIconAdapter mAdapter;
    private Context mContext;
    private OnPopItemSelectListener listener;


    //收益类型 1
    public final static int INCOME_TYPE = 1;
    //支出类型 2
    public final static int EXPAND_TYPE = 2;
    /**
     * Picks which enum fills the grid. Any value other than INCOME_TYPE or EXPAND_TYPE gives an
     * empty list.
     */
    private int type;

    public AbIconPopup(Context context, int type) {
        super(context);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_ab_icon_popup;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView iconList = findViewById(R.id.ab_icon_list);
        // Four columns, so for example ten icons lay out as rows of 4, 4 and 2.
        iconList.setLayoutManager(new GridLayoutManager(mContext, 4));
        List<IconLabelModel> data = initData(type);
        // With no data, no adapter is attached, so the grid stays empty and no click listener
        // exists.
        if (data == null || data.size() == 0) {
            return;
        }
        mAdapter = new AbIconAdapter();
        iconList.setAdapter(mAdapter);
        mAdapter.submitList(data);
        // The listener gets the item's id rather than its position. The sheet closes after every
        // tap, whether or not a listener is set.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            IconLabelModel selectedIcon = mAdapter.getItem(position);
            if (listener != null) {
                listener.onPopItemSelected(selectedIcon.getId());
            }
            this.dismiss();
        });

    }

    @NonNull
    private List<IconLabelModel> initData(int type) {
        List<IconLabelModel> iconList = new ArrayList<>();
        if (type == INCOME_TYPE) {
            return getIncomeIcon(iconList);
        } else if (type == EXPAND_TYPE) {
            return getExpandIcon(iconList);
        }
        return iconList;
    }

    @NonNull
    private List<IconLabelModel> getIncomeIcon(List<IconLabelModel> iconList) {
        // Adds one model per constant, in the enum's declared order, which becomes the grid order.
        // Each model copies its constant's initial selected flag and both icons.
        for (IncomeEnum ie : IncomeEnum.values()) {
            IconLabelModel iconLabelModel = new IconLabelModel();

            iconLabelModel.setId(ie.getId());
            iconLabelModel.setIcon(ie.getIcon());
            iconLabelModel.setLabel(ie.getLabel());
            iconLabelModel.setSelected(ie.isSelected());
            iconLabelModel.setSelectedIcon(ie.getSelectedIcon());
            iconList.add(iconLabelModel);
        }

        return iconList;
    }

    @NonNull
    private List<IconLabelModel> getExpandIcon(List<IconLabelModel> iconList) {
        for (ExpandEnum ee : ExpandEnum.values()) {
            IconLabelModel iconLabelModel = new IconLabelModel();

            iconLabelModel.setId(ee.getId());
            iconLabelModel.setIcon(ee.getIcon());
            iconLabelModel.setLabel(ee.getLabel());
            iconLabelModel.setSelected(ee.isSelected());
            iconLabelModel.setSelectedIcon(ee.getSelectedIcon());
            iconList.add(iconLabelModel);
        }

        return iconList;
    }

    public OnPopItemSelectListener getListener() {
        return listener;
    }

    /**
     * The listener is read only when an item is tapped, so it may be set before or after the sheet
     * is shown.
     */
    public void setListener(OnPopItemSelectListener listener) {
        this.listener = listener;
    }
}
