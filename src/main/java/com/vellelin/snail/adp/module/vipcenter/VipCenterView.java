/*
 * Custom RelativeLayout that inflates the VIP benefits grid into itself. It fills a three-column
 * RecyclerView with six fixed entries, each an icon resource and a label. Both constructors end up
 * in the two-argument one, which inflates the layout and then calls init, so the grid is filled by
 * the time construction finishes.
 */
package com.vellelin.snail.adp.module.vipcenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.snail.adp.R;

import java.util.ArrayList;
import java.util.List;

public class VipCenterView extends RelativeLayout {
    private Context mContext;
    protected View view;

    public VipCenterView(Context context) {
        this(context, null);
        mContext = context;
    }

    public VipCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_vip_right_grid, this);
        init();
    }

    /**
     * init is protected and is called from the constructor, so an override in a subclass runs
     * before that subclass's field initializers.
     */
    protected void init() {
        RecyclerView gridRv = view.findViewById(R.id.view_vip_right_rv);
        // Three columns over the six entries give two full rows.
        gridRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Nested scrolling is turned off, so the grid does not take part in nested scrolling with
        // a scrolling parent.
        gridRv.setNestedScrollingEnabled(false);
        List<VipRightModel> data = getData();
        VipRightAdapter mAdapter = new VipRightAdapter(data);
        // 启用动画
        mAdapter.setAnimationEnable(true);
        gridRv.setAdapter(mAdapter);
    }


    /**
     * A new list is built on every call. The order here is the display order, filled row by row.
     */
    private List<VipRightModel> getData() {
        List<VipRightModel> models = new ArrayList<>();
        models.add(new VipRightModel(R.mipmap.ic_vip_collection_limit, "日记本无限"));
        models.add(new VipRightModel(R.mipmap.ic_vip_allow_video, "记录视频"));
        models.add(new VipRightModel(R.mipmap.ic_vip_draft_limit, "寄存上限"));
        models.add(new VipRightModel(R.mipmap.ic_vip_image_limit, "图片上限"));
        models.add(new VipRightModel(R.mipmap.ic_vip_remove_ad, "去广告"));
        models.add(new VipRightModel(R.mipmap.ic_vip_more_func, "后续功能"));
        return models;
    }
}
