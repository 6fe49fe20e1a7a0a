// Stand-in for the app's own server: mall products and banners from the data file; cart rows,
// addresses, orders, freight and payment requests kept per user in memory. An order stays unpaid
// (status 0) until the payment stand-in's notice marks it paid (status 1), or a test through store().
package com.eltetor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static com.eltetor.stub.StubServer.*;

final class MallRoutes {
    private MallRoutes() {
    }

    static void register(StubServer s) {
        s.on("/store/product/data", r -> {
            String pclass = r.p("pclass");
            List<JsonObject> l = all(s.dat("products"), p -> pclass == null || pclass.equals(s(p, "pclass")));
            return ok(entry(l, r.i("pageNo", 0), r.i("pageSize", 20)));
        });
        s.on("/store/product/banner", r -> ok(s.dat("mallBanners")));
        s.on("/store/product/info", r -> ok(product(s, r.need("id"))));

        s.on("/app/shopcar/addshopcar", r -> {
            String uid = s(s.needUser(r, "uid"), "id"), goods = s(product(s, r.need("goodsid")), "id");
            JsonObject row = cartRow(s, uid, goods);
            if (row != null) row.addProperty("goodsnum", (int) d(row, "goodsnum") + 1);
            else s.st("cart").add(obj("id", s.newId(), "uid", uid, "goodsid", goods, "goodsnum", 1, "createtime", now()));
            return ok("添加成功", "");
        });
        s.on("/app/shopcar/editshopcar", r -> {
            JsonObject row = cartRow(s, s(s.needUser(r, "uid"), "id"), r.need("goodsid"));
            if (row == null) throw new Fail("1", "购物车中没有该商品");
            if (r.i("goodsnum", 0) < 1) throw new Fail("1", "数量不能小于1");
            row.addProperty("goodsnum", r.i("goodsnum", 1));
            return ok("");
        });
        s.on("/app/shopcar/delshopcar", r -> {
            String uid = s(s.needUser(r, "uid"), "id");
            Set<String> ids = new HashSet<>(Arrays.asList(r.need("goodsArr").split(",")));
            if (count(s.st("cart"), c -> uid.equals(s(c, "uid")) && ids.contains(s(c, "id"))) == 0) throw new Fail("1", "购物车中没有该商品");
            remove(s.st("cart"), c -> uid.equals(s(c, "uid")) && ids.contains(s(c, "id")));
            return ok("删除成功", "");
        });
        s.on("/app/shopcar/myshopcar", r -> {
            String uid = s(s.needUser(r, "uid"), "id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newest(all(s.st("cart"), c -> uid.equals(s(c, "uid"))), "createtime")) {
                JsonObject o = c.deepCopy();
                o.add("Object", product(s, s(c, "goodsid")));
                l.add(o);
            }
            return ok(obj("list", page(l, r.i("pagenum", 0), 10)));
        });
        s.on("/app/shopcar/shopcarnum", r -> {
            String uid = s(s.needUser(r, "uid"), "id");
            int n = 0;
            for (JsonObject c : all(s.st("cart"), c -> uid.equals(s(c, "uid")))) n += (int) d(c, "goodsnum");
            return ok(String.valueOf(n));
        });

        s.on("/app/address/addAddress", r -> {
            String uid = s(s.needUser(r, "userid"), "id");
            JsonObject a = obj("addressid", s.newId(), "userid", uid, "username", r.need("username"), "addressmobile", r.need("addressmobile"),
                    "addressprovince", r.p("addressprovince"), "addresscity", r.p("addresscity"), "addresscounty", r.p("addresscounty"),
                    "addressdetail", r.need("addressdetail"), "isdefault", 0, "isdel", 0, "createtime", now());
            s.st("addresses").add(a);
            if (r.i("isdefault", 0) == 1 || addresses(s, uid).size() == 1) makeDefault(s, a);
            return ok("添加成功", "");
        });
        s.on("/app/address/updateAddress", r -> {
            JsonObject a = address(s, r.need("addressid"));
            for (String[] k : new String[][]{{"name", "username"}, {"phoneNum", "addressmobile"}, {"addressprovince", "addressprovince"},
                    {"addresscity", "addresscity"}, {"addresscounty", "addresscounty"}, {"addressdetail", "addressdetail"}}) {
                if (r.p(k[0]) != null) a.addProperty(k[1], r.p(k[0]));
            }
            if (r.i("isdefault", 0) == 1) makeDefault(s, a);
            return ok("修改成功", "");
        });
        s.on("/app/address/delAddress", r -> {
            JsonObject a = address(s, r.need("id"));
            s.st("addresses").remove(a);
            List<JsonObject> rest = addresses(s, s(a, "userid"));
            if (d(a, "isdefault") == 1 && !rest.isEmpty()) makeDefault(s, rest.get(0));
            return ok("删除成功", "");
        });
        s.on("/app/address/defaultAddressDo", r -> {
            makeDefault(s, address(s, r.need("id")));
            return ok("设置成功", "");
        });
        s.on("/app/address/defaultAddress", r -> {
            List<JsonObject> l = addresses(s, s(s.needUser(r, "userid"), "id"));
            if (l.isEmpty()) throw new Fail("1", "暂无收货地址");
            return ok(l.get(0));
        });
        s.on("/app/address/page", r -> ok(obj("list", page(addresses(s, s(s.needUser(r, "user_id"), "id")), r.i("pagenum", 0), 20))));

        s.on("/app/order/ordergenerate", r -> {
            JsonObject u = s.needUser(r, "uid");
            String uid = s(u, "id");
            Set<String> ids = new HashSet<>(Arrays.asList(r.need("shopids").split(",")));
            List<JsonObject> rows = all(s.st("cart"), c -> uid.equals(s(c, "uid")) && ids.contains(s(c, "id")));
            if (rows.isEmpty()) throw new Fail("1", "购物车商品不存在");
            JsonArray items = new JsonArray();
            for (JsonObject c : rows) items.add(obj("id", s.newId(), "pid", s(c, "goodsid"), "num", (int) d(c, "goodsnum")));
            JsonObject o = order(s, u, items, r.p("siteid"), r.i("tradetype", 0));
            remove(s.st("cart"), c -> uid.equals(s(c, "uid")) && ids.contains(s(c, "id")));
            return ok("下单成功", settlement(o));
        });
        s.on("/app/order/tobuy", r -> {
            JsonObject u = s.needUser(r, "uid");
            String pid = s(product(s, r.need("pid")), "id");
            if (r.i("num", 0) < 1) throw new Fail("1", "数量不能小于1");
            JsonArray items = new JsonArray();
            items.add(obj("id", s.newId(), "pid", pid, "num", r.i("num", 1)));
            return ok("下单成功", settlement(order(s, u, items, r.p("siteid"), r.i("tradetype", 0))));
        });
        s.on("/app/order/againbuy", r -> {
            JsonObject old = order(s, r.need("orderno"));
            JsonArray items = new JsonArray();
            for (JsonObject it : all(arr(old, "items"), x -> true)) items.add(obj("id", s.newId(), "pid", s(it, "pid"), "num", (int) d(it, "num")));
            String site = r.p("siteid") != null ? r.p("siteid") : s(old, "siteid");
            return ok("下单成功", settlement(order(s, s.user(s(old, "uid")), items, site, r.i("tradetype", 0))));
        });
        s.on("/app/order/myorder", r -> {
            String uid = s(s.needUser(r, "uid"), "id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : newest(all(s.st("orders"), o -> uid.equals(s(o, "uid"))), "ordertime")) {
                JsonObject out = settlement(o);
                JsonArray lines = new JsonArray();
                for (JsonObject it : all(arr(o, "items"), x -> true)) {
                    lines.add(obj("id", s(it, "id"), "num", (int) d(it, "num"), "product", product(s, s(it, "pid"))));
                }
                out.add("list", lines);
                l.add(out);
            }
            int index = r.i("pagenum", 0);
            return ok(obj("list", page(l, index, 10), "totalCount", l.size(), "pageSize", 10, "pageNo", index,
                    "minPage", 0, "maxPage", Math.max(0, (l.size() - 1) / 10)));
        });
        s.on("/app/order/cancelOrder", r -> {
            JsonObject o = order(s, r.need("orderno"));
            int st = (int) d(o, "status");
            if (st != 0 && st != 1) throw new Fail("1", "该订单不能取消");
            o.addProperty("status", -1);
            return ok("取消成功", "");
        });
        s.on("/store/pay/openpay", r -> {
            JsonObject o = order(s, r.need("orderno"));
            if (d(o, "status") != 0) throw new Fail("1", "订单不是待支付状态");
            boolean wx = "WXPAY".equals(r.p("paytype"));
            o.addProperty("tradetype", wx ? 1 : 0);
            String no = s(o, "orderno");
            if (wx) {
                String nonce = UUID.randomUUID().toString().replace("-", "");
                String ts = String.valueOf(System.currentTimeMillis() / 1000);
                // The sign is an uppercase hex String.hashCode of three fields, unlike WeChat Pay,
                // which needs an MD5 or HMAC-SHA256 signature over the sorted fields and the
                // merchant key and refuses a payment whose sign does not match.
                return ok(obj("appid", s(s.data, "wxAppId"), "prepay_id", "wx" + no, "nonce_str", nonce, "paytimestamp", ts,
                        "sign", Integer.toHexString((no + nonce + ts).hashCode()).toUpperCase()));
            }
            return ok("out_trade_no=" + no + "&total_amount=" + s(o, "orderprice") + "&subject=" + s(o, "ordertitle")
                    + "&notify_url=" + s.url() + "store/pay/notify");
        });
        // Alipay's asynchronous notice of a finished payment (sent by the Alipay stand-in when paid).
        s.on("/store/pay/notify", r -> {
            JsonObject o = order(s, r.need("out_trade_no"));
            if ("TRADE_SUCCESS".equals(r.p("trade_status")) && d(o, "status") == 0) o.addProperty("status", 1);
            return ok("success");
        });
        s.on("/store/pay/ispay", r -> d(order(s, r.need("orderno")), "status") == 1 ? ok("已支付", "") : env("1", "未支付", ""));
        s.on("/app/order/epricebyw", r -> ok(String.valueOf(freight(s, d(obj("w", r.need("weight")), "w")))));
        s.on("/app/order/geteprice", r -> {
            Set<String> ids = new HashSet<>(Arrays.asList(r.need("shopids").split(",")));
            double w = 0;
            List<JsonObject> rows = all(s.st("cart"), c -> ids.contains(s(c, "id")));
            if (rows.isEmpty()) throw new Fail("1", "购物车商品不存在");
            for (JsonObject c : rows) w += d(product(s, s(c, "goodsid")), "weight") * d(c, "goodsnum");
            return ok(String.valueOf(freight(s, w)));
        });
    }

