// Backend replacement for the willow app's server (tests and the start run it in-process): diaries and
// drafts. Diaries are kept per user (kind "diary") with the collectionId the app sends, so they need no
// collection store: {id, collectionId, dt, weather, mood, title, content, status (1 live, 0 deleted),
// createTime, deleteTime}. Drafts (kind "draft") have the time store's shape {.., type: 2}.
package com.vellelin.snail.willow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

public class DiaryRoutes {

    public static final String DIARY = "diary";
    public static final String DRAFT = "draft";

    private final Store store;

    public DiaryRoutes(Store store) {
        this.store = store;
    }

    public void register(WillowServer server) {
        // 新建日记（写日记页、草稿发布）
        server.route("/api/willow/diary/save", body -> save(body, false));
        // 编辑日记：有 diaryId 时更新，否则新建
        server.route("/api/diary/save", body -> save(body, true));
        // 删除日记：移入寄存柜（status 0），不再出现在列表里
        server.route("/api/diary/delete", body -> {
            String userId = Envelope.str(body, "userId");
            JsonObject diary = store.find(userId, DIARY, Envelope.num(body, "diaryId", 0));
            if (diary == null || diary.get("status").getAsInt() != 1) {
                return Envelope.fail(404, "日记不存在");
            }
            synchronized (store) {
                diary.addProperty("status", 0);
                diary.addProperty("deleteTime", now());
            }
            return Envelope.ok();
        });
        // 日记本里的日记，按日期倒序分页；diaryTime 为 "yyyy-MM" 时只要该月
        server.route("/api/willow/diary/list", body -> {
            String month = Envelope.str(body, "diaryTime");
            return Envelope.page(live(body, d -> month == null || month.isEmpty()
                            || d.get("dt").getAsString().startsWith(month + "-")),
                    Envelope.num(body, "pageIndex", 0), Envelope.num(body, "pageSize", 15));
        });
        // 按关键字搜索标题或正文文字
        server.route("/api/willow/diary/search", body -> {
            String keyword = Envelope.str(body, "keyword");
            if (keyword == null || keyword.trim().isEmpty()) {
                return Envelope.fail(400, "未输入关键字");
            }
            String k = keyword.trim();
            return Envelope.page(live(body, d -> d.get("title").getAsString().contains(k)
                            || text(d.get("content").getAsString()).contains(k)),
                    Envelope.num(body, "pageIndex", 0), Envelope.num(body, "pageSize", 15));
        });
        // 日历标记：totalCount 为日记本的全部日记数，data 为该月每篇日记的 {year, month, day, mood}
        server.route("/api/willow/data/time/spread", body -> {
            int year = Envelope.num(body, "timeYear", 0);
            int month = Envelope.num(body, "timeMonth", 0);
            String prefix = String.format("%04d-%02d-", year, month);
            List<JsonObject> all = live(body, d -> true);
            JsonArray marks = new JsonArray();
            for (JsonObject d : all) {
                String dt = d.get("dt").getAsString();
                if (!dt.startsWith(prefix)) continue;
                JsonObject mark = new JsonObject();
                mark.addProperty("year", year);
                mark.addProperty("month", month);
                mark.addProperty("day", Integer.parseInt(dt.substring(8, 10)));
                mark.addProperty("mood", Integer.parseInt(d.get("mood").getAsString()));
                marks.add(mark);
            }
            return Envelope.of(200, "success", marks, 0, all.size());
        });
        // 保存草稿：有 draftId 时更新该草稿
        server.route("/api/willow/draft/save", body -> {
            String userId = Envelope.str(body, "userId");
            if (store.user(userId) == null) {
                return Envelope.fail(404, "用户不存在");
            }
            int draftId = Envelope.num(body, "draftId", 0);
            JsonObject draft = draftId == 0 ? null : store.find(userId, DRAFT, draftId);
            if (draftId != 0 && draft == null) {
                return Envelope.fail(404, "草稿不存在");
            }
            synchronized (store) {
                JsonObject rec = draft != null ? draft : new JsonObject();
                fill(rec, body);
                rec.addProperty("type", 2);
                if (draft == null) store.add(userId, DRAFT, rec);
                return Envelope.ok(rec);
            }
        });
    }

    private JsonObject save(JsonObject body, boolean upsert) {
        String userId = Envelope.str(body, "userId");
        if (store.user(userId) == null) {
            return Envelope.fail(404, "用户不存在");
        }
        String content = Envelope.str(body, "content");
        if (content == null || content.isEmpty()) {
            return Envelope.fail(400, "日记内容不能为空");
        }
        int diaryId = upsert ? Envelope.num(body, "diaryId", 0) : 0;
        JsonObject diary = diaryId == 0 ? null : store.find(userId, DIARY, diaryId);
        if (diaryId != 0 && (diary == null || diary.get("status").getAsInt() != 1)) {
            return Envelope.fail(404, "日记不存在");
        }
        synchronized (store) {
            JsonObject rec = diary != null ? diary : new JsonObject();
            fill(rec, body);
            if (diary == null) {
                rec.addProperty("status", 1);
                rec.addProperty("createTime", now());
                store.add(userId, DIARY, rec);
            }
            return Envelope.ok(rec);
        }
    }

    /** 日记/草稿的字段：weather、mood 按 app 模型回传为字符串 */
    private static void fill(JsonObject rec, JsonObject body) {
        rec.addProperty("collectionId", Envelope.num(body, "collectionId", 0));
        String dt = Envelope.str(body, "dt");
        rec.addProperty("dt", dt == null || dt.isEmpty() ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : dt);
        rec.addProperty("weather", String.valueOf(Envelope.num(body, "weather", 1)));
        rec.addProperty("mood", String.valueOf(Envelope.num(body, "mood", 1)));
        rec.addProperty("title", orEmpty(Envelope.str(body, "title")));
        rec.addProperty("content", orEmpty(Envelope.str(body, "content")));
    }

    /** 该用户该日记本里未删除、符合条件的日记，日期新的在前（同日后写的在前） */
    private List<JsonObject> live(JsonObject body, Predicate<JsonObject> filter) {
        int collectionId = Envelope.num(body, "collectionId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : store.list(Envelope.str(body, "userId"), DIARY)) {
            if (d.get("status").getAsInt() == 1 && d.get("collectionId").getAsInt() == collectionId && filter.test(d)) {
                out.add(d.deepCopy());
            }
        }
        out.sort(Comparator.comparing((JsonObject d) -> d.get("dt").getAsString())
                .thenComparingInt(d -> d.get("id").getAsInt()).reversed());
        return out;
    }

    /** 正文 HTML 的文字部分 */
    private static String text(String html) {
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&amp;", "&");
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
