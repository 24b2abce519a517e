// Backend replacement for the willow app's server (tests and the start run it in-process): the
// passport (account) paths: user info, SMS-code and WeChat sign-in, account deletion, profile edits.
package com.vellelin.snail.willow.server;

import com.google.gson.JsonObject;

public class PassportRoutes {

    private final Store store;

    public PassportRoutes(Store store) {
        this.store = store;
    }

    public void register(WillowServer server) {
        // 当前用户信息；未知用户（含游客 -999）返回非 200，app 据此退出登录
        server.route("/api/willow/passport/userInfo", body -> {
            JsonObject user = store.userJson(Envelope.str(body, "userId"));
            return user == null ? Envelope.fail(404, "用户不存在") : Envelope.ok(user);
        });
        // 发登录验证码（短信由替身记下）
        server.route("/api/willow/passport/send/verifyCode", body -> {
            String phone = Envelope.str(body, "phoneNum");
            if (!isPhone(phone)) return Envelope.fail(1003, "手机号格式错误");
            store.issueSmsCode(phone);
            return Envelope.ok();
        });
        // 验证码登录；新手机号即注册
        server.route("/api/willow/passport/signin/vcode", body -> {
            String phone = Envelope.str(body, "phoneNum");
            if (!store.useSmsCode(phone, Envelope.str(body, "vCode"))) return Envelope.fail(1002, "验证码错误");
            Store.User u = store.userByPhone(phone);
            if (u == null) u = store.addUser("小记" + phone.substring(phone.length() - 4), phone);
            return Envelope.ok(u.toJson());
        });
        // 微信登录：授权 code 换用户，新微信账号即注册
        server.route("/api/willow/passport/wx/login", body -> {
            Store.User u = store.signInWx(Envelope.str(body, "authCode"));
            return u == null ? Envelope.fail(1004, "微信授权失败，请重试") : Envelope.ok(u.toJson());
        });
        // 注销账号
        server.route("/api/willow/passport/logoff", body -> store.removeUser(Envelope.str(body, "userId"))
                ? Envelope.ok() : Envelope.fail(404, "用户不存在"));
        server.route("/api/willow/passport/modify/nick", body -> modify(body, "nickName", 8));
        server.route("/api/willow/passport/modify/signature", body -> modify(body, "signature", 16));
        server.route("/api/willow/passport/modify/avatar", body -> modify(body, "avatar", 0));
    }

    private JsonObject modify(JsonObject body, String key, int maxLength) {
        String value = Envelope.str(body, key);
        if (value == null || maxLength > 0 && (value.trim().isEmpty() || value.length() > maxLength)) {
            return Envelope.fail(400, "内容不能为空且不超过" + maxLength + "个字");
        }
        synchronized (store) {
            Store.User u = store.user(Envelope.str(body, "userId"));
            if (u == null) return Envelope.fail(404, "用户不存在");
            if (key.equals("nickName")) u.nickName = value;
            if (key.equals("signature")) u.signature = value;
            if (key.equals("avatar")) u.portrait = value;
            return Envelope.ok(u.toJson());
        }
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
