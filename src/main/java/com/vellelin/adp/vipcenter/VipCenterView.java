/*
 * Inflates a layout into this RelativeLayout and fills its RecyclerView with six fixed VIP benefit
 * entries, each an icon and a label, which VipRightAdapter shows in a three-column grid.
 */
package com.vellelin.adp.vipcenter;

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

    protected View view;
    private Context mContext;

    public VipCenterView(Context context) {
        // Delegates to the two-argument constructor, which inflates the layout and runs init.
        this(context, null);
        this.mContext = context;
    }

    public VipCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // mContext must be set first, because this line and init both read it.
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root the inflater attaches the layout to this view and returns this
        // view, so view refers to the container itself.
        view = layoutInflater.inflate(R.layout.view_vip_right_grid, this);

        // init runs during construction, before any subclass fields are initialized.
        init();
    }

    protected void init() {

        RecyclerView rv = view.findViewById(R.id.view_vip_right_rv);
        // 设置RecyclerView的LayoutManager为GridLayoutManager，设置网格布局的列数为3
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setNestedScrollingEnabled(false);
        // Six entries in three columns give two rows.
        List<VipRightModel> data = getData();
        VipRightAdapter adapter = new VipRightAdapter();
        adapter.submitList(data);
        adapter.setAnimationEnable(true);
        rv.setAdapter(adapter);
    }

    private List<VipRightModel> getData() {

        List<VipRightModel> data = new ArrayList<>();
        data.add(new VipRightModel(R.mipmap.ic_vip_collection_limit, "日记本无限"));
        data.add(new VipRightModel(R.mipmap.ic_vip_allow_video, "记录视频"));
        data.add(new VipRightModel(R.mipmap.ic_vip_draft_limit, "寄存上限"));
        data.add(new VipRightModel(R.mipmap.ic_vip_image_limit, "图片上限"));
        data.add(new VipRightModel(R.mipmap.ic_vip_remove_ad, "去广告"));
        data.add(new VipRightModel(R.mipmap.ic_vip_more_func, "后续功能"));

        return data;
    }
}
