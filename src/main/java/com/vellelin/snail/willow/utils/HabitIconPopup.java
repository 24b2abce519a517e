/*
 * Shows a bottom sheet of selectable habit icons in a six-column grid. onCreate attaches a
 * HabitIconAdapter and routes item taps to OnItemSelectListener. loadIconData then fills the grid
 * from a string stored through LocalSpUtil and parsed by ResParserUtil, or falls back to one
 * generic icon. Selecting an icon does not dismiss the popup.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.HabitIconAdapter;
import com.vellelin.snail.willow.model.HabitIcon;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:习惯图标选择弹窗
 */
public class HabitIconPopup extends BottomPopupView {

    private RecyclerView mIconListView;
    private HabitIconAdapter mIconAdapter;
    /**
     * Backing list for the fallback case; it starts empty and receives the generic icon only when
     * the stored data yields nothing.
     */
    private List<HabitIcon> iconList = new ArrayList<>();
    private OnItemSelectListener listener;
    private Context mContext;

    public HabitIconPopup(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_habit_icon_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mIconListView = findViewById(R.id.habit_icon_rv);
        // Six columns per row, so 14 icons, for example, lay out as rows of 6, 6 and 2.
        mIconListView.setLayoutManager(new GridLayoutManager(mContext, 6));
        mIconAdapter = new HabitIconAdapter();
        mIconListView.setAdapter(mIconAdapter);
        // The list is still empty at this point; loadIconData below supplies the real contents.
        mIconAdapter.submitList(iconList);
        mIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<HabitIcon>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<HabitIcon, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Looks up the icon by the tapped position in whichever list was last submitted.
                HabitIcon icon = mIconAdapter.getItem(i);
                if (listener != null) {
                    listener.onItemSelected(icon);
                }
            }
        });
        loadIconData();
    }

    private void loadIconData() {
        String habitIcons = LocalSpUtil.getHabitIcon();
        List<HabitIcon> habitIconList = ResParserUtil.parseRes(habitIcons, HabitIcon.class);
        // A null result and an empty list both fall back to a single HabitIcon built from the
        // common habit mipmap with the label " 通用".
        if (habitIconList == null || habitIconList.size() <= 0) {
            iconList.add(new HabitIcon(0, R.mipmap.ic_habit_common, "", " 通用"));
            mIconAdapter.submitList(iconList);
            mIconAdapter.notifyDataSetChanged();
            return;
        }
        mIconAdapter.submitList(habitIconList);
        mIconAdapter.notifyDataSetChanged();
    }

    public OnItemSelectListener getListener() {
        return listener;
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(HabitIcon icon);
    }
}
