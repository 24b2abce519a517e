// Backend replacement for the willow app's server (tests and the start run it in-process): the
// community paths — the tree hollow's public posts and their reactions, daily quote cards,
// announcements, the author's replies, feedback and the operations handbook — plus small
// generated pictures under /static/ (the quote cards' images, as a CDN would serve them).
package com.vellelin.snail.willow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

public class CommunityRoutes {

    /** 所有人共享的数据（公开树洞、公告、每日分享）记在这个“用户”名下 */
    public static final String PUBLIC = "public";
    public static final String POST = "dynamic";
    public static final String ANNOUNCE = "announce";
    public static final String AUTHOR_REPLY = "authorReply";
    public static final String FEEDBACK = "feedback";
    public static final String DAILY = "dailyShare";
    public static final String STATIC = "/static/";
    private static final String[] REACTIONS = {"praise", "comeOn", "hug"};
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private final Store store;
    private WillowServer server;

    public CommunityRoutes(Store store) {
        this.store = store;
        announce(store, "小记 1.9.2 更新说明", "新增时光信件与树洞图片，修复若干问题。");
        announce(store, "欢迎来到小记村", "在这里写日记、记习惯，也可以在树洞里说说心里话。");
        String[][] quotes = {
                {"生活不止眼前的苟且，还有诗和远方。", "高晓松"},
                {"人生如逆旅，我亦是行人。", "苏轼"},
                {"草在结它的种子，风在摇它的叶子。", "顾城"}};
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1 - quotes.length);
        for (int i = 0; i < quotes.length; i++) {
            JsonObject q = new JsonObject();
            q.addProperty("content", quotes[i][0]);
            q.addProperty("source", quotes[i][1]);
            q.addProperty("day", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
            q.addProperty("week", WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]);
            q.addProperty("image", "daily/" + (i + 1) + ".png");
            store.add(PUBLIC, DAILY, q);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public void register(WillowServer server) {
        this.server = server;
        // ---- 树洞 ----
        server.route("/api/willow/dynamic/list", body -> posts(body, null));
        server.route("/api/willow/dynamic/list/mine", body -> {
            String uid = user(body);
            return uid == null ? Envelope.fail(401, "请先登录") : posts(body, uid);
        });
        server.route("/api/willow/dynamic/save", body -> {
            String uid = user(body);
            if (uid == null) return Envelope.fail(401, "请先登录");
            String content = Envelope.str(body, "content");
            if (content == null || content.trim().isEmpty()) return Envelope.fail(400, "说点什么吧！");
            if (content.length() > 150) return Envelope.fail(400, "最长150个字符");
            String images = Envelope.str(body, "imageUrl");
            return Envelope.ok(post(store, uid, content, images == null ? "" : images));
        });
        server.route("/api/willow/dynamic/delete", body -> {
            String uid = user(body);
            int id = Envelope.num(body, "storyId", -1);
            synchronized (store) {
                JsonObject p = store.find(PUBLIC, POST, id);
                if (p == null || uid == null || !uid.equals(p.get("userId").getAsString())) {
                    return Envelope.fail(404, "动态不存在");
                }
                store.remove(PUBLIC, POST, id);
            }
            return Envelope.ok();
        });
        WillowServer.Handler interact = body -> {
            String uid = user(body);
            if (uid == null) return Envelope.fail(401, "请先登录");
            int act = Envelope.num(body, "actType", 0);
            if (act < 1 || act > 3) return Envelope.fail(400, "互动类型错误");
            boolean on = Envelope.num(body, "status", 0) == 1;
            synchronized (store) {
                JsonObject p = store.find(PUBLIC, POST, Envelope.num(body, "storyId", -1));
                if (p == null) return Envelope.fail(404, "动态不存在");
                JsonArray by = p.getAsJsonArray(REACTIONS[act - 1] + "By");
                by.remove(new JsonPrimitive(uid));
                if (on) by.add(uid);
            }
            return Envelope.ok();
        };
        server.route("/api/willow/dynamic/interact", interact);
        // MyTreeHollowAdapter 调用的路径少了 /api/willow 前缀
        server.route("/dynamic/interact", interact);

        // ---- 每日分享：旧的在前，app 显示最后一张 ----
        server.route("/api/willow/daily/share/list", body -> {
            JsonArray data = new JsonArray();
            for (JsonObject q : store.list(PUBLIC, DAILY)) data.add(quote(q));
            return Envelope.ok(data);
        });
        server.route("/api/willow/daily/share/newest", body -> {
            List<JsonObject> all = store.list(PUBLIC, DAILY);
            return all.isEmpty() ? Envelope.fail(404, "暂无分享") : Envelope.ok(quote(all.get(all.size() - 1)));
        });
        server.rawRoute(STATIC, this::image);

        // ---- 消息 ----
        server.route("/api/willow/msg/list/announce", body -> Envelope.ok(newestFirst(store.list(PUBLIC, ANNOUNCE))));
        server.route("/api/willow/msg/list/author/reply", body -> {
            String uid = user(body);
            return uid == null ? Envelope.fail(401, "请先登录") : Envelope.ok(newestFirst(store.list(uid, AUTHOR_REPLY)));
        });
        server.route("/api/willow/msg/opt/book", body -> {
            JsonObject o = new JsonObject();
            o.addProperty("content", "小记运营手册\n1. 日记本、日记和工具数据都保存在你的账号下。\n"
                    + "2. 树洞里的内容所有人可见，请友善发言。\n3. 有问题请在「关于我们-意见反馈」告诉作者。");
            return Envelope.ok(o);
        });
        server.route("/api/app/common/feedback", body -> {
            String uid = user(body);
            if (uid == null) return Envelope.fail(401, "请先登录");
            String text = Envelope.str(body, "suggestion");
            if (text == null || text.trim().isEmpty()) return Envelope.fail(400, "请描述一下您要反馈的内容");
            JsonObject f = new JsonObject();
            f.addProperty("suggestion", text);
            f.addProperty("contact", Envelope.str(body, "contact"));
            f.addProperty("appName", Envelope.str(body, "appName"));
            f.addProperty("createTime", now());
            return Envelope.ok(store.add(uid, FEEDBACK, f));
        });
    }

    // ---- 运营人员（测试）也用这些方法准备数据 ----

    /** 发一条树洞：images 为 ";" 分隔的图片地址或 "" */
    public static JsonObject post(Store store, String userId, String content, String images) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", userId);
        p.addProperty("content", content);
        p.addProperty("images", images);
        p.addProperty("createTime", now());
        for (String r : REACTIONS) p.add(r + "By", new JsonArray());
        return store.add(PUBLIC, POST, p);
    }

