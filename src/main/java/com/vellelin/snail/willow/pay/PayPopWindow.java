/*
 * Shows a bottom popup where the user picks one of two pay types and confirms. The two check boxes
 * act as one choice by clearing each other, and the chosen type is kept in payType. The confirm
 * button hands that value to the listener. A listener must be set through setListener before
 * confirming, or the tap does nothing.
 */
package com.vellelin.snail.willow.pay;

import android.content.Context;
import android.widget.CheckBox;

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.snail.willow.R;
import com.lxj.xpopup.core.BottomPopupView;

public class PayPopWindow extends BottomPopupView {
    private CheckBox ckZfb;
    private CheckBox ckWx;
    private PayPopupListener listener;
    private ButtonBgUi btnPay;

    /**
     * Defaults to the ZFB type, so confirming without clicking either box reports 1.
     */
    private int payType = PayTypeEnum.PAY_TYPE_ZFB.getType();

    public PayPopWindow(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pay_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ckZfb = (CheckBox) findViewById(R.id.pay_pop_zfb);
        ckZfb.setOnClickListener(view -> {
            // A click only clears the other box; this box toggles itself, so clicking a checked
            // box unchecks it while payType still holds this type.
            ckWx.setChecked(false);
            payType = PayTypeEnum.PAY_TYPE_ZFB.getType();
        });

        ckWx = (CheckBox) findViewById(R.id.pay_pop_wx);
        ckWx.setOnClickListener(view -> {
            ckZfb.setChecked(false);
            payType = PayTypeEnum.PAY_TYPE_WX.getType();
        });

        btnPay = (ButtonBgUi) findViewById(R.id.vip_get_confirm_buy);
        btnPay.setOnClickListener(view -> {
            if (listener != null) {
                listener.onPayItemSelected(payType);
            }
        });
    }

    public interface PayPopupListener {
        void onPayItemSelected(int payType);
    }

    public PayPopupListener getListener() {
        return listener;
    }

    public void setListener(PayPopupListener listener) {
        this.listener = listener;
    }
}
