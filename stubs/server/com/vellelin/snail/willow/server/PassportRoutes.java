// Backend replacement for the willow app's server (tests and the start run it in-process): the
// passport (account) paths.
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
    }
}
