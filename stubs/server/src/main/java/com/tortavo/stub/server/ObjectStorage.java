// Part of the stand-in for the app's API server (stubs/server): object storage for the Huawei OBS client (PUT object, GET serves it).
package com.tortavo.stub.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Objects under bucket/key, in memory. Requests: path style /BUCKET/KEY, bucket in the Host
 * ("BUCKET.127.0.0.1:PORT", path /KEY), or /obs/BUCKET/KEY (the resDomain). PUT and DELETE need
 * the temporary keys of getHwObsTempToken (V2 signature "AWS|OBS ak:signature" and the security
 * token header); GET and HEAD are public.
 */
final class ObjectStorage {
    /**
     * Uploads over 20 MiB (20 << 20 bytes) are refused here with EntityTooLarge, while real OBS
     * and S3 accept a single PUT of up to 5 GB.
     */
    private static final int MAX_BYTES = 20 << 20;
    private static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.RFC_1123_DATE_TIME.withZone(ZoneOffset.UTC);

    private final Store store;

    ObjectStorage(Store store) {
        this.store = store;
    }

    /** {bucket, key} this request addresses, or null when it is no object-storage request. */
    String[] target(HttpExchange ex) {
        String bucket = store.services.obsBucket;
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).toLowerCase();
        String raw = ex.getRequestURI().getRawPath();
        if (host.startsWith(bucket + ".")) {
            return new String[] {bucket, raw.substring(1)};
        }
        if (raw.startsWith("/obs/")) {
            raw = raw.substring(4);
        } else if (!"PUT".equals(ex.getRequestMethod()) && !raw.startsWith("/" + bucket + "/")) {
            return null;
        }
        int slash = raw.indexOf('/', 1);
        return slash < 0 ? new String[] {raw.substring(1), ""} : new String[] {raw.substring(1, slash), raw.substring(slash + 1)};
    }

    /** Serves one request; rawKey as it came in the path (percent-encoded). */
    void serve(HttpExchange ex, String bucket, String rawKey) throws IOException {
        String key = decode(rawKey);
        String method = ex.getRequestMethod();
        String what = method + " " + bucket + "/" + key;
        if (!bucket.equals(store.services.obsBucket)) {
            error(ex, what, 404, "NoSuchBucket", "The specified bucket does not exist");
            return;
        }
        if (key.isEmpty()) {
            error(ex, what, 405, "MethodNotAllowed", "Only objects are served");
            return;
        }
        byte[] body = null;
        if ("PUT".equals(method)) {
            try (InputStream in = ex.getRequestBody()) {
                body = in.readNBytes(MAX_BYTES + 1);
            }
            if (body.length > MAX_BYTES) {
                error(ex, what, 400, "EntityTooLarge", "Your proposed upload exceeds the maximum allowed object size");
                return;
            }
        }
        String fail;
        Model.StoredObject object;
        synchronized (store) {
            // Only writes are signed here, while real OBS and S3 also require a signature for GET
            // and HEAD unless the bucket's policy allows public reads.
            fail = "PUT".equals(method) || "DELETE".equals(method) ? authorize(ex, "/" + bucket + "/" + rawKey) : null;
            object = store.objects.get(bucket + "/" + key);
            if (fail == null && body != null) {
                object = new Model.StoredObject();
                object.bytes = body;
                object.contentType = ex.getRequestHeaders().getFirst("Content-Type") == null
                        ? "application/octet-stream" : ex.getRequestHeaders().getFirst("Content-Type");
                // A Content-MD5 header is never compared with the body here, while S3 and OBS
                // reject a mismatch with BadDigest.
                object.etag = "\"" + HexFormat.of().formatHex(md5(body)) + "\"";
                object.modified = store.now();
                store.objects.put(bucket + "/" + key, object);
            } else if (fail == null && "DELETE".equals(method)) {
                store.objects.remove(bucket + "/" + key);
            }
        }
        if (fail != null) {
            error(ex, what, 403, fail.substring(0, fail.indexOf(' ')), fail.substring(fail.indexOf(' ') + 1));
        } else if ("DELETE".equals(method)) {
            respond(ex, what, 204, null, null);
        } else if (!"PUT".equals(method) && !"GET".equals(method) && !"HEAD".equals(method)) {
            error(ex, what, 405, "MethodNotAllowed", "The specified method is not allowed against this resource");
        } else if (object == null) {
            error(ex, what, 404, "NoSuchKey", "The specified key does not exist");
        } else {
            Headers h = ex.getResponseHeaders();
            h.set("ETag", object.etag);
            h.set("Last-Modified", HTTP_DATE.format(Instant.ofEpochMilli(object.modified)));
            if ("PUT".equals(method)) {
                respond(ex, what + " stored " + body.length + " bytes", 200, null, null);
            } else {
                // Range and conditional headers are ignored here, so GET always answers 200 with
                // the whole object, while S3 and OBS honour them (206, 304, 412).
                respond(ex, what, 200, object.contentType, "GET".equals(method) ? object.bytes : null);
            }
        }
    }

    /** Null when the request carries live temporary keys and a good signature, else "Code message". */
    private String authorize(HttpExchange ex, String resource) {
        Headers h = ex.getRequestHeaders();
        String auth = h.getFirst("Authorization");
        if (auth == null || !auth.matches("(AWS|OBS) [^:]+:.+")) {
            return "AccessDenied Anonymous users cannot write";
        }
        boolean obs = auth.startsWith("OBS");
        String keyId = auth.substring(4, auth.indexOf(':'));
        Model.ObsKey key = store.obsKeys.get(keyId);
        if (key == null) {
            return "InvalidAccessKeyId The access key Id you provided does not exist in our records";
        }
        if (key.expires < store.now()) {
            return "ExpiredToken The provided token has expired";
        }
        String token = h.getFirst(obs ? "x-obs-security-token" : "x-amz-security-token");
        if (!key.token.equals(token)) {
            return "InvalidToken The provided token is malformed or otherwise invalid";
        }
        String prefix = obs ? "x-obs-" : "x-amz-";
        TreeMap<String, String> own = new TreeMap<>();
        for (Map.Entry<String, List<String>> e : h.entrySet()) {
            String name = e.getKey().toLowerCase();
            if (name.startsWith(prefix)) {
                own.put(name, String.join(",", e.getValue()).trim());
            }
        }
        StringBuilder text = new StringBuilder(ex.getRequestMethod()).append('\n')
                .append(orEmpty(h.getFirst("Content-MD5"))).append('\n')
                .append(orEmpty(h.getFirst("Content-Type"))).append('\n')
                .append(own.containsKey(prefix + "date") ? "" : orEmpty(h.getFirst("Date"))).append('\n');
        own.forEach((name, value) -> text.append(name).append(':').append(value).append('\n'));
        // Only the path forms the canonical resource here: query subresources such as ?acl or
        // ?uploads are left out, while the V2 scheme of S3 and OBS signs them too.
        text.append(resource);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String expected = Base64.getEncoder().encodeToString(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
            return expected.equals(auth.substring(auth.indexOf(':') + 1))
                    ? null : "SignatureDoesNotMatch The request signature we calculated does not match the signature you provided";
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private void error(HttpExchange ex, String what, int code, String errorCode, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + errorCode + "</Code><Message>" + message
                + "</Message><RequestId>" + store.randomText(16, "0123456789ABCDEF") + "</RequestId></Error>";
        respond(ex, what, code, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** bytes null = no body (Content-Length 0 for PUT, the object's length for HEAD is not sent). */
    private void respond(HttpExchange ex, String what, int code, String type, byte[] bytes) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.getResponseHeaders().set("x-amz-request-id", store.randomText(16, "0123456789ABCDEF"));
        ex.sendResponseHeaders(code, bytes == null || bytes.length == 0 ? -1 : bytes.length);
        if (bytes != null && bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
        System.out.println("[stub] " + what + " -> " + code + (bytes == null ? "" : " (" + bytes.length + " bytes)"));
    }

    /** Percent-decoding of a path: '+' stays '+'. */
    static String decode(String raw) {
        return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
