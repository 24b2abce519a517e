// Backend replacement for the willow app's server (tests and the start run it in-process): the time
// store ("寄存柜") over DiaryRoutes' records — drafts (kind "draft") and deleted diaries (kind "diary",
// status 0, kept 30 days after deleteTime) listed as TimeStoreModel {id, collectionId, dt, title, content,
// weather, mood, type 2|3}; deleting a draft; restoring (VIP only) or purging a deleted diary.
package com.vellelin.snail.willow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class StoreRoutes {

    static final int DRAFT_TYPE = 2;
    static final int DELETED_TYPE = 3;
    static final long KEEP_MILLIS = 30L * 24 * 3600 * 1000;

    private final Store store;

    public StoreRoutes(Store store) {
        this.store = store;
    }

    public void register(WillowServer server) {
        // storeType 1 全部、2 草稿、3 已删除的日记；日期新的在前
        server.route("/api/willow/draft/list", body -> {
            String userId = Envelope.str(body, "userId");
            int storeType = Envelope.num(body, "storeType", 1);
            if (storeType < 1 || storeType > 3) return Envelope.fail(400, "存储类型错误");
            List<JsonObject> out = new ArrayList<>();
            if (storeType != DELETED_TYPE) {
                for (JsonObject d : store.list(userId, DiaryRoutes.DRAFT)) out.add(item(d, DRAFT_TYPE));
            }
            if (storeType != DRAFT_TYPE) {
                for (JsonObject d : store.list(userId, DiaryRoutes.DIARY)) {
                    if (kept(d)) out.add(item(d, DELETED_TYPE));
                }
            }
            out.sort(Comparator.comparing((JsonObject d) -> d.get("dt").getAsString())
                    .thenComparingInt(d -> d.get("id").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            out.forEach(list::add);
            return Envelope.ok(list);
        });
        // 删除草稿（草稿发布后、草稿菜单里删除）
        server.route("/api/willow/draft/del", body -> {
            if (!store.remove(Envelope.str(body, "userId"), DiaryRoutes.DRAFT, Envelope.num(body, "draftId", 0))) {
                return Envelope.fail(404, "草稿不存在");
            }
            return Envelope.ok();
        });
        // 已删除的日记：1 恢复到原日记本（会员）、-1 彻底删除
        server.route("/api/willow/diary/status", body -> {
            String userId = Envelope.str(body, "userId");
            int diaryId = Envelope.num(body, "diaryId", 0);
            int status = Envelope.num(body, "diaryStatus", 0);
            synchronized (store) {
                JsonObject d = store.find(userId, DiaryRoutes.DIARY, diaryId);
                if (d == null || !kept(d)) return Envelope.fail(404, "日记不存在");
                if (status == 1) {
                    if (store.user(userId).isVip != 1) return Envelope.fail(1003, "恢复已删除日记需要会员权限！");
                    d.addProperty("status", 1);
                    d.remove("deleteTime");
                    return Envelope.ok();
                }
                if (status == -1) {
                    store.remove(userId, DiaryRoutes.DIARY, diaryId);
                    return Envelope.ok();
                }
                return Envelope.fail(400, "日记状态错误");
            }
        });
    }

    /** 删除不满 30 天、仍在寄存柜里的日记 */
    private static boolean kept(JsonObject diary) {
        if (diary.get("status").getAsInt() != 0) return false;
        try {
            long deleted = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(diary.get("deleteTime").getAsString()).getTime();
            return System.currentTimeMillis() - deleted < KEEP_MILLIS;
        } catch (ParseException e) {
            return false;
        }
    }

    private static JsonObject item(JsonObject rec, int type) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "collectionId", "dt", "title", "content", "weather", "mood"}) {
            o.add(key, rec.get(key));
        }
        o.addProperty("type", type);
        return o;
    }
}
