package com.ixrotro.sport.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the app's backend (the HTTP API behind ApiConfig.HOST, which can't be had): answers
 * on 127.0.0.1 every endpoint the app calls, in the app's JSON form {"ok":1,"data":...,"errcode":...}
 * as CustomLoganSquareResponseBodyConverter and NewApiCompose read it. Its state lives in
 * state.json under the state folder; scenes, songs, sport attributes, goods and the legacy content
 * come from the shipped data.json. Verification codes that a real server would text are printed to
 * stdout and kept for {@link #lastCaptcha(String)}.
 */
public final class BackendServer {
    /** ok value the app turns into TokenExpireApiException. */
    static final int TOKEN_EXPIRED = 22551;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Media media = new Media();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, String> lastCaptcha = new ConcurrentHashMap<>();
    private final PrintStream log = System.out;

    /** One endpoint: turns the request into the "data" of a reply, or throws ApiError. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply body sent as it is, without the ok/data envelope (the vs endpoints). */
    static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    /** A failed call: ok below 1 (or 22551) with the server's error code and message. */
    static final class ApiError extends RuntimeException {
        final int ok;
        final String errcode;

        ApiError(int ok, String errcode, String message) {
            super(message);
            this.ok = ok;
            this.errcode = errcode;
        }

        ApiError(String errcode, String message) {
            this(0, errcode, message);
        }
    }

    private BackendServer(int port, Path stateDir, long tokenTtlSeconds) throws IOException {
        store = new Store(stateDir, tokenTtlSeconds);
        new AccountApi(this, store).register(routes);
        new SportApi(this, store).register(routes);
        new PayApi(store).register(routes);
        new AppApi(this, store).register(routes);
        new ContentApi(this, store).register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, task -> {
            // Daemon threads: a test JVM that forgets stop() can still exit.
            Thread t = new Thread(task, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /**
     * Starts the server on 127.0.0.1. Port 0 takes any free port ({@link #port()} tells which).
     * Tokens live for the seconds in system property sport.server.tokenTtl (default 30 days).
     */
    public static BackendServer start(int port, Path stateDir) throws IOException {
        long ttl = Long.getLong("sport.server.tokenTtl", 30L * 24 * 3600);
        BackendServer server = new BackendServer(port, stateDir, ttl);
        server.http.start();
        server.log("backend listening on http://127.0.0.1:" + server.port() + "/ (state " + stateDir.toAbsolutePath() + ")");
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        log("backend stopped");
    }

    /** The last verification code "texted" to this mobile, as its SMS would show it; null if none. */
    public String lastCaptcha(String mobile) {
        return lastCaptcha.get(mobile);
    }

    /** The SMS stand-in: prints the text a real server would send and remembers the code. */
    void sendSms(String mobile, String code) {
        lastCaptcha.put(mobile, code);
        log("SMS to " + mobile + ": 您的验证码是 " + code + "，5分钟内有效。");
    }

    void log(String line) {
        log.println("[backend] " + line);
    }

    Media media() {
        return media;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.startsWith("/files/")) {
                serveFile(ex, path);
                return;
            }
            Req r = new Req(this, store, path, readParams(ex), host(ex));
            r.headerToken = ex.getRequestHeaders().getFirst("token");
            Handler h = routes.get(path);
            Object body;
            if (h == null) {
                log("no such endpoint " + path);
                sendJson(ex, 404, Json.obj("ok", 0, "errcode", "404", "data", "接口不存在: " + path));
                return;
            }
            try {
                Object data;
                synchronized (store) {
                    data = h.handle(r);
                    store.save();
                }
                body = data instanceof Raw ? ((Raw) data).body : Json.obj("ok", 1, "errcode", "0", "data", data);
            } catch (ApiError e) {
                log(path + " -> " + e.ok + "/" + e.errcode + " " + e.getMessage());
                body = e.ok == TOKEN_EXPIRED
                        ? Json.obj("ok", e.ok, "errcode", e.errcode, "msg", e.getMessage())
                        : Json.obj("ok", e.ok, "errcode", e.errcode, "data", e.getMessage());
            }
            sendJson(ex, 200, body);
        } catch (Exception e) {
            e.printStackTrace(log);
            sendJson(ex, 500, Json.obj("ok", 0, "errcode", "500", "data", "服务器错误: " + e));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        String type = "application/octet-stream";
        String name = path.substring(path.lastIndexOf('/') + 1);
        int bang = name.indexOf('!');
        if (bang >= 0) {
            // Image URLs get a size suffix appended by the app ("...png!d200x200").
            name = name.substring(0, bang);
        }
        if (path.startsWith("/files/audio/") && name.endsWith(".wav")) {
            Map<String, Object> song = store.songByTsid(name.substring(0, name.length() - 4));
            if (song != null) {
                bytes = media.wav(song);
                type = "audio/wav";
            }
        } else if (path.startsWith("/files/upload/")) {
            bytes = store.upload(name);
            type = name.endsWith(".jpg") ? "image/jpeg" : "image/png";
        } else if (path.startsWith("/files/img/") && name.endsWith(".png")) {
            bytes = media.png(name.substring(0, name.length() - 4));
            type = "image/png";
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null || host.isEmpty() ? "127.0.0.1:" + port() : host;
    }

    /** Query parameters plus the form body (gzip-encoded when the app's GzipRequestInterceptor ran). */
    private static Map<String, String> readParams(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (buf.size() > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            parseForm(buf.toString("UTF-8"), params);
        }
        return params;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    /**
     * README command: runs until killed. Arguments: --port N (default 8700, 0 = any free port),
     * --state DIR (default stubs/server/state), --token-ttl SECONDS, --trial SECONDS.
     */
    public static void main(String[] args) throws Exception {
        int port = 8700;
        Path state = Paths.get("stubs", "server", "state");
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port":
                    port = Integer.parseInt(args[i + 1]);
                    break;
                case "--state":
                    state = Paths.get(args[i + 1]);
                    break;
                case "--token-ttl":
                    System.setProperty("sport.server.tokenTtl", args[i + 1]);
                    break;
                case "--trial":
                    System.setProperty("sport.server.trialSeconds", args[i + 1]);
                    break;
                default:
                    throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        System.setProperty("java.awt.headless", "true");
        final BackendServer server = start(port, state);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
