// Stand-in for the app's own server: news, videos, audios, channels, subjects, banners, hourly
// recommend groups and their menu, share content, ads, app version and tokens, all computed from
// the data file (plus comment/like counts from the in-memory state).
package com.eltetor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.eltetor.stub.StubServer.*;

final class NewsRoutes {
    private NewsRoutes() {
    }

    static void register(StubServer s) {
        s.on("/app/news/channel", r -> ok(obj("channel", s.dat("newsChannels"))));
        s.on("/app/video/channel", r -> ok(obj("channel", s.dat("videoChannels"))));
        s.on("/app/search/v", r -> search(s, r));
        s.on("/app/subjects/bannerimg", r -> banners(s, r));
        s.on("/app/subjects/videoBanner", r -> banners(s, r));
        s.on("/app/subjects/info", r -> subject(s, r));
        s.on("/app/subjects/infoVideo", r -> subject(s, r));
        s.on("/app/news/info", r -> {
            JsonObject n = first(s.dat("news"), "id", r.need("id"));
            if (n == null) throw new Fail("1", "新闻不存在");
            return ok(obj("id", s(n, "id"), "title", s(n, "title"), "likes", likes(s, s(n, "id")), "like", liked(s, r.p("uid"), s(n, "id"))));
        });
        s.on("/app/video/info", r -> {
            JsonObject v = first(s.dat("videos"), "id", r.need("id"));
            if (v == null) throw new Fail("1", "视频不存在");
            return ok(obj("id", s(v, "id"), "title", s(v, "title"), "description", s(v, "description"), "url", s(v, "url"),
                    "pic", s(v, "pic"), "label", s(v, "label"), "likes", likes(s, s(v, "id")), "like", liked(s, r.p("uid"), s(v, "id")),
                    "share", (int) d(v, "share")));
        });
        s.on("/app/search/randomsearch", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject o : feed(s, null, null, r.p("ttype"))) if (!o.get("id").getAsString().equals(r.p("id"))) out.add(o);
            return ok(page(out, 0, r.i("psize", 4)));
        });
        s.on("/app/recomment/recomment", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : s.dat("topNews")) if (s.content(id.getAsString()) != null) out.add(newsOut(s, s.content(id.getAsString())));
            return ok(out);
        });
        s.on("/rem/news/hourlys/hour", r -> hourly(s, r));
        s.on("/app/news/hourlys/hour", r -> hourly(s, r));
        s.on("/app/news/hourlys/hourlys", r -> hourly(s, r));
        s.on("/app/rem/apprem", r -> menu(s));
        s.on("/app/audio/data", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : all(s.dat("audios"), o -> true)) out.add(obj("news", audio(a)));
            return ok(out);
        });
        s.on("/html/share", r -> {
            String id = r.need("id"), type = r.p("type");
            JsonObject c = s.content(id);
            if (c == null) throw new Fail("1", "内容不存在");
            String url = String.valueOf(s(s.data, "shareUrl")).replace("{type}", String.valueOf(type)).replace("{id}", id);
            String text = s(c, "description") != null ? s(c, "description") : s(c, "text") != null ? s(c, "text") : s(c, "title");
            String pic = s(c, "img") != null ? s(c, "img") : s(c, "pic");
            return ok(obj("url", url, "title", s(c, "title"), "text", text, "pic", pic));
        });
        s.on("/app/news/adinfo", r -> ok(obj("news", new JsonArray(), "ad", arr(ads(s), "detail"))));
        s.on("/app/ad/adclick", r -> {
            String id = r.need("id");
            JsonObject ad = first(arr(ads(s), "feed"), "id", id);
            if (ad == null) ad = first(arr(ads(s), "detail"), "id", id);
            if (ad == null) throw new Fail("1", "广告不存在");
            ad.addProperty("clicknum", (int) d(ad, "clicknum") + 1);
            return ok(s(ad, "clicknum"));
        });
        s.on("/app/ad/ad", r -> ok(s.data.get("splashAd")));
        s.on("/open/api/v", r -> {
            JsonObject v = s.store().getAsJsonObject("version");
            if (v == null || d(v, "versionCode") <= r.i("versionCode", 0)) return ok("已是最新版本", null);
            return ok(v);
        });
        s.on("/web/user/frame", r -> ok(s.data.get("frame")));
        s.on("/web/user/banner", r -> ok(s.dat("myBanners")));
        s.on("/web/user/message", r -> ok(obj("data", s.dat("messages"))));
        s.on("/open/api/token/get", r -> ok(obj("token", UUID.randomUUID().toString().replace("-", ""),
                "overduetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis() + 86400000L))));
        s.on("/open/api/token/qn", r -> {
            // A Qiniu upload token: accessKey:sign:urlsafe-base64(policy with scope and deadline).
            String policy = GSON.toJson(obj("scope", "stub", "deadline", System.currentTimeMillis() / 1000 + 86400));
            Base64.Encoder b = Base64.getUrlEncoder();
            // The middle part is a random UUID in URL-safe Base64, unlike Qiniu, which needs the
            // HMAC-SHA1 of the encoded policy under the secret key and rejects any other value;
            // the form-upload route here only counts the token's three parts.
            return ok("stubak:" + b.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8)) + ":"
                    + b.encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
        });
    }

    private static JsonObject ads(StubServer s) {
        if (!s.data.has("ads")) s.data.add("ads", new JsonObject());
        return s.data.getAsJsonObject("ads");
    }

    static int likes(StubServer s, String themeid) { return count(s.st("likes"), l -> themeid.equals(s(l, "themeid"))); }

    static boolean liked(StubServer s, String uid, String themeid) {
        return uid != null && count(s.st("likes"), l -> themeid.equals(s(l, "themeid")) && uid.equals(s(l, "uid"))) > 0;
    }

    /** A news or video item as the feeds send it, with its live comment count. */
    static JsonObject newsOut(StubServer s, JsonObject n) {
        JsonObject o = n.deepCopy();
        String id = s(n, "id");
        o.addProperty("comment", count(s.st("comments"), c -> id.equals(s(c, "theme"))));
        if ("video".equals(s(n, "typename"))) {
            if (!o.has("vurl")) o.addProperty("vurl", s(n, "url"));
            if (!o.has("vpic")) o.addProperty("vpic", s(n, "pic"));
        }
        return o;
    }

    /** News and videos, optionally by channel, keyword and type ("news"/"video"), newest first. */
    static List<JsonObject> feed(StubServer s, String channel, String keyword, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (String k : new String[]{"news", "videos"}) {
            l.addAll(all(s.dat(k), n -> (channel == null || channel.equals(s(n, "channelId")))
                    && (keyword == null || String.valueOf(s(n, "title")).contains(keyword))
                    && (type == null || type.equals(s(n, "typename")))));
        }
        newest(l, "createtime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : l) out.add(newsOut(s, n));
        return out;
    }

    /** An audio item carrying both the News and the AudioDialogBean names of its fields. */
    private static JsonObject audio(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("typename", "audio");
        o.addProperty("type", 3);
        o.addProperty("aimg", s(a, "img"));
        o.addProperty("atime", s(a, "time"));
        try {
            o.addProperty("createFlag", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(a, "createtime")).getTime() / 1000);
        } catch (Exception ignored) {
            o.addProperty("createFlag", 0);
        }
        return o;
    }

    private static Object search(StubServer s, Req r) {
        String ttype = r.p("ttype"), channel = r.p("channelId");
        int index = r.i("page", 0), size = r.i("psize", 10);
        List<JsonObject> items = new ArrayList<>();
        if ("audio".equals(ttype)) {
            for (JsonObject a : newest(all(s.dat("audios"), o -> true), "createtime")) items.add(audio(a));
        } else {
            items = feed(s, channel, r.p("keyword"), ttype);
        }
        JsonArray ad = new JsonArray();
        if (channel != null && index == 0) for (JsonObject a : all(arr(ads(s), "feed"), a -> channel.equals(s(a, "channelId")))) ad.add(a);
        return ok(obj("news", page(items, index, size), "ad", ad));
    }

    private static Object banners(StubServer s, Req r) {
        String ch = r.p("channelid");
        JsonArray out = new JsonArray();
        for (JsonObject b : all(s.dat("banners"), b -> ch != null && ch.equals(s(b, "channelId")))) out.add(b);
        return ok(out);
    }

    private static Object subject(StubServer s, Req r) {
        JsonObject sub = first(s.dat("subjects"), "id", r.need("id"));
        if (sub == null) throw new Fail("1", "专题不存在");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement id : arr(sub, "items")) if (s.content(id.getAsString()) != null) items.add(newsOut(s, s.content(id.getAsString())));
        return ok(entry(items, r.i("pageNum", 0), r.i("pageSize", 10)));
    }

    /** A recommend group with its item references expanded into News rows. */
    private static JsonObject group(StubServer s, JsonObject g) {
        JsonArray list = new JsonArray();
        for (JsonObject ref : all(arr(g, "items"), o -> true)) {
            String cid = s(ref, "contentId");
            JsonObject c = s.content(cid);
            if (c == null) c = first(s.dat("subjects"), "id", cid);
            if (c == null) continue;
            JsonObject n = newsOut(s, c);
            n.addProperty("type", (int) d(ref, "type"));
            n.addProperty("contentId", cid);
            list.add(n);
        }
        return obj("id", s(g, "id"), "template", g.get("template"), "hourlytime", s(g, "hourlytime"), "list", list);
    }

    /**
     * Hourly groups: type -2 (or no time) pages from the newest; 1 gives those newer than
     * hourlytimeD (closest first); 0 those older; -1 those at or before it; remid picks one series.
     */
    private static Object hourly(StubServer s, Req r) {
        String now = now(), h = r.p("hourlytimeD"), remid = r.p("remid");
        if (h != null && h.length() == 10) h += " 23:59:59";
        List<JsonObject> groups = newest(all(s.dat("hourly"), g -> String.valueOf(s(g, "hourlytime")).compareTo(now) <= 0), "hourlytime");
        int size = r.i("pageSize", 10), type = r.i("type", -2);
        List<JsonObject> pick = new ArrayList<>();
        int index = 0;
        if (remid != null) {
            pick = all(toArray(groups), g -> remid.equals(s(g.getAsJsonObject("template"), "remid")));
            index = r.i("page", 0);
        } else if (h == null || type == -2) {
            pick = groups;
            index = r.i("page", 0);
        } else {
            for (JsonObject g : groups) {
                int c = s(g, "hourlytime").compareTo(h);
                if ((type == 1 && c > 0) || (type == 0 && c < 0) || (type == -1 && c <= 0)) pick.add(g);
            }
            if (type == 1) java.util.Collections.reverse(pick);
        }
        JsonArray out = new JsonArray();
        for (JsonElement g : page(pick, index, size)) out.add(group(s, g.getAsJsonObject()));
        return ok(obj("date", now, "data", out));
    }

    private static JsonArray toArray(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    /** The right-hand menu: one entry per day of the hourly groups, each listing that day's groups. */
    private static Object menu(StubServer s) {
        String now = now();
        Map<String, JsonArray> days = new LinkedHashMap<>();
        List<JsonObject> groups = newest(all(s.dat("hourly"), g -> String.valueOf(s(g, "hourlytime")).compareTo(now) <= 0), "hourlytime");
        java.util.Collections.reverse(groups);
        for (JsonObject g : groups) {
            String[] t = s(g, "hourlytime").split(" ");
            JsonObject tpl = g.getAsJsonObject("template");
            days.computeIfAbsent(t[0], k -> new JsonArray()).add(obj("id", s(g, "id"), "rid", s(tpl, "remid"), "name", s(tpl, "topTitle"),
                    "rtime", t[1], "datetime", s(g, "hourlytime"), "topimg", img(tpl, "topImgs"), "bgimg", img(tpl, "bgImgs")));
        }
        JsonArray out = new JsonArray();
        List<String> keys = new ArrayList<>(days.keySet());
        java.util.Collections.reverse(keys);
        for (String day : keys) out.add(obj("id", day, "remid", day, "showtime", day + " 00:00:00", "list", days.get(day)));
        return ok(out);
    }

    private static String img(JsonObject tpl, String k) {
        JsonArray a = arr(tpl, k);
        return a.size() == 0 ? "" : s(a.get(0).getAsJsonObject(), "imgUrl_android");
    }
}
