// Backend replacement for the willow app's server (tests and the start run it in-process): an HTTP
// server on a free loopback port that routes on the URL path only and answers the app's envelope.
package com.vellelin.snail.willow.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WillowServer {

    /** 一个路径的处理：拿到请求体，返回要回给 app 的 JSON（一般是 Envelope） */
    public interface Handler {
        JsonObject handle(JsonObject body) throws Exception;
    }

    /** 非 JSON 的路径（如 OSS）：自己读写整个请求 */
    public interface RawHandler {
        void handle(HttpExchange exchange) throws IOException;
    }

    private final Store store = new Store();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, RawHandler> rawRoutes = new ConcurrentHashMap<>();
    private final OssRoutes oss = new OssRoutes();
    private HttpServer http;
    private ExecutorService executor;

    public WillowServer() {
        new PassportRoutes(store).register(this);
        new CommonRoutes(store).register(this);
        new LetterRoutes(store).register(this);
        new ToolRoutes(store).register(this);
        new CollectionRoutes(store).register(this);
        new DiaryRoutes(store).register(this);
        new AccountRoutes(store).register(this);
        oss.register(this);
        new StoreRoutes(store).register(this);
        new GalleryRoutes(store).register(this);
        new HabitRoutes(store).register(this);
        new BookRoutes(store).register(this);
        new AccountBookRoutes(store).register(this);
        new CommunityRoutes(store).register(this);
        new PayRoutes(store).register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** 路径以 prefix 开头的请求交给 handler（原样字节） */
    public void rawRoute(String prefix, RawHandler handler) {
        rawRoutes.put(prefix, handler);
    }

    /** 启动并返回 http://127.0.0.1:PORT */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    // ---- 测试像运营人员一样准备数据 ----

    public String addUser(String nickName, String phone) {
        return store.addUser(nickName, phone).id;
    }

    public void setVip(String userId, boolean vip) {
        store.setVip(userId, vip);
    }

    /** 替身“发出”的最近一条短信验证码 */
    public String smsCode(String phone) {
        return store.smsCode(phone);
    }

    /** 微信一侧为该微信账号授权，返回微信会交给 app 的授权 code */
    public String wxAuthCode(String wxNickName) {
        return store.issueWxAuthCode(wxNickName);
    }

    public OssRoutes oss() {
        return oss;
    }

    public void setLatestVersion(int versionCode, String versionName, String desc) {
        store.setLatestVersion(versionCode, versionName, desc);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            for (Map.Entry<String, RawHandler> raw : rawRoutes.entrySet()) {
                if (ex.getRequestURI().getPath().startsWith(raw.getKey())) {
                    raw.getValue().handle(ex);
                    return;
                }
            }
            Handler handler = routes.get(ex.getRequestURI().getPath());
            if (handler == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            JsonObject answer;
            try {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement parsed = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                answer = handler.handle(parsed.getAsJsonObject());
            } catch (Exception e) {
                answer = Envelope.fail(500, String.valueOf(e.getMessage()));
            }
            byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }
}
