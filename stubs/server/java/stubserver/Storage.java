/*
 * Keeps uploaded bytes in the shared in-memory state, keyed by a normalised URL path, and serves
 * them back by GET. Bytes arrive in three ways: a form POST checked against a signed policy, an
 * OSS PUT whose Authorization ossSign recorded, or a raw feedback body. Placeholder pictures,
 * pages and update ZIPs under /static/ are generated on each request instead of being stored.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stands in for the object storage and the upload service: the upload policy and the form upload
 * (POST /), the OSS signature (osssign), OSS PUT and GET of any stored object, the feedback image
 * upload (uploadimg), and the server's own placeholder pictures and pages under /static/.
 * Every object is served back at base URL + its key.
 */
final class Storage {
    static final String ACCESS_KEY_ID = "STUBOSSACCESSKEYID";
    private static final byte[] SECRET = "stub-oss-secret-of-this-project".getBytes(StandardCharsets.UTF_8);
    static final String POLICY_DIR = "upload/";

    private Storage() {
    }

    static String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String day() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /** Stores bytes under a URL path ("/dir/name") and answers the full URL. */
    static String put(String path, byte[] data, String contentType, String base) {
        path = ("/" + path).replaceAll("/{2,}", "/");
        State.Stored s = new State.Stored();
        s.data = data;
        s.contentType = contentType != null && !contentType.isEmpty() ? contentType : sniff(data);
        s.etag = md5Hex(data);
        s.mtime = System.currentTimeMillis();
        synchronized (StubServer.state) {
            StubServer.state.objects.put(path, s);
        }
        return base + path;
    }

    /** Stores a generated result picture under /result/&lt;day&gt;/ and answers its URL. */
    static String putResult(String tag, byte[] data, String base) {
        String ext = data.length > 3 && (data[0] & 255) == 0x89 ? ".png" : ".jpg";
        return put("/result/" + day() + "/" + AccountApi.hex(16) + "_" + tag + ext, data, null, base);
    }

    static String sniff(byte[] d) {
        if (d.length > 3 && (d[0] & 255) == 0x89 && d[1] == 'P') {
            return "image/png";
        }
        if (d.length > 2 && (d[0] & 255) == 0xFF && (d[1] & 255) == 0xD8) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    /** The URL path of a reference: a full URL, "/key" or "key". */
    static String pathOf(String ref) {
        if (ref == null || ref.trim().isEmpty()) {
            return null;
        }
        ref = ref.trim();
        if (ref.startsWith("http://") || ref.startsWith("https://")) {
            try {
                int slash = ref.indexOf('/', ref.indexOf("//") + 2);
                String p = slash < 0 ? "" : ref.substring(slash);
                int q = p.indexOf('?');
                p = Http.urlDecodePath(q < 0 ? p : p.substring(0, q)).replaceAll("/{2,}", "/");
                return p.isEmpty() ? null : p;
            } catch (Exception e) {
                return null;
            }
        }
        return ("/" + ref).replaceAll("/{2,}", "/");
    }

    /** The bytes of a stored object (or a generated /static/ picture), or null. */
    static byte[] resolve(String ref) {
        String path = pathOf(ref);
        if (path == null) {
            return null;
        }
        synchronized (StubServer.state) {
            State.Stored s = StubServer.state.objects.get(path);
            if (s != null) {
                return s.data;
            }
        }
        return path.startsWith("/static/") ? staticFile(path) : null;
    }

    // ---------------------------------------------------------------- upload policy and form upload

    /** GET /api/get_upload_policy?file_name=x: a signed policy for one form upload (plain JSON). */
    static Map<String, Object> uploadPolicy(String fileName, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (fileName == null || fileName.trim().isEmpty()) {
            m.put("code", 400);
            m.put("msg", "file_name 不能为空");
            return m;
        }
        String name = fileName.trim().replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._\\-]", "_");
        String dir = POLICY_DIR + day() + "/";
        String key = dir + AccountApi.hex(16) + "_" + name;
        long expire = System.currentTimeMillis() / 1000 + 1800;
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String policyJson = "{\"expiration\":\"" + iso.format(new Date(expire * 1000)) + "\",\"conditions\":[[\"eq\",\"$key\",\""
                + key + "\"],[\"content-length-range\",0,20971520]]}";
        String policy = Base64.getEncoder().encodeToString(policyJson.getBytes(StandardCharsets.UTF_8));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("OSSAccessKeyId", ACCESS_KEY_ID);
        r.put("policy", policy);
        r.put("signature", hmac(policy));
        r.put("key", key);
        r.put("host", base);
        r.put("dir", dir);
        r.put("expire", expire);
        r.put("origin_pic_url", base + "/" + key);
        m.put("code", 200);
        m.put("result", r);
        return m;
    }

