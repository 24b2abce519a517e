// Backend replacement for the willow app's server (tests and the start run it in-process): Aliyun OSS
// as the app's SDK uses it — the STS credential GET (flat JSON of OSSAuthCredentialsProvider) and
// path-style object PUT/GET at /<bucket>/<key>, storing the bytes in memory.
package com.vellelin.snail.willow.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class OssRoutes {

    /** app 的 OssConstant.OSS_STS_SERVER 的路径与 WILLOW_BUCKET_NAME */
    public static final String STS_PATH = "/api/app/oss/willow/sts";
    public static final String BUCKET = "willow-diary";

    /** 存下的对象 */
    public static final class OssObject {
        public final byte[] bytes;
        public final String contentType;
        /** 被读取（GET）的次数 */
        public volatile int reads;

        OssObject(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** 已发出的临时凭证：SecurityToken -> AccessKeyId */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** "bucket/key" -> 对象 */
    private final Map<String, OssObject> objects = new ConcurrentHashMap<>();

    public void register(WillowServer server) {
        server.rawRoute(STS_PATH, this::sts);
        server.rawRoute("/" + BUCKET + "/", this::object);
    }

    /** "bucket/key" 处存的对象，没有为 null */
    public OssObject object(String bucketAndKey) {
        return objects.get(bucketAndKey);
    }

    private void sts(HttpExchange ex) throws IOException {
        String ak = "STS.willow" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        String token = UUID.randomUUID().toString();
        tokens.put(token, ak);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        o.addProperty("AccessKeyId", ak);
        o.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("SecurityToken", token);
        o.addProperty("Expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
        send(ex, 200, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void object(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(1);
        String method = ex.getRequestMethod();
        if ("PUT".equals(method)) {
            // 只收本替身发出的临时凭证签的请求（Authorization: OSS <AccessKeyId>:<签名>）
            String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Issued tokens never expire in this stub, even though the Expiration field says one
            // hour, while OSS rejects requests signed with an expired STS token.
            String ak = token == null ? null : tokens.get(token);
            // Only the AccessKeyId prefix of the Authorization header is checked, and the
            // signature after the colon is ignored, whereas OSS recomputes the signature and
            // answers SignatureDoesNotMatch on a mismatch.
            if (ak == null || auth == null || !auth.startsWith("OSS " + ak + ":")) {
                error(ex, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            objects.put(name, new OssObject(body, type == null ? "application/octet-stream" : type));
            ex.getResponseHeaders().set("ETag", "\"" + md5Hex(body) + "\"");
            ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
            send(ex, 200, null, new byte[0]);
        } else if ("GET".equals(method)) {
            OssObject obj = objects.get(name);
            if (obj == null) {
                error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            obj.reads++;
            ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(obj.bytes)));
            send(ex, 200, obj.contentType, obj.bytes);
        } else {
            // HEAD, DELETE and any other method get 405 in this stub, while OSS supports HEAD and
            // DELETE on objects.
            error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    /** CRC-64/ECMA-182 的 OSS/XZ 变体：反射多项式 0xC96C5795D7870F42，初值与结果取反 */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }

    private static String md5Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void error(HttpExchange ex, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
