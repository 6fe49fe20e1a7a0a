// Stand-in for the app's own server: comments and replies (new and old list shapes), likes,
// collects, read records, complaints and community posts, kept per user in memory.
package com.eltetor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.eltetor.stub.StubServer.*;

final class SocialRoutes {
    private SocialRoutes() {
    }

    static void register(StubServer s) {
        // comments: "theme" is what a comment hangs on (a news, video, post, or a comment for replies)
        s.on("/app/community/page", r -> {
            String theme = r.need("relationId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newest(on(s, theme), "time")) l.add(commentOut(s, c, r.p("uid"), true));
            return ok(entry(l, r.i("pagenum", 0), r.i("pageSize", 10)));
        });
        s.on("/app/community/getSecondCommentpage", r -> {
            JsonObject father = first(s.st("comments"), "id", r.need("relationId"));
            if (father == null) throw new Fail("1", "评论不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : oldest(on(s, s(father, "id")))) l.add(commentOut(s, c, r.p("uid"), false));
            return ok(obj("father", commentOut(s, father, r.p("uid"), false), "children", entry(l, r.i("pagenum", 0), 10)));
        });
        s.on("/app/comment/page", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newest(on(s, r.need("themeid")), "time")) l.add(oldOut(s, c, r.p("userid")));
            return ok(entry(l, r.i("pagenum", 1) - 1, 10));
        });
        s.on("/app/community/addComment", r -> addComment(s, r, "comment_from", "relation_id", "content", "comment_to", r.i("type", 0)));
        s.on("/app/comment/handle", r -> addComment(s, r, "uid", "themeid", "text", "quiltreviewer", 1));

        s.on("/app/likes/handle", r -> {
            String uid = s(s.needUser(r, "uid"), "id"), theme = r.need("themeid");
            if (!exists(s, theme)) throw new Fail("1", "内容不存在");
            if (NewsRoutes.liked(s, uid, theme)) {
                remove(s.st("likes"), l -> theme.equals(s(l, "themeid")) && uid.equals(s(l, "uid")));
                return ok("取消点赞成功", false);
            }
            s.st("likes").add(obj("uid", uid, "modular", r.p("modular"), "themeid", theme, "time", now()));
            return ok("点赞成功", true);
        });
        s.on("/app/likes/islike", r -> ok(NewsRoutes.liked(s, r.p("uid"), r.need("id"))));
        s.on("/app/likes/page", r -> {
            String theme = r.need("themeid");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject like : newest(all(s.st("likes"), x -> theme.equals(s(x, "themeid"))), "time")) {
                JsonObject u = s.user(s(like, "uid"));
                l.add(obj("userHead", u == null ? null : s(u, "head")));
            }
            return ok(obj("list", l, "totalCount", l.size()));
        });

        s.on("/app/collect/handle", r -> {
            String uid = s(s.needUser(r, "uid"), "id"), theme = r.need("themeid");
            if (s.content(theme) == null) throw new Fail("1", "内容不存在");
            if (collected(s, uid, theme)) {
                remove(s.st("collects"), c -> theme.equals(s(c, "themeid")) && uid.equals(s(c, "uid")));
                return ok("取消收藏成功", "");
            }
            s.st("collects").add(obj("id", s.newId(), "uid", uid, "modular", r.i("modular", 0), "type", r.p("type"),
                    "themeid", theme, "time", now()));
            return ok("收藏成功", "");
        });
        s.on("/app/collect/iscollect", r -> ok(collected(s, r.p("uid"), r.need("id"))));
        s.on("/app/collect/page", r -> {
            // News collects (modular 1) are asked for from page 1, videos (2) and posts (0) from page 0.
            String uid = s(s.needUser(r, "uid"), "id");
            int modular = r.i("modular", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newest(all(s.st("collects"), c -> uid.equals(s(c, "uid")) && modular == (int) d(c, "modular")), "time")) {
                JsonObject item = s.content(s(c, "themeid"));
                if (item == null) continue;
                l.add(modular == 0 ? obj("modular", 0, "object", chatOut(s, item, uid)) : obj("object", flat(NewsRoutes.newsOut(s, item))));
            }
            return ok(entry(l, r.i("pagenum", 0) - (modular == 1 ? 1 : 0), 10));
        });

