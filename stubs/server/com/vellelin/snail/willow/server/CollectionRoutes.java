// Backend replacement for the willow app's server (tests and the start run it in-process): the diary
// book (collection) paths — per-user books with an optional 6-digit lock, password reset by SMS code.
package com.vellelin.snail.willow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CollectionRoutes {

    static final String KIND = "collection";
    /** 日记本密码重置验证码：{colId, phone, code}，测试从这里读，如同读短信 */
    public static final String CODE_KIND = "collectionPwdCode";

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    public CollectionRoutes(Store store) {
        this.store = store;
    }

    public void register(WillowServer server) {
        // 日记本列表（创建顺序）
        server.route("/api/willow/collection/list", body -> {
            JsonArray list = new JsonArray();
            store.list(Envelope.str(body, "userId"), KIND).forEach(list::add);
            return Envelope.ok(list);
        });
        // 创建：非会员最多两个
        server.route("/api/willow/collection/create", body -> {
            String userId = Envelope.str(body, "userId");
            Store.User user = store.user(userId);
            if (user == null) return Envelope.fail(404, "用户不存在");
            String name = Envelope.str(body, "colName");
            if (name == null || name.trim().isEmpty()) return Envelope.fail(400, "日记名称是必须的哦！");
            if (user.isVip != 1 && store.list(userId, KIND).size() >= 2) {
                return Envelope.fail(1002, "非会员最多创建两个日记本！");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("collecName", name.trim());
            rec.addProperty("cover", nullToEmpty(Envelope.str(body, "cover")));
            rec.addProperty("dt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            setLock(rec, Envelope.num(body, "isLock", 0), Envelope.str(body, "password"));
            return Envelope.ok(store.add(userId, KIND, rec));
        });
        // 详情：CollectionDetailModel 的形状，带日记数
        server.route("/api/willow/collection/detail", body -> {
            String userId = Envelope.str(body, "userId");
            int colId = Envelope.num(body, "colId", 0);
            JsonObject rec = store.find(userId, KIND, colId);
            if (rec == null) return Envelope.fail(404, "日记本不存在");
            JsonObject o = new JsonObject();
            o.addProperty("collectionId", colId);
            o.add("name", rec.get("collecName"));
            o.add("cover", rec.get("cover"));
            o.add("dt", rec.get("dt"));
            o.add("isLock", rec.get("isLock"));
            o.add("pwd", rec.get("pwd"));
            o.add("realPwd", rec.get("realPwd"));
            o.addProperty("diaryCount", diariesOf(userId, colId).stream().filter(d -> Envelope.num(d, "status", 1) == 1).count());
            return Envelope.ok(o);
        });
        // 修改名称、封面、锁；解锁即清除密码
        server.route("/api/willow/collection/update", body -> {
            String userId = Envelope.str(body, "userId");
            JsonObject rec = store.find(userId, KIND, Envelope.num(body, "colId", 0));
            if (rec == null) return Envelope.fail(404, "日记本不存在");
            String name = Envelope.str(body, "colName");
            if (name == null || name.trim().isEmpty()) return Envelope.fail(400, "日记名称是必须的哦！");
            synchronized (store) {
                rec.addProperty("collecName", name.trim());
                String cover = Envelope.str(body, "cover");
                if (cover != null) rec.addProperty("cover", cover);
                String password = Envelope.str(body, "password");
                int isLock = Envelope.num(body, "isLock", 0);
                if (isLock == 1 && (password == null || password.isEmpty())) {
                    password = rec.get("realPwd").getAsString();
                }
                setLock(rec, isLock, password);
            }
            return Envelope.ok();
        });
        // 删除日记本及其日记
        server.route("/api/willow/collection/del/one", body -> {
            String userId = Envelope.str(body, "userId");
            int colId = Envelope.num(body, "colId", 0);
            if (!store.remove(userId, KIND, colId)) return Envelope.fail(404, "日记本不存在");
            for (JsonObject diary : diariesOf(userId, colId)) {
                store.remove(userId, "diary", diary.get("id").getAsInt());
            }
            return Envelope.ok();
        });
        // 重置密码的验证码：手机号须为当前绑定的
        server.route("/api/willow/collection/pwd/code", body -> {
            String userId = Envelope.str(body, "userId");
            Store.User user = store.user(userId);
            String phone = Envelope.str(body, "phone");
            int colId = Envelope.num(body, "colId", 0);
            if (user == null || phone == null || !phone.equals(user.phoneNum)) {
                return Envelope.fail(1003, "请使用当前绑定的手机号！");
            }
            if (store.find(userId, KIND, colId) == null) return Envelope.fail(404, "日记本不存在");
            JsonObject code = new JsonObject();
            code.addProperty("colId", colId);
            code.addProperty("phone", phone);
            code.addProperty("code", String.format("%06d", random.nextInt(1_000_000)));
            store.add(userId, CODE_KIND, code);
            return Envelope.ok();
        });
        // 凭验证码设置新密码（日记本保持加锁）
        server.route("/api/willow/collection/pwd/reset", body -> {
            String userId = Envelope.str(body, "userId");
            int colId = Envelope.num(body, "colId", 0);
            JsonObject rec = store.find(userId, KIND, colId);
            if (rec == null) return Envelope.fail(404, "日记本不存在");
            JsonObject sent = null;
            for (JsonObject c : store.list(userId, CODE_KIND)) {
                if (c.get("colId").getAsInt() == colId && c.get("phone").getAsString().equals(Envelope.str(body, "phone"))) {
                    sent = c;
                }
            }
            if (sent == null || !sent.get("code").getAsString().equals(Envelope.str(body, "verifyCode"))) {
                return Envelope.fail(1004, "验证码错误");
            }
            String password = Envelope.str(body, "password");
            if (password == null || !password.matches("\\d{6}")) return Envelope.fail(400, "密码必须为6位数字！");
            synchronized (store) {
                setLock(rec, 1, password);
            }
            store.remove(userId, CODE_KIND, sent.get("id").getAsInt());
            return Envelope.ok();
        });
    }

    private ArrayList<JsonObject> diariesOf(String userId, int colId) {
        ArrayList<JsonObject> out = new ArrayList<>();
        for (JsonObject d : store.list(userId, "diary")) {
            if (Envelope.num(d, "collectionId", 0) == colId) out.add(d);
        }
        return out;
    }

    /** 加锁存 pwd = md5(密码) 小写十六进制（app 本地比对）与 realPwd = 原密码（编辑页回显）；解锁清空 */
    private static void setLock(JsonObject rec, int isLock, String password) {
        boolean locked = isLock == 1 && password != null && !password.isEmpty();
        rec.addProperty("isLock", locked ? 1 : 0);
        rec.addProperty("pwd", locked ? md5(password) : "");
        rec.addProperty("realPwd", locked ? password : "");
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
