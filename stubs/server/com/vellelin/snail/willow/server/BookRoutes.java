// Backend replacement for the willow app's server (tests and the start run it in-process): reading notes — books
// with their note counts, totals computed from the stored books and notes, adding and deleting books, and notes
// (digests) listed, added, updated and deleted.
package com.vellelin.snail.willow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BookRoutes {

    private final Store store;

    public BookRoutes(Store store) {
        this.store = store;
    }

    public void register(WillowServer server) {
        server.route("/api/willow/book/list", body -> {
            String user = user(body);
            JsonArray list = new JsonArray();
            for (JsonObject b : store.list(user, "book")) {
                JsonObject o = new JsonObject();
                o.addProperty("bookId", b.get("id").getAsInt());
                o.addProperty("name", b.get("name").getAsString());
                o.addProperty("author", b.get("author").getAsString());
                o.addProperty("url", b.get("url").getAsString());
                o.addProperty("noteNum", digests(user, b.get("id").getAsInt()).size());
                list.add(o);
            }
            return Envelope.ok(list);
        });
        // 书籍数、笔记数与笔记摘录的字数
        server.route("/api/willow/book/total", body -> {
            String user = user(body);
            List<JsonObject> notes = store.list(user, "digest");
            int text = 0;
            for (JsonObject d : notes) {
                String content = d.get("content").getAsString();
                text += content.codePointCount(0, content.length());
            }
            JsonObject o = new JsonObject();
            o.addProperty("bookNum", String.valueOf(store.list(user, "book").size()));
            o.addProperty("noteNum", String.valueOf(notes.size()));
            o.addProperty("textNum", String.valueOf(text));
            return Envelope.ok(o);
        });
        server.route("/api/willow/book/add", body -> {
            String name = text(body, "bookName");
            if (name.isEmpty()) return Envelope.fail(400, "请填写书籍名称!");
            JsonObject b = new JsonObject();
            b.addProperty("name", name);
            b.addProperty("author", text(body, "bookAuthor"));
            b.addProperty("publish", text(body, "bookPublish"));
            b.addProperty("page", text(body, "bookPage"));
            b.addProperty("url", text(body, "coverUrl"));
            store.add(user(body), "book", b);
            return Envelope.ok();
        });
        server.route("/api/willow/book/del", body -> {
            String user = user(body);
            int bookId = Envelope.num(body, "bookId", 0);
            if (store.find(user, "book", bookId) == null) return Envelope.fail(404, "书籍不存在");
            for (JsonObject d : digests(user, bookId)) store.remove(user, "digest", d.get("id").getAsInt());
            store.remove(user, "book", bookId);
            return Envelope.ok();
        });
        server.route("/api/willow/book/digest/list", body -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : digests(user(body), Envelope.num(body, "bookId", 0))) {
                JsonObject o = d.deepCopy();
                o.remove("bookId");
                list.add(o);
            }
            return Envelope.ok(list);
        });
        server.route("/api/willow/book/digest/add", body -> {
            String user = user(body);
            int bookId = Envelope.num(body, "bookId", 0);
            if (store.find(user, "book", bookId) == null) return Envelope.fail(404, "书籍不存在");
            if (text(body, "content").isEmpty()) return Envelope.fail(400, "未记录内容!");
            JsonObject d = new JsonObject();
            d.addProperty("bookId", bookId);
            fill(d, body);
            d.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            store.add(user, "digest", d);
            return Envelope.ok();
        });
        server.route("/api/willow/book/digest/update", body -> {
            JsonObject d = store.find(user(body), "digest", Envelope.num(body, "digestId", 0));
            if (d == null) return Envelope.fail(404, "笔记不存在");
            if (text(body, "content").isEmpty()) return Envelope.fail(400, "未记录内容!");
            fill(d, body);
            return Envelope.ok();
        });
        server.route("/api/willow/book/digest/del", body ->
                store.remove(user(body), "digest", Envelope.num(body, "digestId", 0))
                        ? Envelope.ok() : Envelope.fail(404, "笔记不存在"));
    }

    private static String user(JsonObject body) {
        return Envelope.str(body, "userId");
    }

    private static String text(JsonObject body, String key) {
        String s = Envelope.str(body, key);
        return s == null ? "" : s.trim();
    }

    /** 请求名 → 应答名：pageNum → page，chapter → chapterTitle */
    private static void fill(JsonObject d, JsonObject body) {
        d.addProperty("content", text(body, "content"));
        d.addProperty("feelings", text(body, "feelings"));
        d.addProperty("page", text(body, "pageNum"));
        d.addProperty("chapterTitle", text(body, "chapter"));
    }

    private List<JsonObject> digests(String user, int bookId) {
        List<JsonObject> list = store.list(user, "digest");
        list.removeIf(d -> d.get("bookId").getAsInt() != bookId);
        return list;
    }
}
