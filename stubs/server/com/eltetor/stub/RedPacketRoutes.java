// Stand-in for the app's own server: red packets earned by the rules in the data file, the balance,
// records, withdrawal account info and withdrawals, and the invite page, kept per user in memory.
package com.eltetor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.eltetor.stub.StubServer.*;

final class RedPacketRoutes {
    private RedPacketRoutes() {
    }

    static void register(StubServer s) {
        s.on("/app/redenvelopes/Redenvelopes", r -> {
            JsonObject u = s.user(r.p("uid"));
            double a = u == null ? 0 : reward(s, u, r.p("rtype"));
            return ok(a > 0 ? String.valueOf(a) : "");
        });
        s.on("/app/redenvelopes/money", r -> {
            JsonObject u = s.needUser(r, "uid");
            String uid = s(u, "id"), today = now().substring(0, 10);
            double min = d(rules(s), "withdrawMin"), balance = d(u, "redAmount"), todays = 0;
            for (JsonObject x : all(s.st("redRecords"), x -> uid.equals(s(x, "uid")) && s(x, "createtime").startsWith(today))) todays += d(x, "amount");
            return ok(obj("redAmount", balance, "newAmount", round(todays), "allAmount", d(u, "allAmount"), "str", balance >= min ? "" : "满" + min + "元可提现",
                    "isWithdraw", balance >= min ? 1 : 0, "diffAmount", round(Math.max(0, min - balance))));
        });
        s.on("/app/redenvelopes/redPacketRecord", r -> ok(page(mine(s, "redRecords", s.needUser(r, "uid")), r.i("pageNum", 0), 10)));
        s.on("/app/redenvelopes/record", r -> {
            JsonArray out = new JsonArray();
            out.add(obj("list", page(mine(s, "withdrawals", s.needUser(r, "uid")), r.i("pageNum", 0), 10)));
            return ok(out);
        });
        s.on("/app/redenvelopes/getInfo", r -> {
            List<JsonObject> l = mine(s, "withdrawals", s.needUser(r, "uid"));
            if (r.p("pageNum") != null) return ok(obj("list", page(l, r.i("pageNum", 0), 10)));
            double sum = 0;
            for (JsonObject x : l) sum += d(x, "amount");
            return ok(String.valueOf(round(sum)));
        });
        s.on("/app/redenvelopes/getrecordpeople", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : newest(all(s.st("withdrawals"), x -> true), "createtime")) {
                JsonObject u = s.user(s(w, "uid"));
                String phone = u == null || s(u, "phone") == null ? "" : s(u, "phone");
                out.add(obj("head", u == null ? null : s(u, "head"), "phone", phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone,
                        "audittime", s(w, "createtime"), "amount", d(w, "amount")));
            }
            return ok(page(out, 0, 20));
        });
        s.on("/app/redenvelopes/withdraw", r -> {
            JsonObject u = s.needUser(r, "uid");
            double amount;
            try {
                amount = Double.parseDouble(r.need("amount"));
            } catch (NumberFormatException e) {
                throw new Fail("1", "金额不正确");
            }
            if (d(account(s, u), "auditis") != 2) throw new Fail("1", "身份证未认证");
            if (amount < d(rules(s), "withdrawMin")) throw new Fail("1", "提现金额必须大于" + d(rules(s), "withdrawMin") + "元");
            if (amount > d(u, "redAmount")) throw new Fail("1", "余额不足");
            u.addProperty("redAmount", round(d(u, "redAmount") - amount));
            s.st("withdrawals").add(obj("uid", s(u, "id"), "amount", amount, "createtime", now(), "state", 0));
            return ok("提现申请已提交", "");
        });
        s.on("/web/user/withdrawMessage", r -> {
            JsonObject u = s.needUser(r, "id");
            return ok(obj("redpacket", account(s, u), "money", obj("redAmount", d(u, "redAmount"))));
        });
        s.on("/web/user/perfectID", r -> {
            JsonObject a = account(s, s.needUser(r, "uid"));
            if (r.p("id") != null && !r.p("id").equals(s(a, "id"))) throw new Fail("1", "记录不存在");
            for (String k : new String[]{"idnum", "bankcard", "iphone", "openbank", "truename", "img1", "img2"}) {
                if (r.p(k) != null) a.addProperty(k, r.p(k));
            }
            if (r.p("img1") != null && r.p("img2") != null) {
                a.addProperty("auditis", 3);
                a.addProperty("auditresult", "");
            }
            return ok("提交成功", "");
        });
        s.on("/web/user/myinvite", r -> {
            JsonObject u = s.needUser(r, "id");
            String code = s(u, "invitationcode");
            double each = d(rules(s), "inviteReward");
            JsonArray list = new JsonArray();
            for (JsonObject x : all(s.st("users"), x -> code != null && code.equals(s(x, "inviter")))) {
                String phone = String.valueOf(s(x, "phone"));
                list.add(obj("registertime", s(x, "createTime"), "phone", phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone,
                        "isck", true, "getMoney", each));
            }
            boolean other = s(u, "qq") != null || s(u, "weixin") != null || s(u, "weibo") != null;
            return ok(obj("isLogin", 1, "money", (int) (each * list.size()), "phoneReg", s(u, "phone") != null ? 1 : 0, "person", list.size(),
                    "isBind", s(u, "phone") != null ? 1 : 0, "isOther", other ? 1 : 0, "list", list, "invitationcode", code));
        });
    }

    private static JsonObject rules(StubServer s) {
        return s.data.has("redPacket") ? s.data.getAsJsonObject("redPacket") : new JsonObject();
    }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    private static List<JsonObject> mine(StubServer s, String k, JsonObject u) {
        String uid = s(u, "id");
        return newest(all(s.st(k), x -> uid.equals(s(x, "uid"))), "createtime");
    }

    /** The user's withdrawal account record, created unverified on first use. */
    private static JsonObject account(StubServer s, JsonObject u) {
        JsonObject a = first(s.st("accounts"), "uid", s(u, "id"));
        if (a == null) {
            a = obj("id", s.newId(), "uid", s(u, "id"), "auditis", 0, "auditresult", "");
            s.st("accounts").add(a);
        }
        return a;
    }

    /**
     * Pays the red packet of a rule ("1" reading, "2" video, "comment" ...) from the data file, up
     * to its daily limit, and returns the amount (0 when none).
     */
    static double reward(StubServer s, JsonObject u, String rtype) {
        JsonObject rule = rules(s).has("rules") ? rules(s).getAsJsonObject("rules").getAsJsonObject(String.valueOf(rtype)) : null;
        if (rule == null || d(rule, "amount") <= 0) return 0;
        String uid = s(u, "id"), today = now().substring(0, 10);
        int done = count(s.st("redRecords"), x -> uid.equals(s(x, "uid")) && String.valueOf(rtype).equals(s(x, "rtype"))
                && s(x, "createtime").startsWith(today));
        if (rule.has("limit") && done >= d(rule, "limit")) return 0;
        double a = d(rule, "amount");
        u.addProperty("redAmount", round(d(u, "redAmount") + a));
        u.addProperty("allAmount", round(d(u, "allAmount") + a));
        s.st("redRecords").add(obj("uid", uid, "rtype", String.valueOf(rtype), "title", s(rule, "title"), "amount", a,
                "createtime", now(), "state", 0));
        return a;
    }
}