    /** POST / (multipart): checks the policy's signature, expiry and key, then stores the file. */
    static void formUpload(HttpExchange ex, byte[] body, String base) throws IOException {
        List<Http.Part> parts = Http.parseMultipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
        Map<String, Http.Part> byName = new LinkedHashMap<>();
        for (Http.Part p : parts) {
            byName.put(p.name, p);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        Http.Part file = byName.get("file");
        String key = byName.containsKey("key") ? byName.get("key").text() : "";
        String policy = byName.containsKey("policy") ? byName.get("policy").text() : "";
        String signature = byName.containsKey("signature") ? byName.get("signature").text() : "";
        int status = 200;
        String error = null;
        if (file == null || key.isEmpty()) {
            status = 400;
            error = "缺少 key 或 file";
        } else if (policy.isEmpty() || !hmac(policy).equals(signature)) {
            status = 403;
            error = "签名无效";
        } else {
            try {
                String policyJson = new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8);
                JsonObject pj = JsonParser.parseString(policyJson).getAsJsonObject();
                SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                iso.setTimeZone(TimeZone.getTimeZone("UTC"));
                if (iso.parse(pj.get("expiration").getAsString()).getTime() < System.currentTimeMillis()) {
                    status = 403;
                    error = "上传策略已过期";
                } else if (!policyJson.contains("\"" + key + "\"")) {
                    status = 403;
                    error = "key 与上传策略不符";
                }
            } catch (Exception e) {
                status = 403;
                error = "上传策略无效";
            }
        }
        if (error != null) {
            m.put("code", status);
            m.put("msg", error);
        } else {
            String url = put(key, file.data, file.contentType != null && file.contentType.startsWith("image/")
                    ? file.contentType : null, base);
            m.put("code", 200);
            m.put("msg", "上传成功");
            m.put("key", key);
            m.put("url", url);
        }
        Http.sendText(ex, status, "application/json;charset=utf-8", StubServer.gson.toJson(m));
    }

    // ---------------------------------------------------------------- OSS

    /** osssign{constr}: the "OSS id:signature" header value for one OSS request, URL-encoded. */
    static Object ossSign(Call c) {
        String sign = "OSS " + ACCESS_KEY_ID + ":" + hmac(c.s("constr"));
        synchronized (StubServer.state) {
            StubServer.state.ossSigns.put(sign, System.currentTimeMillis());
            if (StubServer.state.ossSigns.size() > 10000) {
                StubServer.state.ossSigns.remove(StubServer.state.ossSigns.keySet().iterator().next());
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sign", Http.urlEncode(sign));
        m.put("endpoint", StubServer.ossEndpoint(c.base));
        m.put("httpurl", c.base + "/");
        m.put("updir", StubServer.UPLOAD_DIR);
        return m;
    }

    /**
     * OSS PUT: needs an Authorization that osssign handed out. Stored at the request path, and
     * also without the bucket segment (path-style requests), so endpoint + key serves it.
     */
    static void ossPut(HttpExchange ex, byte[] body, String base) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String requestId = AccountApi.hex(24).toUpperCase();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        boolean issued;
        synchronized (StubServer.state) {
            // An Authorization header is accepted only if it equals a value that ossSign handed
            // out. Unlike OSS, no signature is recomputed from the request's method, headers and
            // resource, so any issued value authorises a PUT to any path.
            issued = auth != null && StubServer.state.ossSigns.containsKey(auth.trim());
        }
        if (!issued) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>AccessDenied</Code>"
                    + "<Message>The request signature was not issued by osssign.</Message><RequestId>" + requestId
                    + "</RequestId><HostId>127.0.0.1</HostId></Error>";
            Http.sendText(ex, 403, "application/xml", xml);
            return;
        }
        String path = Http.path(ex);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        put(path, body, type, base);
        String prefix = "/" + StubServer.BUCKET + "/";
        if (path.startsWith(prefix)) {
            put(path.substring(prefix.length() - 1), body, type, base);
        }
        ex.getResponseHeaders().set("ETag", "\"" + md5Hex(body) + "\"");
        Http.send(ex, 200, null, new byte[0]);
    }

