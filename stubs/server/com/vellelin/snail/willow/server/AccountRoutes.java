// Backend replacement for the willow app's server (tests and the start run it in-process): account
// management paths (bind a phone number to the signed-in user with an SMS code).
package com.vellelin.snail.willow.server;

public class AccountRoutes {

    private final Store store;

    public AccountRoutes(Store store) {
        this.store = store;
    }

    public void register(WillowServer server) {
        // 绑定手机的验证码；已被别的账号绑定的手机号不发
        server.route("/api/account/mgr/send/code", body -> {
            String phone = Envelope.str(body, "phone");
            Store.User me = store.user(Envelope.str(body, "userId"));
            if (me == null) return Envelope.fail(404, "用户不存在");
            if (!PassportRoutes.isPhone(phone)) return Envelope.fail(1003, "手机号格式错误");
            Store.User owner = store.userByPhone(phone);
            if (owner != null && owner != me) return Envelope.fail(2002, "该手机号已绑定其他账号");
            store.issueSmsCode(phone);
            return Envelope.ok();
        });
        // 校验验证码后把手机号绑到当前用户
        server.route("/api/account/mgr/bind/phone", body -> {
            String phone = Envelope.str(body, "phone");
            Store.User me = store.user(Envelope.str(body, "userId"));
            if (me == null) return Envelope.fail(404, "用户不存在");
            if (!store.useSmsCode(phone, Envelope.str(body, "verifyCode"))) return Envelope.fail(1002, "验证码错误");
            synchronized (store) {
                me.phoneNum = phone;
            }
            return Envelope.ok();
        });
    }
}
