// Part of the stand-in for the app's API server (stubs/server): HTTP plumbing, wire format, start and stop.
package com.tortavo.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in API server: loopback HTTP, POST endpoints in the app's wire format (sign header,
 * AES params and data), GET /files/NAME from data/files and object storage (ObjectStorage).
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long MAX_CLOCK_SKEW = 5 * 60_000L;

    private final Store store;
    private final ObjectStorage objects;
    private final Router router = new Router();
    private final PrivateKey privateKey;
    private final String publicKey;
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(int port, File dataDir) throws IOException, GeneralSecurityException {
        store = new Store(dataDir);
        privateKey = Crypto.privateKey(Store.read(new File(dataDir, "rsa_private_key.txt")));
        publicKey = Store.read(new File(dataDir, "rsa_public_key.txt")).trim();
        objects = new ObjectStorage(store);
        GeneralApi.register(router, store);
        AuthApi.register(router, store);
        ShopApi.register(router, store);
        ApplyApi.register(router, store);
        OrderApi.register(router, store);
        MineApi.register(router, store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed data and keys of dataDir. */
    public static StubServer start(int port, File dataDir) {
        try {
            return new StubServer(port, dataDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("bad key in " + dataDir, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The X.509 public key (Base64) the client encrypts its sign header with. */
    public String publicKeyBase64() {
        return publicKey;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last "sent" to the phone and not yet used, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCode(phone);
        }
    }

    /** The phone's live image captcha, or null. */
    public String lastCaptcha(String phone) {
        synchronized (store) {
            return store.captcha(phone);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            String[] object = objects.target(ex);
            if (object != null) {
                objects.serve(ex, object[0], object[1]);
            } else if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else {
                serveApi(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, path, 500, json(Reply.error(500, "服务器错误"), null), "");
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String path) throws IOException {
        Router.Route route = router.find(path);
        if (route == null) {
            send(ex, path, 404, json(Reply.error(404, "接口不存在"), null), "");
            return;
        }
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, path, 405, json(Reply.error(405, "请使用POST"), null), "");
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String aesKey = null;
        Reply reply;
        try {
            JsonObject params = new JsonObject();
            if (route.signed()) {
                aesKey = checkSign(ex.getRequestHeaders().getFirst("sign"));
                params = decodeParams(body, aesKey);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String token = ex.getRequestHeaders().getFirst("ca-token");
            Request request = new Request(path, host == null ? "127.0.0.1:" + port() : host, token, params, store);
            synchronized (store) {
                reply = route.handler().handle(request);
            }
        } catch (ApiError e) {
            reply = Reply.error(e.status, e.getMessage());
        }
        send(ex, path, 200, json(reply, aesKey), " status " + reply.status);
    }

    /** Decrypts the sign "aesKey|nonce|secret|millis" and returns the AES key; 401 or 508 otherwise. */
    private String checkSign(String sign) {
        String[] parts;
        long millis;
        try {
            parts = Crypto.rsaDecrypt(privateKey, sign).split("\\|", -1);
            millis = Long.parseLong(parts[3].trim());
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new ApiError(401, "签名错误");
        }
        if (parts.length != 4 || parts[0].getBytes(StandardCharsets.UTF_8).length != 16) {
            throw new ApiError(401, "签名错误");
        }
        if (Math.abs(millis - store.now()) > MAX_CLOCK_SKEW) {
            throw new ApiError(508, "时间不同步");
        }
        return parts[0];
    }

    /** The form field params = Base64(AES(JSON)); an empty body is an empty map. */
    private static JsonObject decodeParams(String body, String aesKey) {
        String params = "";
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals("params")) {
                // A raw '+' would decode to ' '; Base64 has no spaces, so it can only have been a '+'.
                params = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).replace(' ', '+');
            }
        }
        if (params.isEmpty()) {
            return new JsonObject();
        }
        try {
            return new JsonParser().parse(Crypto.aesDecrypt(aesKey, params)).getAsJsonObject();
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new ApiError(400, "参数错误");
        }
    }

    private static String json(Reply reply, String aesKey) {
        JsonObject out = new JsonObject();
        out.addProperty("status", reply.status);
        out.addProperty("msg", reply.msg);
        if (reply.kind == Reply.Kind.PLAIN) {
            out.add("data", GSON.toJsonTree(reply.data));
        } else if (reply.kind == Reply.Kind.AES) {
            try {
                out.add("data", new JsonPrimitive(Crypto.aesEncrypt(aesKey, GSON.toJson(reply.data))));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return GSON.toJson(out);
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File file = new File(store.filesDir, name);
        if (!"GET".equals(ex.getRequestMethod())) {
            send(ex, "/files/" + name, 405, "only GET", "");
        } else if (!name.matches("[A-Za-z0-9][A-Za-z0-9._-]*") || !file.isFile()) {
            send(ex, "/files/" + name, 404, "no such file", "");
        } else {
            byte[] bytes = Files.readAllBytes(file.toPath());
            send(ex, "/files/" + name, 200, contentType(name), bytes, " (" + bytes.length + " bytes)");
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (name.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, String path, int code, String text, String note) throws IOException {
        String type = text.startsWith("{") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8";
        send(ex, path, code, type, text.getBytes(StandardCharsets.UTF_8), note);
    }

    private static void send(HttpExchange ex, String path, int code, String type, byte[] bytes, String note) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        System.out.println("[stub] " + ex.getRequestMethod() + " " + path + " -> " + code + note);
    }

    // ---- command line

    public static void main(String[] args) throws InterruptedException {
        int port = 8090;
        File dataDir = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port") && i + 1 < args.length) {
                port = Integer.parseInt(args[++i]);
            } else if (args[i].equals("--data") && i + 1 < args.length) {
                dataDir = new File(args[++i]);
            } else {
                System.err.println("usage: StubServer [--port N] [--data DIR]");
                System.exit(2);
            }
        }
        StubServer server = start(port, dataDir != null ? dataDir : defaultDataDir());
        System.out.println("stub server on http://127.0.0.1:" + server.port() + " publicKey=" + server.publicKeyBase64());
        Thread.currentThread().join(); // serve until the process is stopped
    }

    /** stubs/server/data or data under the working directory, else the data dir beside target/classes. */
    static File defaultDataDir() {
        File[] candidates = {new File("stubs/server/data"), new File("data"), besideClasses()};
        for (File dir : candidates) {
            if (dir != null && new File(dir, "users.json").isFile()) {
                return dir;
            }
        }
        return candidates[0];
    }

    private static File besideClasses() {
        try {
            File classes = new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            File project = classes.getParentFile() == null ? null : classes.getParentFile().getParentFile();
            return project == null ? null : new File(project, "data");
        } catch (Exception e) {
            return null;
        }
    }
}