        s.on("/app/browse/addbrowse", r -> {
            String uid = s(s.needUser(r, "userid"), "id"), newid = r.need("newid");
            JsonObject c = s.content(newid);
            if (c == null) throw new Fail("1", "内容不存在");
            remove(s.st("reads"), x -> uid.equals(s(x, "uid")) && newid.equals(s(x, "newid")));
            s.st("reads").add(obj("id", s.newId(), "uid", uid, "newid", newid, "title", s(c, "title"), "createtime", now()));
            return ok("");
        });
        s.on("/app/browse/browsedata", r -> ok(page(reads(s, s(s.needUser(r, "userid"), "id")), r.i("pagenum", 1) - 1, 10)));
        s.on("/app/browse/rmbrowse", r -> {
            if (r.p("id") != null) {
                Set<String> ids = new HashSet<>(Arrays.asList(r.p("id").split(",")));
                List<JsonObject> hit = all(s.st("reads"), x -> ids.contains(s(x, "id")));
                if (hit.isEmpty()) throw new Fail("1", "记录不存在");
                remove(s.st("reads"), x -> ids.contains(s(x, "id")));
                return ok("删除成功", reads(s, s(hit.get(0), "uid")));
            }
            String uid = s(s.needUser(r, "uid"), "id");
            remove(s.st("reads"), x -> uid.equals(s(x, "uid")));
            return ok("清空成功", new JsonArray());
        });

        s.on("/app/complaint/complaint", r -> {
            String content = r.p("content");
            if (content == null) throw new Fail("1", "请填写反馈内容");
            s.st("complaints").add(obj("id", s.newId(), "userid", r.p("userid"), "title", r.p("title"), "content", content,
                    "contact", r.p("contact"), "time", now()));
            return ok("提交成功", "");
        });

        s.on("/app/chat/channel", r -> ok(obj("channel", s.dat("chatChannels"))));
        s.on("/app/chat/page", r -> {
            String ch = r.p("channelId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newest(all(s.st("chats"), c -> ch == null || ch.equals(s(c, "channelId"))), "createtime")) l.add(chatOut(s, c, null));
            return ok(entry(l, r.i("pagenum", 1) - 1, r.i("psize", 10)));
        });
        s.on("/app/chat/info", r -> {
            JsonObject c = first(s.st("chats"), "id", r.need("id"));
            if (c == null) throw new Fail("1", "内容不存在");
            c.addProperty("browse", (int) d(c, "browse") + 1);
            return ok(chatOut(s, c, null));
        });
        s.on("/app/chat/save", r -> {
            String uid = s(s.needUser(r, "userid"), "id");
            if (first(s.dat("chatChannels"), "id", r.p("channelId")) == null) throw new Fail("1", "频道不存在");
            if (r.p("text") == null && r.p("title") == null && r.p("img") == null && r.p("videourl") == null) throw new Fail("1", "内容不能为空");
            String id = s.newId();
            JsonArray imgs = new JsonArray();
            if (r.p("img") != null) for (String u : r.p("img").split("@")) if (!u.isEmpty()) imgs.add(u);
            int types = r.i("types", r.p("videourl") != null ? 0 : imgs.size() > 0 ? 1 : 2);
            if (types == 0 && imgs.size() == 0) imgs.add(s.url() + "files/preview-" + id + ".png");
            s.st("chats").add(obj("id", id, "channelId", r.p("channelId"), "userId", uid, "types", types, "title", r.p("title"),
                    "text", r.p("text"), "imgList", imgs, "videourl", r.p("videourl"), "createtime", now(), "browse", 0));
            return ok("发布成功", true);
        });
    }

    private static List<JsonObject> on(StubServer s, String theme) { return all(s.st("comments"), c -> theme.equals(s(c, "theme"))); }

    private static List<JsonObject> oldest(List<JsonObject> l) {
        newest(l, "time");
        java.util.Collections.reverse(l);
        return l;
    }

    private static boolean exists(StubServer s, String id) { return s.content(id) != null || first(s.st("comments"), "id", id) != null; }

    private static boolean collected(StubServer s, String uid, String theme) {
        return uid != null && count(s.st("collects"), c -> theme.equals(s(c, "themeid")) && uid.equals(s(c, "uid"))) > 0;
    }

