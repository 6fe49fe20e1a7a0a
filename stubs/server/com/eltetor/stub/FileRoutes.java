// Stand-in for the app's own server: multipart uploads (community images and videos, avatar and
// background, identity card), the Qiniu form upload and the Aliyun upload address (reached through
// the JVM http proxy setting), and the files the app downloads: uploaded ones, a solid PNG made on
// the fly for any other image name, a few bytes for any other file (e.g. the update APK).
package com.eltetor.stub;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;

import static com.eltetor.stub.StubServer.*;

final class FileRoutes {
    private FileRoutes() {
    }

    static void register(StubServer s) {
        s.on("/open/file/chatupload/image", r -> ok("上传成功", s.url() + "files/" + save(s, r, "pic", null)));
        s.on("/open/file/chatupload/video", r -> ok("上传成功", s.url() + "files/" + save(s, r, "Filedata", null)));
        s.on("/open/file/upload/prespace", r -> {
            String name = save(s, r, "img", null);
            return ok("上传成功", obj("url", s.url() + "files/" + name, "key", name));
        });
        s.on("/open/api/aliyun", r -> ok(obj("uploadAddress", Base64.getEncoder().encodeToString(GSON.toJson(obj("Endpoint", s.url(),
                "FileName", r.need("fileName"), "Title", r.p("title"))).getBytes(StandardCharsets.UTF_8)),
                "uploadAuth", UUID.randomUUID().toString().replace("-", ""))));
        // Qiniu form upload: POST / with the fields token, key and file; answers {"key", "hash"}.
        s.on("/", r -> {
            Raw raw;
            String token = r.p("token");
            // Only the count of colon-separated parts is checked, unlike Qiniu, which rejects a
            // token whose signature does not match the encoded policy under the account's secret
            // key.
            if (!"POST".equals(r.method) || token == null || token.split(":").length != 3) {
                raw = new Raw("application/json", GSON.toJson(obj("error", "invalid token")).getBytes(StandardCharsets.UTF_8));
                raw.status = 401;
            } else {
                Part f = r.parts.get("file");
                if (f == null) throw new Fail("1", "没有上传文件");
                String key = save(s, r, "file", r.p("key"));
                // The hash is the plain SHA-1 in URL-safe Base64, unlike Qiniu's etag, which puts
                // a 0x16 byte before the SHA-1 of a file of at most 4 MB and hashes larger files
                // block by block.
                String hash = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(f.data));
                raw = new Raw("application/json", GSON.toJson(obj("key", key, "hash", hash)).getBytes(StandardCharsets.UTF_8));
            }
            raw.headers.put("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
            return raw;
        });
    }

    /** Stores the named part under the given key (or a new name keeping its extension). */
    private static String save(StubServer s, Req r, String field, String key) {
        Part p = r.parts.get(field);
        if (p == null) throw new Fail("1", "没有上传文件");
        String fn = p.filename == null ? "" : p.filename;
        String name = key != null ? key : s.newId() + (fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : "");
        s.files.put(name, p.data);
        return name;
    }

    /** GET /files/NAME, or /KEY for a Qiniu key (image root host through the proxy). */
    static Object fallback(StubServer s, Req r) throws Exception {
        String name = r.path.startsWith("/files/") ? r.path.substring(7) : r.path.substring(1);
        if ("GET".equals(r.method) && !name.isEmpty()) {
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
            byte[] b = s.files.get(name);
            if (b != null) return new Raw(type(ext), b);
            if (r.path.startsWith("/files/")) {
                if (ext.matches("png|jpe?g|gif|webp")) return new Raw("image/png", png(name));
                return new Raw(type(ext), ("stub file " + name).getBytes(StandardCharsets.UTF_8));
            }
        }
        JsonObject e = env("1", "no such path: " + r.path, null);
        Raw raw = new Raw("application/json;charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        raw.status = 404;
        return raw;
    }

    private static String type(String ext) {
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp4": return "video/mp4";
            case "mp3": return "audio/mpeg";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }

    /** A small solid PNG whose colour comes from the name. */
    private static byte[] png(String name) throws Exception {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(name.hashCode() & 0xffffff).getRGB();
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }
}
