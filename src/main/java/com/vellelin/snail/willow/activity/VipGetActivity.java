/*
 * Runs the VIP purchase screen: it fills a profile header from LocalSpUtil, tracks the product
 * picked in VipPriceView, and, once the agreement box is ticked, opens a popup to choose Alipay or
 * WeChat Pay. Either choice posts an order-create request with userId and prodId. The Alipay order
 * string is paid on a worker thread, and the result map comes back through mHandler. The WeChat
 * result arrives as a WxPayMsg over EventBus, which is registered in onStart and removed in
 * onDestroy. A successful payment refreshes VIP status from the server and, for the
 * VIP_DOUBLE_FOREVER product only, offers a popup that sends the membership to a phone number.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.vipcenter.VipPriceEnum;
import com.vellelin.adp.vipcenter.VipPriceView;
import com.vellelin.snail.third.pay.alipay.AliPayModel;
import com.vellelin.snail.third.pay.alipay.AliPayResult;
import com.vellelin.snail.third.pay.wxpay.WxPayMsg;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.VipInfoModel;
import com.vellelin.snail.willow.model.WxPayModel;
import com.vellelin.snail.willow.pay.PayPopWindow;
import com.vellelin.snail.willow.pay.PayTypeEnum;
import com.vellelin.snail.willow.utils.GiveFriendPopView;
import com.vellelin.snail.willow.utils.VipShareFailedPopup;
import com.vellelin.snail.willow.utils.VipShareOkPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipGetActivity extends BaseActivity implements View.OnClickListener, VipPriceView.OnVipPriceSelectedListener {

    private VipPriceView vipPriceView;
    private TextView tvPayDeal;
    private CheckBox checkAgree;
    private ButtonBgUi btnPay;
    private CircleImageView avatarView;
    private TextView tvNick;
    private TextView tvVipLabel;
    private IWXAPI iwxapi;
    private PayPopWindow payPopWindow;

    private static final int ALIPAY_SDK_FLAG = 1;     //支付宝支付结果消息
    private BasePopupView giveFriendPop;

    /**
     * Defaults to VIP_DOUBLE_FOREVER until onVipItemSelected reports another item. It is sent with
     * both order requests and decides whether showGiveDialog shows the gift popup.
     */
    private int prodId = VipPriceEnum.VIP_DOUBLE_FOREVER.getId();

    // 使用Handler处理支付宝返回的信息
    private final Handler mHandler = new Handler(Looper.myLooper(), message -> {
        // The pay popup is dismissed for every message before the status is checked.
        if (null != payPopWindow) {
            payPopWindow.dismiss();
        }
        if (message.what == ALIPAY_SDK_FLAG) {
            @SuppressWarnings("unchecked")
            AliPayResult payResult = new AliPayResult((Map<String, String>) message.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();      // 获取执行结果
            // Only "9000" counts as success and "6001" as cancel. Any other status just closes the
            // popup without a toast.
            if (TextUtils.equals(resultStatus, "9000")) {
                showToast("支付成功");
                getVipInfo();
                showGiveDialog();
            }
            if (TextUtils.equals(resultStatus, "6001")) {
                showToast("取消支付");
            }
        }
        // Returning false lets the Handler's own handleMessage run too, and this Handler adds
        // nothing there.
        return false;
    });

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayMsg msg) {
        if (null != payPopWindow) {
            payPopWindow.dismiss();
        }
        if (null == msg) {
            showToast("支付失败");
            return;
        }
        //支付成功
        if (msg.getCode() == 0) {
            showToast("支付成功");
            getVipInfo();
            showGiveDialog();
        }
        //支付失败
        if (msg.getCode() == -1) {
            showToast("支付失败");
        }
        //支付取消
        if (msg.getCode() == -2) {
            showToast("取消支付");
        }
    }

    /**
     * 是否显示赠送弹框
     */
    private void showGiveDialog() {
        // For example, if the user picked another price item, prodId differs from the
        // VIP_DOUBLE_FOREVER id and no gift popup appears.
        if (prodId != VipPriceEnum.VIP_DOUBLE_FOREVER.getId()) {
            return;
        }
        // The popup is kept in a field so sendToFriend can dismiss it. GiveFriendPopView calls
        // sendToFriend with the entered phone, and back press closes the popup but an outside
        // touch does not.
        giveFriendPop = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .asCustom(new GiveFriendPopView(this, this::sendToFriend));
        giveFriendPop.show();
    }

    private void sendToFriend(String phone) {
        giveFriendPop.dismiss();
        // The loading dialog is closed on every callback path below, whether success, failure or
        // error.
        final LoadingDialog ld = new LoadingDialog(this);
        ld.setLoadingText("加载中...").show();
        Map<String, Object> param = CommonRequest.getBasicParams(this);
        param.put("phone", phone);
        HttpUtil.post("https://api.example/api/pay/vip/share", param, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String responseBody) {
                // runOnUiThread keeps dialog and toast work on the UI thread whatever thread
                // HttpUtil calls back on.
                runOnUiThread(() -> {
                    ld.close();
                    // An unparseable response gives a toast, a code other than 200 gives the
                    // failure popup, and only 200 gives the success popup.
                    BaseResModel baseResModel = ResParserUtil.getResModel(responseBody);
                    if (null == baseResModel) {
                        showToast("网络异常，赠送失败请联系作者!");
                        return;
                    }
                    if (baseResModel.getCode() != 200) {
                        showShareFailDialog();
                        return;
                    }
                    showShareSuccessDialog();
                });
            }

            @Override
            public void onError(String runtimeInfo) {
                runOnUiThread(() -> {
                    showToast("网络异常，赠送失败请联系作者!");
                    ld.close();
                });
            }
        });
    }

    private void showShareFailDialog() {
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new VipShareFailedPopup(this))
                .show();
    }

    private void showShareSuccessDialog() {
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new VipShareOkPopup(this))
                .show();
    }

    /**
     * 获取vip信息
     */
    private void getVipInfo() {
        // Posts the user id. A parsed model overwrites the stored VIP flag and end time, while a
        // null model leaves both stored values and the label unchanged.
        Map<String, Object> param = CommonRequest.getBasicParams(this);
        param.put("userId", LocalSpUtil.getUserId());

        HttpUtil.post("https://api.example/api/pay/check/vip", param, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String responseBody) {
                runOnUiThread(() -> {
                    VipInfoModel vipInfoModel = ResParserUtil.parseObjRes(responseBody, VipInfoModel.class);
                    if (null == vipInfoModel) {
                        return;
                    }
                    LocalSpUtil.setIsVip(vipInfoModel.getIsVip());
                    LocalSpUtil.setVipEndTime(vipInfoModel.getVipEndTime());
                    // The label is read back from LocalSpUtil rather than from the model, so it
                    // always shows what was stored. A non-VIP result leaves the old label text in
                    // place.
                    if (LocalSpUtil.getIsVip()) {
                        tvVipLabel.setText("VIP有效期至 " + LocalSpUtil.getVipEndTime());
                    }
                });
            }

            @Override
            public void onError(String runtimeInfo) {
                runOnUiThread(() -> showToast("网络不稳定，请稍后重试!"));
            }
        });
    }

    @Subscribe
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, and EventBus throws if the same
        // subscriber registers twice. Because unregistering happens only in onDestroy, the WeChat
        // result still reaches this screen while it is stopped behind the WeChat app.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_vip_get;
    }

    @Override
    protected void initView() {
        // Any bar settings carried over are reset first, then this screen's navigation bar colour
        // is applied.
        ImmersionBar.with(this)
                .reset();
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(true)
                .keyboardEnable(false)
                .navigationBarColor(R.color.themeColor)
                .init();

        View statusBar = findViewById(R.id.status_bar_view);
        if (statusBar != null) {
            ImmersionBar.setStatusBarView(this, statusBar);
        }

        ImageView ivBack = findViewById(R.id.iv_vip_back);
        ivBack.setOnClickListener(this);

        avatarView = findViewById(R.id.vip_get_avatar);
        String avatar = LocalSpUtil.getAvatar();

        Glide.with(this).load(avatar).centerCrop()
                .placeholder(R.mipmap.willow_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(avatarView);

        tvNick = findViewById(R.id.vip_get_info_nick);
        tvNick.setText(LocalSpUtil.getNickName());

        tvVipLabel = findViewById(R.id.vip_get_info_label);
        // The label is filled only for a stored VIP; otherwise the layout's own text stays.
        if (LocalSpUtil.getIsVip()) {
            tvVipLabel.setText("VIP有效期至 " + LocalSpUtil.getVipEndTime());
        }

        vipPriceView = findViewById(R.id.vip_get_price_view);
        vipPriceView.setListener(this);

        tvPayDeal = findViewById(R.id.vip_get_deal_text);
        // The string has 13 characters and index 5 is "《", so the range 5 to 13 colours and links
        // the whole 《会员服务协议》 title including both brackets.
        SpannableString spanStr = new SpannableString("阅读并同意《会员服务协议》");
        spanStr.setSpan(new URLSpan(""), 5, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(
                new ForegroundColorSpan(Color.parseColor("#11CFC5")),
                5, 13,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPayDeal.setText(spanStr);
        tvPayDeal.setMovementMethod(LinkMovementMethod.getInstance());
        tvPayDeal.getPaint().setAntiAlias(true);
        // A click on the text is also routed to onClick, which opens PayDealActivity.
        tvPayDeal.setOnClickListener(this);

        checkAgree = findViewById(R.id.vip_get_deal_check);

        btnPay = findViewById(R.id.vip_get_confirm_buy);
        btnPay.setOnClickListener(this);

        uploadUserAction("vip获取", "打开", "nothing");
    }

    @Override
    protected void handleData(String response) {

    }

    @Override
    public void onClick(View v) {
        // The ids are distinct, so at most one of these branches runs per click.
        if (v.getId() == R.id.iv_vip_back) {
            finish();
        }
        if (v.getId() == R.id.vip_get_deal_text) {
            Intent intent = new Intent();
            intent.setClass(this, PayDealActivity.class);
            startActivity(intent);
        }
        if (v.getId() == R.id.vip_get_confirm_buy) {
            // Buying requires three things in order: a logged-in user (visitors are sent to
            // login), a ticked agreement box, and then the pay-type choice.
            if (isVisitorUser()) {
                startActivityNoFinish(PassportLoginEnterActivity.class);
                return;
            }
            if (!checkAgree.isChecked()) {
                showToast("请先阅读并同意《会员服务协议》");
                return;
            }
            showPaySelectDialog();
        }
    }

    /**
     * Maps the PayTypeEnum value picked in the popup to its flow. Any other value does nothing.
     */
    private final PayPopWindow.PayPopupListener listener = payType -> {
        if (payType == PayTypeEnum.PAY_TYPE_ZFB.getType()) {
            startAlipay();
        }
        if (payType == PayTypeEnum.PAY_TYPE_WX.getType()) {
            startWxPay();
        }
    };

    private void showPaySelectDialog() {
        // Kept in a field so both payment result paths can dismiss it once payment returns.
        payPopWindow = new PayPopWindow(this);
        payPopWindow.setListener(listener);

        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(payPopWindow)
                .show();
    }

    private void startWxPay() {
        Map<String, Object> param = CommonRequest.getBasicParams(this);
        param.put("userId", LocalSpUtil.getUserId());
        param.put("prodId", prodId);

        HttpUtil.post("https://api.example/api/pay/wx/order/create", param, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String responseBody) {
                runOnUiThread(() -> {
                    // A null model is passed on as-is; sendWxPayRequest then returns without any
                    // message to the user.
                    WxPayModel wxPayModel = ResParserUtil.parseObjRes(responseBody, WxPayModel.class);
                    sendWxPayRequest(wxPayModel);
                });
            }

            @Override
            public void onError(String runtimeInfo) {
                runOnUiThread(() -> showToast("网络不稳定，请稍后重试!"));
            }
        });
    }

    private void sendWxPayRequest(WxPayModel wxPayModel) {
        if (null == wxPayModel) {
            return;
        }

        // A new WeChat API handle is made for each payment request.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        // 微信版本需支持支付
        if (iwxapi.getWXAppSupportAPI() >= 570425345) {
            PayReq payReq = new PayReq();
            payReq.appId = wxPayModel.getAppId();
            payReq.partnerId = wxPayModel.getPartnerId();
            payReq.prepayId = wxPayModel.getPrepayId();
            payReq.nonceStr = wxPayModel.getNonceStr();
            payReq.timeStamp = wxPayModel.getTimeStamp();
            // Every field except packageValue comes from the server-created order. The outcome is
            // handled later in onEventMainThread.
            payReq.packageValue = "Sign=WXPay";
            payReq.sign = wxPayModel.getSign();
            iwxapi.sendReq(payReq);
        } else {
            showToast("微信支付不支持，请重新安装微信或升级到微信最新版本。");
        }
    }

    private void startAlipay() {
        Map<String, Object> param = CommonRequest.getBasicParams(this);
        param.put("userId", LocalSpUtil.getUserId());
        param.put("prodId", prodId);

        HttpUtil.post("https://api.example/api/pay/alipay/order/create", param, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String responseBody) {
                runOnUiThread(() -> {
                    AliPayModel aliPayModel = ResParserUtil.parseObjRes(responseBody, AliPayModel.class);
                    // Unlike the WeChat path, a null Alipay order is reported to the user.
                    if (null == aliPayModel) {
                        showToast("网络不稳定，请稍后重试!");
                        return;
                    }
                    sendOrder2Ali(aliPayModel.getOrderInfo());
                });
            }

            @Override
            public void onError(String runtimeInfo) {
                runOnUiThread(() -> showToast("网络不稳定，请稍后重试!"));
            }
        });
    }

    private void sendOrder2Ali(String orderInfo) {
        /*
         * 调用支付宝支付服务。调用支付宝支付需要在新线程中进行，否则会阻断主线程。
         */
        Runnable payRunnable = () -> {

            PayTask alipay = new PayTask(VipGetActivity.this);
            // payV2 blocks until the Alipay flow ends, so it must not run on the UI thread.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

            // The result map travels as msg.obj under ALIPAY_SDK_FLAG, which is the only tag
            // mHandler acts on.
            Message msg = new Message();
            msg.what = ALIPAY_SDK_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onVipItemSelected(int prodId) {
        // This is the VipPriceView callback; the stored id is used by later order requests and by
        // showGiveDialog.
        this.prodId = prodId;
    }
}
