// Backend replacement for the willow app's server (tests and the start run it in-process): VIP
// status and orders. An order is created for Alipay or WeChat Pay and stays unpaid: no payment
// service can confirm it here, so nothing in the replacement makes a user VIP (only a test's own
// WillowServer.setVip call does). Gifting VIP needs a paid double-lifetime order, which never exists.
package com.vellelin.snail.willow.server;

import com.google.gson.JsonObject;

import java.util.UUID;

public class PayRoutes {

    public static final String ORDER = "payOrder";
    /** prodId 1 月会员、2 年会员、3 终身、4 双人终身（与 app 的 VipPriceEnum 一致），单位分 */
    private static final int[] PRICES = {680, 3680, 9980, 13140};
    private static final int DOUBLE_FOREVER = 4;

    private final Store store;

    public PayRoutes(Store store) {
        this.store = store;
    }

    public void register(WillowServer server) {
        server.route("/api/pay/check/vip", body -> {
            Store.User u = store.user(Envelope.str(body, "userId"));
            if (u == null) return Envelope.fail(401, "请先登录");
            JsonObject o = new JsonObject();
            synchronized (store) {
                o.addProperty("isVip", u.isVip);
                o.addProperty("vipEndTime", u.vipEndTime);
            }
            return Envelope.ok(o);
        });
        server.route("/api/pay/alipay/order/create", body -> {
            JsonObject order = order(body, "alipay");
            if (order.has("code")) return order;
            // 支付宝 app 支付的订单串（签名为占位）
            JsonObject o = new JsonObject();
            o.addProperty("orderInfo", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content={\"out_trade_no\":\"" + order.get("orderNo").getAsString()
                    + "\",\"total_amount\":\"" + order.get("amount").getAsInt() / 100.0 + "\"}&sign=unsigned");
            return Envelope.ok(o);
        });
        server.route("/api/pay/wx/order/create", body -> {
            JsonObject order = order(body, "wx");
            if (order.has("code")) return order;
            JsonObject o = new JsonObject();
            o.addProperty("appId", "YOUR_WX_APP_ID");
            o.addProperty("partnerId", "1900000000");
            o.addProperty("prepayId", "wx" + order.get("orderNo").getAsString());
            o.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            o.addProperty("sign", "unsigned");
            return Envelope.ok(o);
        });
        server.route("/api/pay/vip/share", body -> {
            String uid = Envelope.str(body, "userId");
            if (store.user(uid) == null) return Envelope.fail(401, "请先登录");
            Store.User friend = store.userByPhone(Envelope.str(body, "phone"));
            if (friend == null) return Envelope.fail(404, "该手机号未注册小记");
            synchronized (store) {
                for (JsonObject o : store.list(uid, ORDER)) {
                    if (o.get("prodId").getAsInt() == DOUBLE_FOREVER && "paid".equals(o.get("status").getAsString())
                            && !o.has("giftTo")) {
                        o.addProperty("giftTo", friend.id);
                        store.setVip(friend.id, true);
                        return Envelope.ok();
                    }
                }
            }
            return Envelope.fail(403, "没有可赠送的双人终身会员");
        });
    }

    /** 记下一笔待支付的订单；出错时返回失败的信封（带 code） */
    private JsonObject order(JsonObject body, String payType) {
        String uid = Envelope.str(body, "userId");
        if (store.user(uid) == null) return Envelope.fail(401, "请先登录");
        int prodId = Envelope.num(body, "prodId", 0);
        if (prodId < 1 || prodId > PRICES.length) return Envelope.fail(400, "会员套餐不存在");
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        o.addProperty("prodId", prodId);
        o.addProperty("amount", PRICES[prodId - 1]);
        o.addProperty("payType", payType);
        o.addProperty("status", "unpaid");
        return store.add(uid, ORDER, o);
    }
}
