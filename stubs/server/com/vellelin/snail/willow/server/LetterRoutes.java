// Backend replacement for the willow app's server (tests and the start run it in-process): time
// letters — letters to one's future self (per user) and letters to pen-friends, which are shared
// between sender and receiver and collected by a fetch code.
package com.vellelin.snail.willow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LetterRoutes {

    private static final String SELF = "selfLetter";
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    // 信友信件：寄信人与收信人共用一份（senderId / receiverId）
    private final List<JsonObject> friendLetters = new ArrayList<>();
    private int nextFriendId = 1;

    public LetterRoutes(Store store) {
        this.store = store;
    }

    public void register(WillowServer server) {
        // ---- 写给未来的自己 ----
        server.route("/api/time/letter/self/list", body -> {
            String uid = user(body);
            if (uid == null) return Envelope.fail(401, "请先登录");
            String today = today();
            List<JsonObject> letters = store.list(uid, SELF);
            JsonArray data = new JsonArray();
            for (int i = letters.size() - 1; i >= 0; i--) {
                JsonObject l = letters.get(i).deepCopy();
                l.addProperty("ready", l.get("openDay").getAsString().compareTo(today) <= 0);
                data.add(l);
            }
            return Envelope.ok(data);
        });
        server.route("/api/time/letter/self/save", body -> {
            String uid = user(body);
            if (uid == null) return Envelope.fail(401, "请先登录");
            String letter = Envelope.str(body, "letter");
            String openDay = Envelope.str(body, "openDay");
            if (letter == null || letter.trim().isEmpty()) return Envelope.fail(400, "信件内容不能为空");
            if (!isDay(openDay)) return Envelope.fail(400, "请选择信件接收日期");
            if (openDay.compareTo(today()) < 0) return Envelope.fail(400, "开启日期不能早于今天");
            JsonObject rec = new JsonObject();
            rec.addProperty("letter", letter);
            rec.addProperty("openDay", openDay);
            rec.addProperty("sendDay", today());
            return Envelope.ok(store.add(uid, SELF, rec));
        });
        server.route("/api/time/letter/self/del", body -> {
            String uid = user(body);
            if (uid == null) return Envelope.fail(401, "请先登录");
            return store.remove(uid, SELF, Envelope.num(body, "letterId", -1))
                    ? Envelope.ok() : Envelope.fail(404, "信件不存在");
        });

        // ---- 写给信友 ----
        server.route("/api/willow/time/letter/send/start", body -> {
            String uid = user(body);
            if (uid == null) return Envelope.fail(401, "请先登录");
            String content = Envelope.str(body, "letterContent");
            if (content == null || content.trim().isEmpty()) return Envelope.fail(400, "信件内容不能为空");
            return Envelope.ok(newFriendLetter(uid, null, 1, 0, content,
                    Envelope.str(body, "sender"), Envelope.str(body, "receiver")));
        });
        server.route("/api/willow/time/letter/fetch", body -> {
            String uid = user(body);
            if (uid == null) return Envelope.fail(401, "请先登录");
            String code = Envelope.str(body, "fetchCode");
            synchronized (this) {
                JsonObject l = byCode(code == null ? "" : code.trim().toUpperCase());
                if (l == null) return Envelope.fail(404, "取信码不存在，请核对后再试");
                if (uid.equals(l.get("senderId").getAsString())) return Envelope.fail(400, "不能取自己寄出的信");
                if (l.has("receiverId")) {
                    return uid.equals(l.get("receiverId").getAsString())
                            ? Envelope.fail(400, "这封信已在你的收信箱") : Envelope.fail(400, "这封信已被取走");
                }
                l.addProperty("receiverId", uid);
                return Envelope.ok();
            }
        });
        server.route("/api/willow/time/letter/open", body -> {
            String uid = user(body);
            synchronized (this) {
                JsonObject l = byId(Envelope.num(body, "letterId", -1));
                if (l == null || uid == null || !isReceiver(l, uid)) return Envelope.fail(404, "信件不存在");
                l.addProperty("isOpen", 1);
                return Envelope.ok();
            }
        });
        server.route("/api/willow/time/letter/reply", body -> {
            String uid = user(body);
            if (uid == null) return Envelope.fail(401, "请先登录");
            String content = Envelope.str(body, "letterContent");
            if (content == null || content.trim().isEmpty()) return Envelope.fail(400, "信件内容不能为空");
            JsonObject original;
            synchronized (this) {
                original = byId(Envelope.num(body, "replyId", -1));
                if (original == null || !isReceiver(original, uid)) return Envelope.fail(404, "原信件不存在");
            }
            // 回信：由回信人寄给原寄信人，署名对调
            return Envelope.ok(newFriendLetter(uid, original.get("senderId").getAsString(), 2,
                    original.get("id").getAsInt(), content,
                    original.get("receiverName").getAsString(), original.get("senderName").getAsString()));
        });
        server.route("/api/willow/time/letter/send/list", body -> friendPage(body, 1));
        server.route("/api/willow/time/letter/receive/list", body -> friendPage(body, 2));
        server.route("/api/willow/time/letter/del", body -> {
            String uid = user(body);
            int id = Envelope.num(body, "letterId", -1);
            synchronized (this) {
                // 寄信人或收信人删除后，双方都看不到
                boolean removed = uid != null && friendLetters.removeIf(l -> l.get("id").getAsInt() == id
                        && (uid.equals(l.get("senderId").getAsString()) || isReceiver(l, uid)));
                return removed ? Envelope.ok() : Envelope.fail(404, "信件不存在");
            }
        });
    }

    private synchronized JsonObject newFriendLetter(String from, String to, int type, int replyId, String content,
                                                    String senderName, String receiverName) {
        JsonObject l = new JsonObject();
        l.addProperty("id", nextFriendId++);
        l.addProperty("fetchCode", newCode());
        l.addProperty("senderId", from);
        if (to != null) l.addProperty("receiverId", to);
        l.addProperty("letterType", type);
        l.addProperty("replyId", replyId);
        l.addProperty("senderName", senderName == null ? "" : senderName);
        l.addProperty("receiverName", receiverName == null ? "" : receiverName);
        l.addProperty("isOpen", 0);
        l.addProperty("sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        l.addProperty("letterContent", content);
        friendLetters.add(l);
        return l;
    }

    /** 寄出的信（letterSource 1）或收到的信（letterSource 2），新信在前，分页 */
    private JsonObject friendPage(JsonObject body, int source) {
        String uid = user(body);
        if (uid == null) return Envelope.fail(401, "请先登录");
        List<JsonObject> mine = new ArrayList<>();
        synchronized (this) {
            for (int i = friendLetters.size() - 1; i >= 0; i--) {
                JsonObject l = friendLetters.get(i);
                boolean match = source == 1 ? uid.equals(l.get("senderId").getAsString()) : isReceiver(l, uid);
                if (!match) continue;
                JsonObject out = l.deepCopy();
                out.remove("senderId");
                out.remove("receiverId");
                out.addProperty("letterSource", source);
                mine.add(out);
            }
        }
        return Envelope.page(mine, Envelope.num(body, "pageIndex", 0), Envelope.num(body, "pageSize", 30));
    }

    private String newCode() {
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            if (byCode(sb.toString()) == null) return sb.toString();
        }
    }

    private JsonObject byCode(String code) {
        for (JsonObject l : friendLetters) {
            if (l.get("letterType").getAsInt() == 1 && l.get("fetchCode").getAsString().equals(code)) return l;
        }
        return null;
    }

    private JsonObject byId(int id) {
        for (JsonObject l : friendLetters) {
            if (l.get("id").getAsInt() == id) return l;
        }
        return null;
    }

    private static boolean isReceiver(JsonObject l, String uid) {
        return l.has("receiverId") && uid.equals(l.get("receiverId").getAsString());
    }

    /** 已注册用户的 id；游客（-999）或未知用户为 null */
    private String user(JsonObject body) {
        String uid = Envelope.str(body, "userId");
        return store.user(uid) == null ? null : uid;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static boolean isDay(String s) {
        if (s == null || !s.matches("\\d{4}-\\d{2}-\\d{2}")) return false;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            f.parse(s);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
