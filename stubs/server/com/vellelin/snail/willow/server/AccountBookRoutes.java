// Backend replacement for the willow app's server (tests and the start run it in-process): the account book —
// income and expense records stored, edited, deleted, listed by month grouped by day, and the month's totals and
// per-category statistics summed from the stored records.
package com.vellelin.snail.willow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountBookRoutes {

    private final Store store;

    public AccountBookRoutes(Store store) {
        this.store = store;
    }

    public void register(WillowServer server) {
        server.route("/api/account/book/add", body -> {
            JsonObject rec = new JsonObject();
            String error = fill(rec, body);
            if (error != null) return Envelope.fail(400, error);
            store.add(user(body), "account", rec);
            return Envelope.ok();
        });
        server.route("/api/account/book/edit", body -> {
            JsonObject rec = store.find(user(body), "account", Envelope.num(body, "abId", 0));
            if (rec == null) return Envelope.fail(404, "账目不存在");
            JsonObject changed = rec.deepCopy();
            String error = fill(changed, body);
            if (error != null) return Envelope.fail(400, error);
            for (String key : changed.keySet()) rec.add(key, changed.get(key));
            return Envelope.ok();
        });
        server.route("/api/account/book/del", body ->
                store.remove(user(body), "account", Envelope.num(body, "abId", 0))
                        ? Envelope.ok() : Envelope.fail(404, "账目不存在"));
        // 当月账目按天分组（新的在前）：每天先一行表头，再是当天各条
        server.route("/api/account/book/list", body -> {
            List<JsonObject> recs = month(body);
            recs.sort(Comparator.<JsonObject, String>comparing(r -> r.get("dt").getAsString())
                    .thenComparing(r -> r.get("id").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            String day = null;
            for (JsonObject r : recs) {
                if (!r.get("dt").getAsString().equals(day)) {
                    day = r.get("dt").getAsString();
                    JsonObject head = new JsonObject();
                    head.addProperty("dt", day);
                    list.add(row(true, head));
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", r.get("id").getAsInt());
                item.addProperty("dt", day);
                item.addProperty("icon", r.get("cateId").getAsInt());
                item.addProperty("recordType", r.get("recordType").getAsInt());
                item.addProperty("value", r.get("amount").getAsString());
                item.addProperty("label", r.get("cateName").getAsString());
                item.addProperty("remark", r.get("remark").getAsString());
                list.add(row(false, item));
            }
            return Envelope.ok(list);
        });
        server.route("/api/account/book/total", body -> {
            BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO};
            for (JsonObject r : month(body)) {
                int type = r.get("recordType").getAsInt();
                sums[type - 1] = sums[type - 1].add(r.get("amount").getAsBigDecimal());
            }
            JsonArray list = new JsonArray();
            for (int type = 1; type <= 2; type++) {
                JsonObject o = new JsonObject();
                o.addProperty("recordType", type);
                o.addProperty("value", sums[type - 1].setScale(2, RoundingMode.HALF_UP).toPlainString());
                list.add(o);
            }
            return Envelope.ok(list);
        });
        // 当月某类（收入/支出）按分类求和，占比为 0-100 的百分数，金额大的在前
        server.route("/api/account/book/stat", body -> {
            int type = Envelope.num(body, "recordType", 0);
            Map<Integer, BigDecimal> perCate = new LinkedHashMap<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject r : month(body)) {
                if (r.get("recordType").getAsInt() != type) continue;
                BigDecimal amount = r.get("amount").getAsBigDecimal();
                perCate.merge(r.get("cateId").getAsInt(), amount, BigDecimal::add);
                total = total.add(amount);
            }
            List<Map.Entry<Integer, BigDecimal>> entries = new ArrayList<>(perCate.entrySet());
            entries.sort(Map.Entry.<Integer, BigDecimal>comparingByValue().reversed());
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, BigDecimal> e : entries) {
                JsonObject o = new JsonObject();
                o.addProperty("cateId", e.getKey());
                o.addProperty("amount", e.getValue().setScale(2, RoundingMode.HALF_UP).toPlainString());
                o.addProperty("ratio", e.getValue().multiply(BigDecimal.valueOf(100))
                        .divide(total, 2, RoundingMode.HALF_UP).toPlainString());
                list.add(o);
            }
            return Envelope.ok(list);
        });
    }

    private static String user(JsonObject body) {
        return Envelope.str(body, "userId");
    }

    /** 校验并写入一条账目，出错时返回给用户看的提示 */
    private static String fill(JsonObject rec, JsonObject body) {
        int type = Envelope.num(body, "recordType", 0);
        if (type != 1 && type != 2) return "记账类型有误";
        BigDecimal amount;
        try {
            amount = new BigDecimal(String.valueOf(Envelope.str(body, "amount")).trim());
        } catch (NumberFormatException e) {
            return "请填写金额";
        }
        if (amount.signum() <= 0) return "金额需大于0";
        String dt = Envelope.str(body, "dt");
        try {
            LocalDate.parse(String.valueOf(dt), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (Exception e) {
            return "日期有误";
        }
        String remark = Envelope.str(body, "remark");
        rec.addProperty("recordType", type);
        rec.addProperty("cateId", Envelope.num(body, "cateId", 0));
        rec.addProperty("cateName", String.valueOf(Envelope.str(body, "cateName")));
        rec.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        rec.addProperty("remark", remark == null ? "" : remark);
        rec.addProperty("dt", dt);
        return null;
    }

    private List<JsonObject> month(JsonObject body) {
        String dataTime = String.valueOf(Envelope.str(body, "dataTime"));
        List<JsonObject> recs = store.list(user(body), "account");
        recs.removeIf(r -> !r.get("dt").getAsString().startsWith(dataTime));
        return recs;
    }

    private static JsonObject row(boolean header, JsonObject object) {
        JsonObject o = new JsonObject();
        o.addProperty("header", header);
        o.add("object", object);
        return o;
    }
}
