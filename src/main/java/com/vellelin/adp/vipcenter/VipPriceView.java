/*
 * Shows the VIP plans from VipPriceEnum as a horizontal list with one plan marked selected.
 * getData copies each enum constant into a VipPriceModel and orders them by descending id. A row
 * click clears every model's flag, sets it on the clicked plan, rebinds all rows and then passes
 * the plan id to the optional listener.
 */
package com.vellelin.adp.vipcenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.adp.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class VipPriceView extends RelativeLayout {

    private OnVipPriceSelectedListener listener;
    protected View view;
    private Context mContext;

    public VipPriceView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public VipPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root the inflater attaches the layout here and returns this view.
        view = layoutInflater.inflate(R.layout.view_vip_price_grid, this);

        init();
    }

    protected void init() {

        RecyclerView rv = view.findViewById(R.id.view_vip_price_rv);
        rv.setLayoutManager(new WillowLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rv.setNestedScrollingEnabled(false);
        List<VipPriceModel> data = getData();
        VipPriceAdapter adapter = new VipPriceAdapter();
        adapter.submitList(data);
        adapter.setAnimationEnable(true);
        rv.setAdapter(adapter);

        // The loop below works on the model objects built by getData, which are the ones the
        // adapter binds.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            VipPriceModel item = adapter1.getItem(position);
            if (item == null) {
                return;
            }
            // 设置选中
            for (VipPriceModel model : data) {
                model.setSelected(false);
                if (item.getId() == model.getId()) {
                    model.setSelected(true);
                }
            }
            // Every row is rebound so that both the old and the new selection redraw.
            adapter.notifyDataSetChanged();
            // The listener only hears clicks, not the initial selection taken from VipPriceEnum.
            if (null != listener) {
                listener.onVipItemSelected(item.getId());
            }
        });
    }

    private List<VipPriceModel> getData() {

        List<VipPriceModel> list = new ArrayList<>();
        for (VipPriceEnum vipPrice : VipPriceEnum.values()) {
            VipPriceModel model = new VipPriceModel();
            model.setId(vipPrice.getId());
            model.setSelected(vipPrice.isSelected());
            model.setLabel(vipPrice.getLabel());
            model.setCurPrice(vipPrice.getCurPrice());
            model.setDupPrice(vipPrice.getDupPrice());
            model.setPromotion(vipPrice.getPromotion());
            list.add(model);
        }

        // Descending id puts plan 4 first and plan 1 last.
        list.sort(Comparator.comparing(VipPriceModel::getId).reversed());

        return list;
    }

    public OnVipPriceSelectedListener getListener() {
        return listener;
    }

    public void setListener(OnVipPriceSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnVipPriceSelectedListener {

        void onVipItemSelected(int id);
    }
}
