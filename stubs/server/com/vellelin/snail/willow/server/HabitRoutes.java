// Backend replacement for the willow app's server (tests and the start run it in-process): habits — the icon
// catalogue, saving, listing, daily check-ins, details with stats computed from the stored check-ins, end, delete.
package com.vellelin.snail.willow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.TreeSet;

public class HabitRoutes {

    private static final String[] ICONS = {"阅读", "运动", "早起", "喝水", "学习", "冥想", "跑步", "早睡"};

    private final Store store;
    private WillowServer server;

    public HabitRoutes(Store store) {
        this.store = store;
    }

    public void register(WillowServer server) {
        this.server = server;
        server.route("/api/willow/habit/icon/list", body -> Envelope.ok(icons()));
        server.route("/api/willow/habit/save", body -> {
            String name = Envelope.str(body, "habitName");
            if (name == null || name.trim().isEmpty()) return Envelope.fail(400, "请填写习惯名称！");
            int frequency = Envelope.num(body, "frequency", 1);
            if (frequency < 1) return Envelope.fail(400, "打卡频率至少一次");
            JsonObject habit = new JsonObject();
            habit.addProperty("habitName", name.trim());
            habit.addProperty("habitCycle", Envelope.num(body, "habitCycle", 1));
            habit.addProperty("iconId", Envelope.num(body, "habitIcon", 0));
            habit.addProperty("frequency", frequency);
            habit.addProperty("status", 1);
            store.add(user(body), "habit", habit);
            return Envelope.ok();
        });
        server.route("/api/willow/habit/list", body -> {
            String user = user(body);
            JsonArray all = new JsonArray(), running = new JsonArray();
            for (JsonObject h : store.list(user, "habit")) {
                JsonObject item = brief(h);
                all.add(item);
                if (h.get("status").getAsInt() == 1) {
                    JsonObject r = item.deepCopy();
                    r.addProperty("signTimes", signsOn(user, h, LocalDate.now().toString()));
                    r.addProperty("totalTimes", h.get("frequency").getAsInt());
                    running.add(r);
                }
            }
            JsonObject data = new JsonObject();
            data.add("all", all);
            data.add("running", running);
            return Envelope.ok(data);
        });
        server.route("/api/willow/habit/sign", body -> {
            String user = user(body);
            JsonObject h = store.find(user, "habit", Envelope.num(body, "habitId", 0));
            if (h == null) return Envelope.fail(404, "习惯不存在");
            if (h.get("status").getAsInt() != 1) return Envelope.fail(400, "习惯已结束");
            String today = LocalDate.now().toString();
            if (signsOn(user, h, today) >= h.get("frequency").getAsInt()) return Envelope.fail(400, "今日已打卡完毕！");
            JsonObject sign = new JsonObject();
            sign.addProperty("habitId", h.get("id").getAsInt());
            sign.addProperty("day", today);
            store.add(user, "habit_sign", sign);
            return Envelope.ok();
        });
        server.route("/api/willow/habit/detail", body -> {
            String user = user(body);
            JsonObject h = store.find(user, "habit", Envelope.num(body, "habitId", 0));
            if (h == null) return Envelope.fail(404, "习惯不存在");
            // 打过卡的日子（去重、升序）算出累计天数、当前连续天数（截至今天或昨天）与最长连续天数
            TreeSet<LocalDate> days = new TreeSet<>();
            for (JsonObject s : signs(user, h)) days.add(LocalDate.parse(s.get("day").getAsString()));
            int max = 0, run = 0;
            LocalDate prev = null;
            for (LocalDate d : days) {
                run = prev != null && prev.plusDays(1).equals(d) ? run + 1 : 1;
                max = Math.max(max, run);
                prev = d;
            }
            LocalDate today = LocalDate.now();
            int current = prev != null && (prev.equals(today) || prev.equals(today.minusDays(1))) ? run : 0;
            JsonObject d = new JsonObject();
            d.addProperty("habitId", h.get("id").getAsInt());
            d.addProperty("habitName", h.get("habitName").getAsString());
            d.addProperty("habitIcon", iconUrl(h.get("iconId").getAsInt()));
            d.addProperty("signCycle", h.get("habitCycle").getAsInt() == 2 ? "每周" : "每天");
            d.addProperty("signFrequency", h.get("frequency").getAsInt() + "次");
            d.addProperty("signDays", String.valueOf(days.size()));
            d.addProperty("continuousDays", String.valueOf(current));
            d.addProperty("maxContinuousDays", String.valueOf(max));
            d.addProperty("status", h.get("status").getAsInt());
            return Envelope.ok(d);
        });
        server.route("/api/willow/habit/end", body -> {
            JsonObject h = store.find(user(body), "habit", Envelope.num(body, "habitId", 0));
            if (h == null) return Envelope.fail(404, "习惯不存在");
            h.addProperty("status", 0);
            return Envelope.ok();
        });
        server.route("/api/willow/habit/delete", body -> {
            String user = user(body);
            JsonObject h = store.find(user, "habit", Envelope.num(body, "habitId", 0));
            if (h == null) return Envelope.fail(404, "习惯不存在");
            for (JsonObject s : signs(user, h)) store.remove(user, "habit_sign", s.get("id").getAsInt());
            store.remove(user, "habit", h.get("id").getAsInt());
            return Envelope.ok();
        });
    }

    private static String user(JsonObject body) {
        return Envelope.str(body, "userId");
    }

    private JsonArray icons() {
        JsonArray list = new JsonArray();
        for (int i = 1; i <= ICONS.length; i++) {
            JsonObject icon = new JsonObject();
            icon.addProperty("id", i);
            icon.addProperty("url", iconUrl(i));
            icon.addProperty("name", ICONS[i - 1]);
            list.add(icon);
        }
        return list;
    }

    /** 图标地址在本服务上（0 = 通用图标） */
    private String iconUrl(int iconId) {
        return server.baseUrl() + "/static/habit/" + iconId + ".png";
    }

    private JsonObject brief(JsonObject h) {
        JsonObject o = new JsonObject();
        o.addProperty("habitId", h.get("id").getAsInt());
        o.addProperty("habitName", h.get("habitName").getAsString());
        o.addProperty("iconId", h.get("iconId").getAsInt());
        o.addProperty("iconUrl", iconUrl(h.get("iconId").getAsInt()));
        return o;
    }

    private List<JsonObject> signs(String user, JsonObject habit) {
        List<JsonObject> list = store.list(user, "habit_sign");
        list.removeIf(s -> s.get("habitId").getAsInt() != habit.get("id").getAsInt());
        return list;
    }

    private int signsOn(String user, JsonObject habit, String day) {
        return (int) signs(user, habit).stream().filter(s -> s.get("day").getAsString().equals(day)).count();
    }
}