    private static JsonObject product(StubServer s, String id) {
        JsonObject p = first(s.dat("products"), "id", id);
        if (p == null) throw new Fail("1", "商品不存在");
        return p.deepCopy();
    }

    private static JsonObject cartRow(StubServer s, String uid, String goods) {
        List<JsonObject> l = all(s.st("cart"), c -> uid.equals(s(c, "uid")) && goods.equals(s(c, "goodsid")));
        return l.isEmpty() ? null : l.get(0);
    }

    /** A user's addresses, the default first. */
    private static List<JsonObject> addresses(StubServer s, String uid) {
        List<JsonObject> l = newest(all(s.st("addresses"), a -> uid.equals(s(a, "userid"))), "createtime");
        l.sort((a, b) -> Double.compare(d(b, "isdefault"), d(a, "isdefault")));
        return l;
    }

    private static JsonObject address(StubServer s, String id) {
        JsonObject a = first(s.st("addresses"), "addressid", id);
        if (a == null) throw new Fail("1", "地址不存在");
        return a;
    }

    private static void makeDefault(StubServer s, JsonObject a) {
        for (JsonObject x : addresses(s, s(a, "userid"))) x.addProperty("isdefault", x == a ? 1 : 0);
    }

    private static JsonObject order(StubServer s, String orderno) {
        JsonObject o = first(s.st("orders"), "orderno", orderno);
        if (o == null) throw new Fail("1", "订单不存在");
        return o;
    }

