// Backend replacement for the willow app's server (tests and the start run it in-process): common
// paths (latest version, user-action analytics).
package com.vellelin.snail.willow.server;

public class CommonRoutes {

    private final Store store;

    public CommonRoutes(Store store) {
        this.store = store;
    }

    public void register(WillowServer server) {
        // 最新版本；versionCode 大于 app 的 1902 时 app 弹出升级框
        server.route("/api/willow/common/version/info", body -> Envelope.ok(store.versionJson()));
        // 用户行为统计：记下整个请求体
        server.route("/api/app/common/user/action", body -> {
            store.addUserAction(body);
            return Envelope.ok();
        });
    }
}