    /** GET of a stored object or a /static/ placeholder. */
    static void get(HttpExchange ex) throws IOException {
        String path = Http.path(ex);
        State.Stored s;
        synchronized (StubServer.state) {
            s = StubServer.state.objects.get(path);
        }
        if (s != null) {
            ex.getResponseHeaders().set("ETag", "\"" + s.etag + "\"");
            Http.send(ex, 200, s.contentType, s.data);
            return;
        }
        if (path.startsWith("/static/")) {
            byte[] data = staticFile(path);
            if (data != null) {
                Http.send(ex, 200, path.endsWith(".html") ? "text/html;charset=utf-8"
                        : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png", data);
                return;
            }
        }
        // A missing object gets a plain-text 404 here, whereas OSS answers with an XML error body
        // carrying the NoSuchKey code.
        Http.sendText(ex, 404, "text/plain;charset=utf-8", "not found: " + path);
    }

    /** POST /v2base/common/uploadimg with the raw image as body: answered in plain text. */
    static void uploadImg(HttpExchange ex, byte[] body, String base) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rid", AccountApi.hex(32));
        boolean form = type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded");
        if (body.length == 0 || form || Images.read(body) == null) {
            m.put("rc", "2101");
            m.put("rd", "没有收到图片");
        } else {
            String url = put("/feedback/" + day() + "/" + AccountApi.hex(16) + (sniff(body).equals("image/png") ? ".png" : ".jpg"),
                    body, null, base);
            m.put("rc", "0");
            m.put("rd", "上传成功");
            m.put("model", url);
        }
        Http.sendText(ex, 200, "application/json;charset=utf-8", StubServer.gson.toJson(m));
    }

    /** The server's own placeholder pictures and pages. */
    static byte[] staticFile(String path) {
        if (path.endsWith(".html")) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            String title = name.startsWith("tutorial") ? "拍摄教程" : name.startsWith("kf") ? "在线客服" : "证件照";
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>替身服务器页面。</p></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        if (path.startsWith("/static/app/") && path.endsWith(".apk")) {
            return placeholderApk(path.substring(path.lastIndexOf('/') + 1));
        }
        if (!path.endsWith(".png")) {
            return null;
        }
        String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 4);
        if (path.startsWith("/static/banner/")) {
            String color = StubServer.catalogue.bannerColor(name);
            return Images.placeholder(750, 300, Images.parseColor(color, new Color(0x3A7BFF)));
        }
        if (path.startsWith("/static/clothes/")) {
            String color = StubServer.catalogue.clothesColor(name);
            return color == null ? null : Images.clothesIcon(Images.parseColor(color, Color.DARK_GRAY));
        }
        if (path.equals("/static/avatar.png")) {
            return Images.placeholder(120, 120, new Color(0x8FA8C8));
        }
        if (path.startsWith("/static/icon/")) {
            int h = name.hashCode();
            return Images.placeholder(96, 96, new Color(80 + (h & 0x7F), 80 + ((h >> 8) & 0x7F), 80 + ((h >> 16) & 0x7F)));
        }
        return null;
    }

    /** The update's download: a small ZIP (an APK's container) holding a note, not an installable app. */
    static byte[] placeholderApk(String name) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry("stand-in.txt");
            entry.setTime(346550400000L); // a fixed time, so every download has the same bytes
            zip.putNextEntry(entry);
            zip.write(("替身服务器的更新包占位：" + name + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