    /** Freight for a weight in grams: the first kilo at the base price, each further one at perKg. */
    private static double freight(StubServer s, double grams) {
        JsonObject f = s.data.has("freight") ? s.data.getAsJsonObject("freight") : new JsonObject();
        return grams <= 0 ? 0 : cents(d(f, "first") + d(f, "perKg") * Math.max(0, Math.ceil(grams / 1000) - 1));
    }

    /** An amount in yuan kept to cents, as a server keeps money. */
    private static double cents(double yuan) {
        return Math.round(yuan * 100) / 100.0;
    }

    private static JsonObject order(StubServer s, JsonObject u, JsonArray items, String siteid, int tradetype) {
        JsonObject a = first(s.st("addresses"), "addressid", siteid);
        if (a == null || !s(u, "id").equals(s(a, "userid"))) throw new Fail("1", "请选择收货地址");
        double goods = 0, weight = 0;
        String title = null;
        for (JsonElement e : items) {
            JsonObject p = product(s, s(e.getAsJsonObject(), "pid"));
            double n = d(e.getAsJsonObject(), "num");
            goods += d(p, "price") * n;
            weight += d(p, "weight") * n;
            if (title == null) title = s(p, "title") + (items.size() > 1 ? "等" + items.size() + "件商品" : "");
        }
        double fee = freight(s, weight);
        goods = cents(goods);
        String id = s.newId();
        JsonObject o = obj("id", id, "orderno", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id, "uid", s(u, "id"),
                "ordertitle", title, "goodsprice", goods, "expensesprice", fee, "orderprice", cents(goods + fee), "tprice", cents(goods + fee),
                "orderweight", String.valueOf((long) weight), "status", 0, "tradetype", tradetype, "siteid", siteid,
                "orderaddress", s(a, "addressprovince") + s(a, "addresscity") + s(a, "addresscounty") + s(a, "addressdetail")
                        + " " + s(a, "username") + " " + s(a, "addressmobile"),
                "ordertime", now(), "items", items);
        s.st("orders").add(o);
        return o;
    }

    /** An order in the Settlement shape (without its item rows). */
    private static JsonObject settlement(JsonObject o) {
        JsonObject out = o.deepCopy();
        out.remove("items");
        return out;
    }
}
