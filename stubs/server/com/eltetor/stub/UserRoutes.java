// Stand-in for the app's own server: SMS codes, phone and third-party login, profile, phone and
// account binding, personal page and follows/fans, kept per user in memory.
package com.eltetor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import static com.eltetor.stub.StubServer.*;

final class UserRoutes {
    private UserRoutes() {
    }

    private static final String[][] THIRD = {{"phone"}, {"qq", "qqname"}, {"weixin", "weixinname"}, {"weibo", "weiboname"}};
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.on("/web/smsnote/sendsms", r -> {
            String phone = phoneOf(r.need("phone"));
            if (phone == null || !phone.matches("\\d{11}")) throw new Fail("1", "手机号格式不正确");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.sms().addProperty(phone, code);
            // Unlike a real SMS endpoint, this stub sends no text message: it only keeps the
            // six-digit code in s.sms() under the phone and prints it to standard output, so the
            // code has to be read from the server console.
            System.out.println("[stub server] SMS code for " + phone + ": " + code);
            return ok("发送成功", "");
        });
        s.on("/web/user/login1", r -> {
            if (r.p("phone") != null) {
                String phone = r.p("phone");
                checkCode(s, phone, r.p("sncode"));
                JsonObject u = first(s.st("users"), "phone", phone);
                boolean fresh = u == null;
                if (fresh) {
                    u = newUser(s, 0);
                    u.addProperty("phone", phone);
                    invite(s, u, r.p("inviter"));
                }
                third(u, r, fresh);
                u.addProperty("lastLoginTime", now());
                return ok("登录成功", obj("user", out(s, u, null)));
            }
            JsonObject u = byThird(s, r);
            boolean fresh = u == null;
            if (fresh) {
                if (byThirdKey(r) == null) throw new Fail("1", "缺少第三方账号");
                u = newUser(s, thirdType(r));
            }
            third(u, r, fresh);
            return ok("登录成功", out(s, u, null));
        });
        s.on("/web/user/checkLoginAuth", r -> {
            JsonObject u = byThird(s, r);
            return u == null ? env("102", "请先注册", null) : ok("登录成功", out(s, u, null));
        });
        s.on("/web/user/info", r -> {
            JsonObject u = s.user(r.p("id"));
            if (u == null) throw new Fail("1", "用户不存在");
            return ok(out(s, u, null));
        });
        s.on("/web/user/update", r -> {
            JsonObject u = s.user(r.p("id"));
            if (u == null) u = s.user(r.p("uid"));
            if (u == null) throw new Fail("1", "用户不存在");
            if (r.p("phone") != null) setPhone(s, u, r.p("phone"), r.p("sncode"));
            for (String k : new String[]{"personalized", "bgimg", "province", "city", "district", "head", "birthday", "cname"}) {
                if (r.q.containsKey(k)) u.addProperty(k, r.q.get(k));
            }
            if (r.p("sex") != null) u.addProperty("sex", r.i("sex", 0));
            if (r.p("jgregisterid") != null) u.addProperty("userJgRegisterid", r.p("jgregisterid"));
            if (r.q.containsKey("province")) {
                u.addProperty("region", String.valueOf(s(u, "province")) + " " + s(u, "city") + " " + s(u, "district"));
            }
            return ok("修改成功", "");
        });
        s.on("/web/user/binding", r -> {
            JsonObject u = s.needUser(r, "id");
            int t = r.i("authtype", 0);
            if (t < 0 || t > 3) throw new Fail("1", "未知的绑定类型");
            if ("0".equals(r.p("bind"))) {
                for (String k : THIRD[t]) u.remove(k);
            } else if (t == 0) {
                setPhone(s, u, r.need("phone"), r.p("sncode"));
                invite(s, u, r.p("inviter"));
            } else {
                JsonObject other = first(s.st("users"), THIRD[t][0], r.need(THIRD[t][0]));
                if (other != null && other != u) throw new Fail("1", "该账号已绑定其他用户");
                third(u, r, false);
            }
            return ok("操作成功", out(s, u, null));
        });
        s.on("/web/user/checkoutbind", r -> {
            JsonObject me = s.user(r.p("id"));
            JsonObject owner = first(s.st("users"), "invitationcode", r.p("inviter"));
            if (owner == null || owner == me) throw new Fail("1", "邀请码无效");
            JsonObject other = first(s.st("users"), "phone", r.p("phone"));
            if (other != null && other != me) throw new Fail("1", "该手机号已被绑定");
            return ok("");
        });
        s.on("/web/user/personalcenter", r -> {
            JsonObject u = s.user(r.p("id"));
            if (u == null) throw new Fail("1", "用户不存在");
            String id = s(u, "id");
            List<JsonObject> posts = newest(all(s.st("chats"), c -> id.equals(s(c, "userId"))), "createtime");
            JsonArray chats = new JsonArray();
            for (JsonObject c : posts) chats.add(SocialRoutes.chatOut(s, c, r.p("uid")));
            JsonArray info = new JsonArray();
            info.add(out(s, u, r.p("uid")));
            return ok(obj("userInfo", info, "chat", obj("list", chats, "totalCount", chats.size()),
                    "collect", String.valueOf(count(s.st("collects"), c -> id.equals(s(c, "uid"))))));
        });
        s.on("/app/follow/followdata", r -> {
            String id = s(s.needUser(r, "uid"), "id");
            JsonArray attention = new JsonArray(), fans = new JsonArray();
            for (JsonObject f : all(s.st("follows"), f -> true)) {
                if (id.equals(s(f, "from")) && s.user(s(f, "to")) != null) attention.add(out(s, s.user(s(f, "to")), id));
                if (id.equals(s(f, "to")) && s.user(s(f, "from")) != null) fans.add(out(s, s.user(s(f, "from")), id));
            }
            return ok(obj("attention", attention, "follow", fans));
        });
        s.on("/app/follow/isfollow", r -> {
            String me = s(s.needUser(r, "fid"), "id");
            JsonObject target = s.user(r.p("uid"));
            if (target == null) throw new Fail("1", "用户不存在");
            String to = s(target, "id");
            if (to.equals(me)) throw new Fail("1", "不能关注自己");
            if (follows(s, me, to)) {
                remove(s.st("follows"), f -> me.equals(s(f, "from")) && to.equals(s(f, "to")));
                return ok("取消关注成功", "");
            }
            s.st("follows").add(obj("from", me, "to", to, "time", now()));
            return ok("关注成功", "");
        });
        s.on("/app/follow/getisfollow", r -> ok(follows(s, r.p("fid"), r.p("uid")) ? "1" : "0"));
    }

    static boolean follows(StubServer s, String from, String to) {
        return from != null && to != null && count(s.st("follows"), f -> from.equals(s(f, "from")) && to.equals(s(f, "to"))) > 0;
    }

    /** A user as the app reads it, with follow counts and whether the viewer follows them. */
    static JsonObject out(StubServer s, JsonObject u, String viewer) {
        JsonObject o = u.deepCopy();
        String id = s(u, "id");
        o.addProperty("attentionnum", String.valueOf(count(s.st("follows"), f -> id.equals(s(f, "from")))));
        o.addProperty("follownum", String.valueOf(count(s.st("follows"), f -> id.equals(s(f, "to")))));
        o.addProperty("isAttention", follows(s, viewer, id) ? "1" : "0");
        return o;
    }

    /** firstreg: how the user signed up (0 phone, 1 QQ, 2 WeChat, 3 Weibo), the row the binding screen shows apart. */
    private static JsonObject newUser(StubServer s, int firstreg) {
        String id = s.newId();
        JsonObject u = obj("id", id, "uid", id, "cname", "用户" + id, "head", s.url() + "files/head-" + id + ".png",
                "invitationcode", "I" + id, "sex", 0, "firstreg", firstreg, "isfirst", true, "personalized", "",
                "createTime", now(), "redAmount", 0, "allAmount", 0);
        s.st("users").add(u);
        return u;
    }

    /** The phone from the plain number or the Base64 JSON {"phone": ..., "t": ...} the app sends. */
    private static String phoneOf(String v) {
        if (v.matches("\\d+")) return v;
        try {
            return s(JsonParser.parseString(new String(Base64.getDecoder().decode(v), StandardCharsets.UTF_8)).getAsJsonObject(), "phone");
        } catch (Exception e) {
            return null;
        }
    }

    static void checkCode(StubServer s, String phone, String code) {
        String want = s(s.sms(), phone);
        if (want == null || !want.equals(code)) throw new Fail("1", "验证码错误");
    }

    private static void setPhone(StubServer s, JsonObject u, String phone, String code) {
        checkCode(s, phone, code);
        JsonObject other = first(s.st("users"), "phone", phone);
        if (other != null && other != u) throw new Fail("1", "该手机号已被绑定");
        u.addProperty("phone", phone);
    }

    private static void invite(StubServer s, JsonObject u, String code) {
        JsonObject owner = first(s.st("users"), "invitationcode", code);
        if (owner != null && owner != u && !u.has("inviter")) u.addProperty("inviter", code);
    }

    private static String byThirdKey(Req r) {
        for (int t = 1; t < THIRD.length; t++) if (r.p(THIRD[t][0]) != null) return THIRD[t][0];
        return null;
    }

    private static int thirdType(Req r) {
        for (int t = 1; t < THIRD.length; t++) if (r.p(THIRD[t][0]) != null) return t;
        return 0;
    }

    private static JsonObject byThird(StubServer s, Req r) {
        String k = byThirdKey(r);
        return k == null ? null : first(s.st("users"), k, r.p(k));
    }

    /** Copies the third-party account keys the request carries; a new user also takes its name and head. */
    private static void third(JsonObject u, Req r, boolean fresh) {
        boolean any = false;
        for (String k : new String[]{"qq", "qqname", "weixin", "weixinname", "openid", "unionid", "weibo", "weiboname"}) {
            if (r.p(k) != null) {
                u.addProperty(k, r.p(k));
                any = true;
            }
        }
        if (!fresh || !any) return;
        String name = r.p("cname") != null ? r.p("cname") : r.p("qqname") != null ? r.p("qqname")
                : r.p("weixinname") != null ? r.p("weixinname") : r.p("weiboname");
        if (name != null) u.addProperty("cname", name);
        if (r.p("head") != null) u.addProperty("head", r.p("head"));
    }
}
