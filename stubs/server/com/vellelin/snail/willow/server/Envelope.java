// Backend replacement for the willow app's server (tests and the start run it in-process): the
// response envelope {code, msg, data, totalPage, totalCount} and readers for request params.
package com.vellelin.snail.willow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

public final class Envelope {

    private Envelope() {
    }

    public static JsonObject of(int code, String msg, JsonElement data, int totalPage, int totalCount) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("totalPage", totalPage);
        o.addProperty("totalCount", totalCount);
        return o;
    }

    public static JsonObject ok(JsonElement data) {
        return of(200, "success", data, 0, 0);
    }

    public static JsonObject ok() {
        return ok(null);
    }

    public static JsonObject fail(int code, String msg) {
        return of(code, msg, null, 0, 0);
    }

    /** 0 基的分页：data 为第 pageIndex 页，totalPage = ceil(total/pageSize) */
    public static JsonObject page(List<? extends JsonElement> list, int pageIndex, int pageSize) {
        int total = list.size();
        int size = pageSize > 0 ? pageSize : Math.max(total, 1);
        JsonArray items = new JsonArray();
        for (int i = pageIndex * size; i >= 0 && i < Math.min(total, (pageIndex + 1) * size); i++) {
            items.add(list.get(i));
        }
        return of(200, "success", items, (total + size - 1) / size, total);
    }

    /** 参数可能是字符串也可能是数字（userId 是 "12"，其他 id 是 12） */
    public static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            if (d == Math.rint(d)) return String.valueOf((long) d);
        }
        return e.getAsString();
    }

    public static int num(JsonObject body, String key, int def) {
        String s = str(body, key);
        return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
    }
}
