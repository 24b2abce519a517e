/*
 * Grid of VIP price options that builds its items from VipPriceEnum, shows them three per row and
 * keeps exactly the tapped option selected. The constructor inflates the layout and calls init,
 * which wires the adapter and a click handler. On each tap the handler rewrites the selected flag
 * on the shared model list, redraws the grid and then reports the chosen id to an optional
 * listener.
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

public class VipPriceView extends RelativeLayout {
    private Context mContext;
    protected View view;
    private OnVipPriceSelectedListener listener;

    public VipPriceView(Context context) {
        this(context, null);
        mContext = context;
    }

    public VipPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the layout to this view and returns this, so later lookups
        // through view search this view's children.
        view = inflater.inflate(R.layout.view_vip_price_grid, this);
        init();
    }

    protected void init() {
        RecyclerView gridRv = view.findViewById(R.id.view_vip_price_rv);
        gridRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Scrolling is left to the enclosing scroll container instead of the grid itself.
        gridRv.setNestedScrollingEnabled(false);
        List<VipPriceModel> data = getData();
        VipPriceAdapter mAdapter = new VipPriceAdapter(data);
        // 启用动画
        mAdapter.setAnimationEnable(true);
        gridRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            VipPriceModel item = (VipPriceModel) adapter.getItem(position);
            // Clears every flag and sets only the ids matching the tapped item; if item id 2 is
            // tapped, only models with id 2 end up selected.
            for (VipPriceModel model : data) {
                model.setSelected(false);
                if (item.getId() == model.getId()) {
                    model.setSelected(true);
                }
            }
            // A full refresh is used because both the old and the new selected cells change.
            mAdapter.notifyDataSetChanged();
            // Listener is optional and only hears about the tap after selection state is updated.
            if (null != listener) {
                listener.onVipItemSelected(item.getId());
            }
        });
    }

    public interface OnVipPriceSelectedListener {
        void onVipItemSelected(int id);
    }

    /**
     * One model per enum constant, in declaration order; the initial selection comes from the
     * enum's own selected flag.
     */
    private List<VipPriceModel> getData() {
        List<VipPriceModel> models = new ArrayList<>();
        for (VipPriceEnum priceEnum : VipPriceEnum.values()) {
            VipPriceModel model = new VipPriceModel();
            model.setId(priceEnum.getId());
            model.setSelected(priceEnum.isSelected());
            model.setLabel(priceEnum.getLabel());
            model.setCurPrice(priceEnum.getCurPrice());
            model.setDupPrice(priceEnum.getDupPrice());
            model.setAvgCost(priceEnum.getCostPerDay());
            model.setPromotion(priceEnum.isPromotion());
            models.add(model);
        }
        return models;
    }

    public OnVipPriceSelectedListener getListener() {
        return listener;
    }

    public void setListener(OnVipPriceSelectedListener listener) {
        this.listener = listener;
    }
}