    public static void announce(Store store, String title, String content) {
        store.add(PUBLIC, ANNOUNCE, message(title, content));
    }

    /** 作者回复某个用户（如回复他的反馈） */
    public static void replyTo(Store store, String userId, String title, String content) {
        store.add(userId, AUTHOR_REPLY, message(title, content));
    }

    private static JsonObject message(String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("title", title);
        m.addProperty("createTime", now());
        m.addProperty("content", content);
        return m;
    }

    /** 全部（mine 为空）或某人的树洞，新的在前、分页，带上看的人自己的互动状态；计数为字符串 */
    private JsonObject posts(JsonObject body, String mine) {
        String viewer = Envelope.str(body, "userId");
        List<JsonObject> page = new ArrayList<>();
        synchronized (store) {
            List<JsonObject> all = store.list(PUBLIC, POST);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject p = all.get(i);
                if (mine != null && !mine.equals(p.get("userId").getAsString())) continue;
                Store.User author = store.user(p.get("userId").getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("storyId", p.get("id").getAsInt());
                item.addProperty("nickName", author == null ? "已注销用户" : author.nickName);
                item.addProperty("portrait", author == null ? "" : author.portrait);
                item.addProperty("createTime", p.get("createTime").getAsString());
                item.addProperty("content", p.get("content").getAsString());
                item.addProperty("images", p.get("images").getAsString());
                for (String r : REACTIONS) {
                    JsonArray by = p.getAsJsonArray(r + "By");
                    String cap = Character.toUpperCase(r.charAt(0)) + r.substring(1);
                    item.addProperty(r + "Num", String.valueOf(by.size()));
                    item.addProperty("is" + cap, viewer != null && by.contains(new JsonPrimitive(viewer)) ? 1 : 0);
                }
                page.add(item);
            }
        }
        return Envelope.page(page, Envelope.num(body, "pageIndex", 0), Envelope.num(body, "pageSize", 10));
    }

    private JsonObject quote(JsonObject q) {
        JsonObject o = q.deepCopy();
        o.addProperty("imageUrl", server.baseUrl() + STATIC + o.remove("image").getAsString());
        o.remove("id");
        return o;
    }

    private static JsonArray newestFirst(List<JsonObject> list) {
        JsonArray data = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject o = list.get(i).deepCopy();
            o.remove("id");
            data.add(o);
        }
        return data;
    }

    /** /static/<name>.png：按名字生成一张 64x64 的纯色 PNG */
    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(STATIC.length());
        if (!"GET".equals(ex.getRequestMethod()) || !name.endsWith(".png")) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.4f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) img.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) {
            png.writeTo(os);
        }
    }

    /** 已注册用户的 id；游客（-999）或未知用户为 null */
    private String user(JsonObject body) {
        String uid = Envelope.str(body, "userId");
        return store.user(uid) == null ? null : uid;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