    private static List<JsonObject> reads(StubServer s, String uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : newest(all(s.st("reads"), x -> uid.equals(s(x, "uid"))), "createtime")) {
            l.add(obj("id", s(x, "id"), "newid", s(x, "newid"), "title", s(x, "title"), "createtime", s(x, "createtime")));
        }
        return l;
    }

    private static Object addComment(StubServer s, Req r, String fromKey, String themeKey, String textKey, String toKey, int type) {
        JsonObject u = s.needUser(r, fromKey);
        String theme = r.need(themeKey), text = r.p(textKey);
        if (text == null || text.trim().isEmpty()) throw new Fail("1", "评论内容不能为空");
        if (!exists(s, theme)) throw new Fail("1", "评论对象不存在");
        s.st("comments").add(obj("id", s.newId(), "modular", r.p("modular"), "theme", theme, "from", s(u, "id"),
                "to", r.p(toKey), "content", text, "type", type, "time", now()));
        return ok("评论成功", String.valueOf(RedPacketRoutes.reward(s, u, "comment")));
    }

    /** Comment / NewCommentDetail shape; a top-level comment also carries its first replies. */
    private static JsonObject commentOut(StubServer s, JsonObject c, String viewer, boolean replies) {
        JsonObject from = s.user(s(c, "from")), to = s.user(s(c, "to"));
        String id = s(c, "id");
        JsonArray list = new JsonArray();
        if (replies) for (JsonElement x : page(oldest(on(s, id)), 0, 3)) list.add(commentOut(s, x.getAsJsonObject(), viewer, false));
        return obj("id", id, "comment_from", s(c, "from"), "cname", from == null ? null : s(from, "cname"),
                "head", from == null ? null : s(from, "head"), "comment_to", s(c, "to"),
                "comment_to_name", d(c, "type") == 2 && to != null ? s(to, "cname") : null, "content", s(c, "content"),
                "creat_time", s(c, "time"), "praise", NewsRoutes.likes(s, id), "state", NewsRoutes.liked(s, viewer, id) ? 0 : 1,
                "type", (int) d(c, "type"), "list", list);
    }

    /** OldComment shape. */
    private static JsonObject oldOut(StubServer s, JsonObject c, String viewer) {
        JsonObject from = s.user(s(c, "from")), to = s.user(s(c, "to"));
        String id = s(c, "id");
        int replies = on(s, id).size();
        return obj("id", id, "commentModular", (int) d(c, "modular"), "text", s(c, "content"), "ctime", s(c, "time"),
                "head", from == null ? null : s(from, "head"), "cname", from == null ? null : s(from, "cname"),
                "commentIsreviewerUserId", s(c, "from"), "commentQuiltreviewerUserId", s(c, "to"),
                "commentQuiltreviewerCname", to == null ? null : s(to, "cname"), "commentQuiltreviewerHead", to == null ? null : s(to, "head"),
                "commentLikes", NewsRoutes.likes(s, id), "isLike", NewsRoutes.liked(s, viewer, id) ? 1 : 0,
                "replycount", String.valueOf(replies), "commentNextcomment", replies);
    }

    /** A community post as the app reads it: author, pictures and live counts. */
    static JsonObject chatOut(StubServer s, JsonObject c, String viewer) {
        JsonObject o = c.deepCopy();
        String id = s(c, "id");
        JsonObject author = s.user(s(c, "userId"));
        o.addProperty("uname", author == null ? null : s(author, "cname"));
        o.addProperty("userHead", author == null ? null : s(author, "head"));
        JsonArray imgs = arr(o, "imgList"), pictures = new JsonArray();
        for (JsonElement u : imgs) pictures.add(obj("picUrl", u.getAsString()));
        o.add("pictures", pictures);
        if (!o.has("img") && d(c, "types") == 1 && imgs.size() > 0) o.addProperty("img", imgs.get(0).getAsString());
        o.addProperty("likes", NewsRoutes.likes(s, id));
        o.addProperty("isLike", NewsRoutes.liked(s, viewer, id) ? 1 : 0);
        o.addProperty("collection", count(s.st("collects"), x -> id.equals(s(x, "themeid"))));
        o.addProperty("comment", on(s, id).size());
        return o;
    }

    /** A flat string map of an item, as the collect pages send it. */
    private static JsonObject flat(JsonObject o) {
        JsonObject f = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive()) f.addProperty(e.getKey(), e.getValue().getAsString());
        }
        return f;
    }
}
