// Stand-in for the app's own server: a small HTTP server on 127.0.0.1 that answers every path the
// app's Retrofit services call, in the Entity {code, msg, data, t} shape, keeps what the app sends
// in memory and serves content from a data file. It also takes the plain-HTTP requests the app
// makes to outside hosts (Qiniu upload, image root, Aliyun address) when the JVM's http proxy
// setting points at it: such requests arrive in proxy form and are dispatched by their path.
package com.eltetor.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    interface Route { Object handle(Req r) throws Exception; }

    /** A request: query and form fields in q, multipart parts in parts. */
    static final class Req {
        String method, path;
        final Map<String, String> q = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();
        String p(String k) { String v = q.get(k); return v == null || v.isEmpty() ? null : v; }
        int i(String k, int def) {
            try { return p(k) == null ? def : Integer.parseInt(p(k).trim()); } catch (NumberFormatException e) { return def; }
        }
        String need(String k) { if (p(k) == null) throw new Fail("1", "缺少参数" + k); return p(k); }
    }

    static final class Part { String name, filename, type; byte[] data; }

    /** A non-envelope answer: bytes or a bare JSON body. */
    static final class Raw {
        int status = 200; String type; byte[] body; final Map<String, String> headers = new HashMap<>();
        Raw(String type, byte[] body) { this.type = type; this.body = body; }
    }

    /** Thrown by a route to answer with an error envelope. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String url;
    final JsonObject data;
    private final JsonObject state = new JsonObject();
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private long nextId = 90000;

    private StubServer(String dataJsonOrPath, int port) throws Exception {
        String text = dataJsonOrPath.trim().startsWith("{") ? dataJsonOrPath
                : new String(Files.readAllBytes(Paths.get(dataJsonOrPath)), StandardCharsets.UTF_8);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        data = JsonParser.parseString(days(text.replace("{server}", url))).getAsJsonObject();
        for (String k : new String[]{"users", "chats"}) state.add(k, data.has(k) ? data.get(k).deepCopy() : new JsonArray());
        state.add("sms", new JsonObject());
        if (data.has("version")) state.add("version", data.get("version").deepCopy());
        NewsRoutes.register(this);
        UserRoutes.register(this);
        SocialRoutes.register(this);
        MallRoutes.register(this);
        RedPacketRoutes.register(this);
        FileRoutes.register(this);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on a free port; the argument is the data JSON itself or a path to it. */
    public static StubServer start(String dataJsonOrPath) throws Exception { return new StubServer(dataJsonOrPath, 0); }

    /** "http://127.0.0.1:PORT/" */
    public String url() { return url; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /**
     * The live in-memory state: users (with redAmount), sms (phone to code), comments, likes,
     * collects, follows, reads, complaints, chats, cart, addresses, orders (status 0 unpaid, 1 paid),
     * redRecords, withdrawals, accounts (auditis 2 = verified), version (the newest app version
     * offered). Synchronize on the server to change it.
     */
    public synchronized JsonObject store() { return state; }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer(args.length > 1 ? args[1] : "stubs/server/data.json", port);
        System.out.println(s.url());
    }

    void on(String path, Route r) { routes.put(path, r); }

    /** "{today}" and "{today-N}" in the data become dates counted back from now. */
    private static String days(String text) {
        Matcher m = Pattern.compile("\\{today(?:-(\\d+))?\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            long back = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
            m.appendReplacement(sb, new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - back * 86400000L)));
        }
        return m.appendTail(sb).toString();
    }

    private void exchange(HttpExchange ex) {
        Object out;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            // A path that starts with "//" (base URL + "/path") is parsed as an authority: put it back.
            java.net.URI uri = ex.getRequestURI();
            String raw = uri.getScheme() == null && uri.getRawAuthority() != null ? "//" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
            r.path = raw.replaceAll("/+", "/");
            form(r.q, ex.getRequestURI().getRawQuery());
            byte[] body = read(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(r, body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
            else if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) form(r.q, new String(body, StandardCharsets.UTF_8));
            synchronized (this) {
                Route route = routes.get(r.path);
                try {
                    out = route != null ? route.handle(r) : FileRoutes.fallback(this, r);
                } catch (Fail f) {
                    out = env(f.code, f.getMessage(), null);
                }
            }
        } catch (Exception e) {
            Raw raw = new Raw("application/json;charset=utf-8", GSON.toJson(env("1", String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8));
            raw.status = 500;
            out = raw;
        }
        try {
            Raw raw = out instanceof Raw ? (Raw) out
                    : new Raw("application/json;charset=utf-8", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", raw.type);
            for (Map.Entry<String, String> h : raw.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
            ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(raw.body); }
        } catch (Exception ignored) {
            ex.close();
        }
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private static void form(Map<String, String> q, String raw) throws Exception {
        if (raw == null) return;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8");
            q.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd + 4);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher m = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(head);
            p.name = m.find() ? m.group(1) : "";
            m = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            p.filename = m.find() ? m.group(1) : null;
            m = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            p.type = m.find() ? m.group(1).trim() : null;
            r.parts.put(p.name, p);
            if (p.filename == null) r.q.put(p.name, new String(p.data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- shared helpers for routes

    static JsonObject env(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", el(data));
        o.addProperty("t", System.currentTimeMillis() / 1000);
        return o;
    }

    static JsonObject ok(Object data) { return env("0", "操作成功", data); }

    static JsonObject ok(String msg, Object data) { return env("0", msg, data); }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) { JsonArray a = new JsonArray(); for (Object o : (List<?>) v) a.add(el(o)); return a; }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** obj("k1", v1, "k2", v2 ...) */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() || !o.get(k).isJsonPrimitive() ? null : o.get(k).getAsString();
    }

    static double d(JsonObject o, String k) {
        try { return s(o, k) == null ? 0 : Double.parseDouble(s(o, k).replaceAll("[^0-9.\\-]", "")); } catch (NumberFormatException e) { return 0; }
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    /** A collection of the in-memory state, created empty on first use. */
    JsonArray st(String k) { return arr(state, k); }

    JsonObject sms() { return state.getAsJsonObject("sms"); }

    /** A list from the data file (empty when absent). */
    JsonArray dat(String k) { return arr(data, k); }

    static List<JsonObject> all(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject() && p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject first(JsonArray a, String k, String v) {
        if (v == null) return null;
        for (JsonElement e : a) if (e.isJsonObject() && v.equals(s(e.getAsJsonObject(), k))) return e.getAsJsonObject();
        return null;
    }

    static int count(JsonArray a, Predicate<JsonObject> p) { return all(a, p).size(); }

    static void remove(JsonArray a, Predicate<JsonObject> p) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).isJsonObject() && p.test(a.get(i).getAsJsonObject())) a.remove(i);
    }

    /** Newest first by the given time field. */
    static List<JsonObject> newest(List<JsonObject> l, String timeKey) {
        l.sort(Comparator.comparing((JsonObject o) -> String.valueOf(s(o, timeKey))).reversed());
        return l;
    }

    /** One page: index counts from 0; past the end gives an empty list. */
    static JsonArray page(List<? extends JsonElement> l, int index, int size) {
        JsonArray a = new JsonArray();
        if (size <= 0) size = 10;
        for (int i = Math.max(0, index) * size; index >= 0 && i < l.size() && i < (index + 1) * size; i++) a.add(l.get(i));
        return a;
    }

    /** ListEntry {list, totalCount} */
    static JsonObject entry(List<? extends JsonElement> l, int index, int size) {
        return obj("list", page(l, index, size), "totalCount", l.size());
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    String newId() { return String.valueOf(++nextId); }

    /** A user by id or uid, or null. */
    JsonObject user(String id) {
        JsonObject u = first(st("users"), "id", id);
        return u != null ? u : first(st("users"), "uid", id);
    }

    /** The user named by the parameter; an unknown or missing one fails with "请先登录". */
    JsonObject needUser(Req r, String param) {
        JsonObject u = user(r.p(param));
        if (u == null) throw new Fail("1", "请先登录");
        return u;
    }

    /** A news, video, audio or community post by id. */
    JsonObject content(String id) {
        for (String k : new String[]{"news", "videos", "audios"}) {
            JsonObject o = first(dat(k), "id", id);
            if (o != null) return o;
        }
        return first(st("chats"), "id", id);
    }
}
