// Backend replacement for the willow app's server (tests and the start run it in-process): what is
// computed from a user's live diaries (DiaryRoutes' kind "diary", status 1) — the gallery of the <img>
// and <video> tags in their HTML (media id = diaryId * 1000 + the tag's place among that type's tags),
// removing one from its diary, exports of a book's diaries for a date range (kind "export"; each export's
// document is served as JSON at its url) and the yearly writing report.
package com.vellelin.snail.willow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GalleryRoutes {

    public static final String EXPORT = "export";
    static final int IMAGE = 1;
    static final int VIDEO = 2;
    private static final Pattern IMG = Pattern.compile("<img\\b[^>]*>(<br>)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern VIDEO_TAG = Pattern.compile("<video\\b[^>]*>(.*?</video>)?(<br>)?",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private final Store store;
    private WillowServer server;

    public GalleryRoutes(Store store) {
        this.store = store;
    }

    public void register(WillowServer server) {
        this.server = server;
        // 图库：mediaType 1 图片、2 视频，按日记日期新的在前分页
        server.route("/api/willow/diary/gallery", body -> {
            int type = Envelope.num(body, "mediaType", IMAGE);
            if (type != IMAGE && type != VIDEO) return Envelope.fail(400, "媒体类型错误");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject d : live(Envelope.str(body, "userId"))) {
                int place = 0;
                for (Matcher m = tags(type).matcher(d.get("content").getAsString()); m.find(); ) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", d.get("id").getAsInt() * 1000 + ++place);
                    o.addProperty("diaryId", d.get("id").getAsInt());
                    o.addProperty("url", attr(m.group(), "src"));
                    o.addProperty("cover", attr(m.group(), "poster"));
                    o.addProperty("title", d.get("title").getAsString());
                    o.addProperty("day", d.get("dt").getAsString());
                    o.addProperty("week", WEEK[LocalDate.parse(d.get("dt").getAsString()).getDayOfWeek().getValue() - 1]);
                    items.add(o);
                }
            }
            return Envelope.page(items, Envelope.num(body, "pageIndex", 0), Envelope.num(body, "pageSize", 15));
        });
        // 从日记正文里去掉这张图片/这段视频
        server.route("/api/willow/diary/gallery/del", body -> {
            int diaryId = Envelope.num(body, "diaryId", 0);
            int mediaId = Envelope.num(body, "mediaId", 0);
            synchronized (store) {
                JsonObject d = store.find(Envelope.str(body, "userId"), DiaryRoutes.DIARY, diaryId);
                if (d == null || d.get("status").getAsInt() != 1) return Envelope.fail(404, "日记不存在");
                String html = d.get("content").getAsString();
                Matcher m = tags(Envelope.num(body, "mediaType", IMAGE)).matcher(html);
                for (int place = 1; m.find(); place++) {
                    if (diaryId * 1000 + place == mediaId) {
                        d.addProperty("content", html.substring(0, m.start()) + html.substring(m.end()));
                        return Envelope.ok();
                    }
                }
                return Envelope.fail(404, "图片或视频不存在");
            }
        });
        // 导出一个日记本在一段日期内（不超过一年）的日记
        server.route("/api/willow/diary/export", body -> {
            String userId = Envelope.str(body, "userId");
            if (store.user(userId) == null) return Envelope.fail(404, "用户不存在");
            int collectionId = Envelope.num(body, "collectionId", 0);
            JsonObject book = store.find(userId, CollectionRoutes.KIND, collectionId);
            if (book == null) return Envelope.fail(404, "日记本不存在");
            LocalDate start;
            LocalDate end;
            try {
                start = LocalDate.parse(Envelope.str(body, "startDt"));
                end = LocalDate.parse(Envelope.str(body, "endDt"));
            } catch (DateTimeParseException | NullPointerException e) {
                return Envelope.fail(400, "日期格式错误");
            }
            if (start.isAfter(end)) return Envelope.fail(400, "开始时间超过了结束时间");
            if (ChronoUnit.DAYS.between(start, end) >= 366) return Envelope.fail(400, "导出间隔不可以超过一年");
            JsonArray diaries = new JsonArray();
            List<JsonObject> all = live(userId);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject d = all.get(i);
                LocalDate dt = LocalDate.parse(d.get("dt").getAsString());
                if (d.get("collectionId").getAsInt() == collectionId && !dt.isBefore(start) && !dt.isAfter(end)) {
                    JsonObject e = new JsonObject();
                    for (String key : new String[]{"dt", "weather", "mood", "title", "content"}) e.add(key, d.get(key));
                    diaries.add(e);
                }
            }
            if (diaries.size() == 0) return Envelope.fail(404, "所选时间内没有日记");
            JsonObject rec = new JsonObject();
            rec.addProperty("name", book.get("collecName").getAsString() + "（" + start + "至" + end + "）");
            rec.addProperty("dt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            store.add(userId, EXPORT, rec);
            String path = "/willow-export/" + userId + "/" + rec.get("id").getAsInt();
            rec.addProperty("url", server.baseUrl() + path);
            JsonObject doc = rec.deepCopy();
            doc.add("diaries", diaries);
            server.route(path, any -> Envelope.ok(doc));
            return Envelope.ok(rec);
        });
        // 导出记录，新的在前
        server.route("/api/willow/diary/export/history", body -> {
            List<JsonObject> list = store.list(Envelope.str(body, "userId"), EXPORT);
            JsonArray out = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) out.add(list.get(i));
            return Envelope.ok(out);
        });
        // 小记报告：累计与按年的日记篇数、字数、图片数、视频数；陪伴天数从第一篇日记的日期算到今天
        server.route("/api/willow/data/user/summary", body -> {
            String userId = Envelope.str(body, "userId");
            if (store.user(userId) == null) return Envelope.fail(404, "用户不存在");
            List<JsonObject> diaries = live(userId);
            Map<Integer, long[]> years = new TreeMap<>(Comparator.reverseOrder());
            long[] total = new long[4];
            for (JsonObject d : diaries) {
                String html = d.get("content").getAsString();
                long[] counts = {1, text(html).length(), count(IMG, html), count(VIDEO_TAG, html)};
                long[] year = years.computeIfAbsent(Integer.parseInt(d.get("dt").getAsString().substring(0, 4)), y -> new long[4]);
                for (int i = 0; i < 4; i++) {
                    year[i] += counts[i];
                    total[i] += counts[i];
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("onlineDays", diaries.isEmpty() ? 0 : ChronoUnit.DAYS.between(
                    LocalDate.parse(diaries.get(diaries.size() - 1).get("dt").getAsString()), LocalDate.now()) + 1);
            o.addProperty("totalDiaryNum", total[0]);
            o.addProperty("totalTextNum", total[1]);
            o.addProperty("totalImageNum", total[2]);
            o.addProperty("totalVideoNum", total[3]);
            JsonArray list = new JsonArray();
            years.forEach((y, c) -> {
                JsonObject e = new JsonObject();
                e.addProperty("year", y);
                e.addProperty("diaryNum", c[0]);
                e.addProperty("textNum", c[1]);
                e.addProperty("imageNum", c[2]);
                e.addProperty("videoNum", c[3]);
                list.add(e);
            });
            o.add("list", list);
            return Envelope.ok(o);
        });
    }

    /** 该用户所有日记本里未删除的日记，日期新的在前（同日后写的在前） */
    private List<JsonObject> live(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : store.list(userId, DiaryRoutes.DIARY)) {
            if (d.get("status").getAsInt() == 1) out.add(d.deepCopy());
        }
        out.sort(Comparator.comparing((JsonObject d) -> d.get("dt").getAsString())
                .thenComparingInt(d -> d.get("id").getAsInt()).reversed());
        return out;
    }

    private static Pattern tags(int mediaType) {
        return mediaType == VIDEO ? VIDEO_TAG : IMG;
    }

    private static int count(Pattern tag, String html) {
        int n = 0;
        for (Matcher m = tag.matcher(html); m.find(); ) n++;
        return n;
    }

    /** 标签里某个属性的值（&amp; 还原），没有为 "" */
    private static String attr(String tag, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? m.group(1).replace("&amp;", "&") : "";
    }

    /** 正文的字：去掉标签和空白（与 app 的 RichEditorUtil.returnOnlyText 同样计数） */
    private static String text(String html) {
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&").replaceAll("[\\s\\u00A0]+", "");
    }
}
