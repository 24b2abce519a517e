// Backend replacement for the willow app's server (tests and the start run it in-process): its data,
// kept in memory — users, the latest app version, recorded user actions and per-user records.
package com.vellelin.snail.willow.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {

    public static class User {
        public final String id;
        public String uid;
        public String nickName;
        public String portrait = "";
        public String signature = "";
        public String phoneNum;
        public int status;
        public int isVip;
        public String vipEndTime = "";

        User(String id) {
            this.id = id;
        }

        /** 与 app 的 UserModel 同形（id/userId 为数字，其余为字符串） */
        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("id", Long.parseLong(id));
            o.addProperty("userId", Long.parseLong(id));
            o.addProperty("uid", uid);
            o.addProperty("nickName", nickName);
            o.addProperty("portrait", portrait);
            o.addProperty("signature", signature);
            o.addProperty("phoneNum", phoneNum);
            o.addProperty("status", status);
            o.addProperty("isVip", isVip);
            o.addProperty("vipEndTime", vipEndTime);
            return o;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private int nextUserId = 1;
    private int versionCode = 1902;
    private String versionName = "1.9.2";
    private String versionDesc = "当前已是最新版本";
    private final List<JsonObject> userActions = new ArrayList<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final Map<String, Integer> nextRecordId = new HashMap<>();

    // ---- 用户 ----

    public synchronized User addUser(String nickName, String phone) {
        User u = new User(String.valueOf(nextUserId++));
        u.uid = String.valueOf(100000 + Integer.parseInt(u.id));
        u.nickName = nickName;
        u.phoneNum = phone;
        users.put(u.id, u);
        return u;
    }

    public synchronized User user(String id) {
        return id == null ? null : users.get(id);
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phoneNum != null && u.phoneNum.equals(phone)) return u;
        }
        return null;
    }

    /** 当前用户信息的 JSON 快照，未知用户为 null */
    public synchronized JsonObject userJson(String id) {
        User u = user(id);
        return u == null ? null : u.toJson();
    }

    public synchronized void setVip(String userId, boolean vip) {
        User u = users.get(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        u.isVip = vip ? 1 : 0;
        u.vipEndTime = vip ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000)) : "";
    }

    // ---- 版本 ----

    public synchronized void setLatestVersion(int code, String name, String desc) {
        versionCode = code;
        versionName = name;
        versionDesc = desc;
    }

    /** 与 app 的 VersionInfo 同形 */
    public synchronized JsonObject versionJson() {
        JsonObject o = new JsonObject();
        o.addProperty("versionCode", versionCode);
        o.addProperty("storeVersion", versionName);
        o.addProperty("content", versionDesc);
        return o;
    }

    // ---- 用户行为统计 ----

    public synchronized void addUserAction(JsonObject action) {
        userActions.add(action);
    }

    public synchronized List<JsonObject> userActions() {
        return new ArrayList<>(userActions);
    }

    // ---- 每个用户每类数据的记录（id 按类递增） ----

    public synchronized JsonObject add(String userId, String kind, JsonObject rec) {
        int id = nextRecordId.merge(kind, 1, Integer::sum);
        rec.addProperty("id", id);
        records.computeIfAbsent(userId + "/" + kind, k -> new ArrayList<>()).add(rec);
        return rec;
    }

    public synchronized List<JsonObject> list(String userId, String kind) {
        return new ArrayList<>(records.getOrDefault(userId + "/" + kind, new ArrayList<>()));
    }

    public synchronized JsonObject find(String userId, String kind, int id) {
        for (JsonObject rec : records.getOrDefault(userId + "/" + kind, new ArrayList<>())) {
            if (rec.get("id").getAsInt() == id) return rec;
        }
        return null;
    }

    public synchronized boolean remove(String userId, String kind, int id) {
        List<JsonObject> list = records.get(userId + "/" + kind);
        return list != null && list.removeIf(rec -> rec.get("id").getAsInt() == id);
    }

    // ---- 账号：短信验证码、微信授权、注销 ----

    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> wxAuthCodes = new HashMap<>();
    private final Map<String, String> wxUsers = new HashMap<>();
    private final Random random = new Random();

    /** “发短信”：为手机号生成 6 位验证码并记下（测试从这里读，就像人读短信） */
    public synchronized String issueSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** 验证码对上时用掉它（一次有效） */
    public synchronized boolean useSmsCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    /** 微信一侧：为名为 wxNickName 的微信账号授权，得到一次性的授权 code */
    public synchronized String issueWxAuthCode(String wxNickName) {
        String code = "wxcode-" + Long.toHexString(random.nextLong());
        wxAuthCodes.put(code, wxNickName);
        return code;
    }

    /** 用授权 code 登录：已关联的微信账号返回其用户，新账号注册新用户；code 无效为 null */
    public synchronized User signInWx(String authCode) {
        String wxNickName = authCode == null ? null : wxAuthCodes.remove(authCode);
        if (wxNickName == null) return null;
        User u = user(wxUsers.get(wxNickName));
        if (u == null) {
            u = addUser(wxNickName, "");
            wxUsers.put(wxNickName, u.id);
        }
        return u;
    }

    /** 注销：删掉用户和他的全部记录 */
    public synchronized boolean removeUser(String id) {
        if (id == null || users.remove(id) == null) return false;
        records.keySet().removeIf(k -> k.startsWith(id + "/"));
        wxUsers.values().removeIf(id::equals);
        return true;
    }
}
