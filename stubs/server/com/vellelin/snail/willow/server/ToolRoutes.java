// Backend replacement for the willow app's server (tests and the start run it in-process): the tools
// tab's countdowns (day/matters), anniversaries (memory/day) and to-dos (tools/todo), stored per user.
package com.vellelin.snail.willow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ToolRoutes {

    private static final String DAYS = "daysMatter", MEMORY = "memoryDay", TODO = "todo";
    private final Store store;

    public ToolRoutes(Store store) {
        this.store = store;
    }

    public void register(WillowServer server) {
        // ---- 倒数日：未到的按日期近的在前，已过的在后（近的在前）；第一项是卡片和小组件显示的“下一个” ----
        route(server, "/api/willow/day/matters/event/list", body -> {
            String today = today();
            List<JsonObject> list = store.list(user(body), DAYS);
            list.sort(Comparator.<JsonObject, Boolean>comparing(r -> date(r).compareTo(today) < 0)
                    .thenComparing((a, b) -> date(a).compareTo(today) < 0 ? date(b).compareTo(date(a)) : date(a).compareTo(date(b))));
            return Envelope.ok(array(list));
        });
        route(server, "/api/willow/day/matters/add/event", body -> {
            JsonObject rec = new JsonObject();
            String error = daysMatter(body, rec);
            return error != null ? Envelope.fail(400, error) : Envelope.ok(store.add(user(body), DAYS, rec));
        });
        route(server, "/api/willow/day/matters/edit/event", body -> {
            JsonObject rec = store.find(user(body), DAYS, Envelope.num(body, "eventId", -1));
            if (rec == null) return Envelope.fail(404, "倒数日不存在");
            String error = daysMatter(body, rec);
            return error != null ? Envelope.fail(400, error) : Envelope.ok(rec);
        });
        route(server, "/api/willow/day/matters/del/event", body -> removed(body, DAYS, "倒数日不存在"));

        // ---- 纪念日：起始日近的在前 ----
        route(server, "/api/willow/memory/day/event/list", body -> {
            List<JsonObject> list = store.list(user(body), MEMORY);
            list.sort((a, b) -> date(b).compareTo(date(a)));
            return Envelope.ok(array(list));
        });
        route(server, "/api/willow/memory/day/add/event", body -> {
            JsonObject rec = new JsonObject();
            String error = memoryDay(body, rec);
            return error != null ? Envelope.fail(400, error) : Envelope.ok(store.add(user(body), MEMORY, rec));
        });
        route(server, "/api/willow/memory/day/edit/event", body -> {
            JsonObject rec = store.find(user(body), MEMORY, Envelope.num(body, "eventId", -1));
            if (rec == null) return Envelope.fail(404, "纪念日不存在");
            String error = memoryDay(body, rec);
            return error != null ? Envelope.fail(400, error) : Envelope.ok(rec);
        });
        route(server, "/api/willow/memory/day/del/event", body -> removed(body, MEMORY, "纪念日不存在"));

        // ---- 待办：进行中的在前，再按优先级（1 重要、2 普通），再按日期 ----
        route(server, "/api/willow/tools/todo/list", body -> {
            List<JsonObject> list = store.list(user(body), TODO);
            list.sort(Comparator.<JsonObject>comparingInt(r -> r.get("runningType").getAsInt())
                    .thenComparingInt(r -> r.get("level").getAsInt())
                    .thenComparing(ToolRoutes::date));
            return Envelope.ok(array(list));
        });
        route(server, "/api/willow/tools/todo/save", body -> {
            String name = Envelope.str(body, "eventName");
            int level = Envelope.num(body, "level", 2);
            if (name == null || name.trim().isEmpty()) return Envelope.fail(400, "请输入待办内容");
            if (!isDate(Envelope.str(body, "targetDate"))) return Envelope.fail(400, "日期格式不正确");
            if (level != 1 && level != 2) return Envelope.fail(400, "优先级不正确");
            JsonObject rec = new JsonObject();
            rec.addProperty("userId", Integer.parseInt(user(body)));
            rec.addProperty("eventName", name);
            rec.addProperty("targetDate", Envelope.str(body, "targetDate"));
            rec.addProperty("level", level);
            rec.addProperty("alertOpen", Envelope.num(body, "alertOpen", 0));
            rec.addProperty("alertTime", Envelope.str(body, "alertTime"));
            rec.addProperty("runningType", 1);
            rec.addProperty("localId", Envelope.num(body, "localId", -1));
            return Envelope.ok(store.add(user(body), TODO, rec));
        });
        route(server, "/api/willow/tools/todo/finished", body -> {
            JsonObject rec = store.find(user(body), TODO, Envelope.num(body, "eventId", -1));
            if (rec == null) return Envelope.fail(404, "待办不存在");
            rec.addProperty("runningType", 2);
            return Envelope.ok();
        });
        route(server, "/api/willow/tools/todo/del", body -> removed(body, TODO, "待办不存在"));
    }

    /** 每个路径都只为已注册的用户服务（游客 -999 或未知用户得到 401） */
    private void route(WillowServer server, String path, WillowServer.Handler handler) {
        server.route(path, body -> store.user(user(body)) == null ? Envelope.fail(401, "请先登录") : handler.handle(body));
    }

    /** 倒数日的字段（新建、编辑共用）；不合规时返回提示 */
    private static String daysMatter(JsonObject body, JsonObject rec) {
        String name = Envelope.str(body, "eventName");
        int alertOpen = Envelope.num(body, "alertOpen", 0);
        if (name == null || name.trim().isEmpty()) return "请输入事件名称";
        if (!isDate(Envelope.str(body, "targetDate"))) return "日期格式不正确";
        if (alertOpen == 1 && !isDate(Envelope.str(body, "alertDay"))) return "请选择提醒时间";
        rec.addProperty("eventType", Envelope.num(body, "eventType", 1));
        rec.addProperty("eventName", name);
        rec.addProperty("targetDate", Envelope.str(body, "targetDate"));
        rec.addProperty("alertOpen", alertOpen);
        rec.addProperty("alertDay", alertOpen == 1 ? Envelope.str(body, "alertDay") : "");
        rec.addProperty("alertTime", alertOpen == 1 ? Envelope.str(body, "alertTime") : "");
        rec.addProperty("localId", Envelope.num(body, "localId", -1));
        return null;
    }

    private static String memoryDay(JsonObject body, JsonObject rec) {
        String name = Envelope.str(body, "eventName");
        if (name == null || name.trim().isEmpty()) return "请输入事件名称";
        if (!isDate(Envelope.str(body, "targetDate"))) return "日期格式不正确";
        rec.addProperty("eventName", name);
        rec.addProperty("targetDate", Envelope.str(body, "targetDate"));
        return null;
    }

    private JsonObject removed(JsonObject body, String kind, String missing) {
        return store.remove(user(body), kind, Envelope.num(body, "eventId", -1)) ? Envelope.ok() : Envelope.fail(404, missing);
    }

    private static String user(JsonObject body) {
        return Envelope.str(body, "userId");
    }

    private static String date(JsonObject rec) {
        return rec.get("targetDate").getAsString();
    }

    private static boolean isDate(String s) {
        if (s == null) return false;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            Date d = f.parse(s);
            return f.format(d).equals(s);
        } catch (ParseException e) {
            return false;
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
}
