package com.ixrotro.sport.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's data: the shipped catalog (data.json on the class path, read only) and the state
 * (state.json in the state folder: users, tokens, captchas, workouts, records, likes, folders,
 * logs, orders, ...). Callers hold the store's lock; {@link #save()} writes the state file when it
 * changed.
 */
final class Store {
    private static final String[] TABLES = {"my_sports", "records", "likes", "folders", "play_logs",
            "action_logs", "orders", "vip_logs", "subscriptions", "my_programs", "shares", "feedback"};
    /** Logs are kept up to this many rows each, oldest dropped first. */
    static final int LOG_LIMIT = 2000;

    final Map<String, Object> data;
    final Map<String, Object> state;
    private final Path file;
    private final Path uploads;
    private final long tokenTtlMillis;
    private final SecureRandom random = new SecureRandom();
    private String written = "";

    Store(Path dir, long tokenTtlSeconds) throws IOException {
        this.tokenTtlMillis = tokenTtlSeconds * 1000L;
        data = Json.map(Json.parse(resource("data.json")));
        // Trial length of new accounts: system property sport.server.trialSeconds, else data.json's.
        data.put("trial_seconds", Long.getLong("sport.server.trialSeconds", Json.num(data, "trial_seconds")));
        Files.createDirectories(dir);
        file = dir.resolve("state.json");
        uploads = dir.resolve("uploads");
        if (Files.exists(file)) {
            written = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            state = Json.map(Json.parse(written));
        } else {
            state = new LinkedHashMap<>();
        }
        for (String key : new String[]{"seq", "users", "tokens", "captchas"}) {
            if (!state.containsKey(key)) {
                state.put(key, new LinkedHashMap<String, Object>());
            }
        }
        for (String key : TABLES) {
            if (!state.containsKey(key)) {
                state.put(key, new ArrayList<Object>());
            }
        }
    }

    static String resource(String name) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/" + name)) {
            if (in == null) {
                throw new IOException("missing resource " + name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Writes state.json (through a temporary file) when it differs from what was last written. */
    void save() throws IOException {
        String text = Json.writePretty(state);
        if (text.equals(written)) {
            return;
        }
        Path tmp = file.resolveSibling("state.json.tmp");
        Files.write(tmp, text.getBytes(StandardCharsets.UTF_8));
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        written = text;
    }

    /** Keeps an uploaded picture under the state folder; answers its file name. */
    String saveUpload(byte[] bytes, String ext) throws IOException {
        Files.createDirectories(uploads);
        String name = hex(8) + "." + ext;
        Files.write(uploads.resolve(name), bytes);
        return name;
    }

    /** An uploaded picture by file name, or null. */
    byte[] upload(String name) throws IOException {
        if (!name.matches("[0-9a-f]{16}\\.(png|jpg)")) {
            return null;
        }
        Path p = uploads.resolve(name);
        return Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
    }

    // ---- state ----

    Map<String, Object> section(String key) {
        return Json.map(state.get(key));
    }

    List<Map<String, Object>> table(String key) {
        return Json.maps(state.get(key));
    }

    /** Next id of a kind ("user", "record", ...), starting after the given floor. */
    long nextId(String kind, long floor) {
        Map<String, Object> seq = section("seq");
        long next = Math.max(Json.num(seq, kind), floor) + 1;
        seq.put(kind, next);
        return next;
    }

    /** Appends a log row, dropping the oldest past LOG_LIMIT. */
    void appendLog(String table, Map<String, Object> row) {
        List<Map<String, Object>> rows = table(table);
        rows.add(row);
        while (rows.size() > LOG_LIMIT) {
            rows.remove(0);
        }
    }

    Map<String, Object> user(long id) {
        Object u = section("users").get(String.valueOf(id));
        return u == null ? null : Json.map(u);
    }

    Map<String, Object> userBy(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (Object o : section("users").values()) {
            Map<String, Object> u = Json.map(o);
            if (value.equals(Json.str(u, field))) {
                return u;
            }
        }
        return null;
    }

    Map<String, Object> addUser(Map<String, Object> u) {
        long id = nextId("user", 10000);
        u.put("user_id", id);
        section("users").put(String.valueOf(id), u);
        return u;
    }

    /** Issues a token for the user (0 = a visitor), valid for the configured lifetime. */
    String issueToken(long userId) {
        String token = hex(16);
        section("tokens").put(token, Json.obj("user_id", userId,
                "issued", System.currentTimeMillis(),
                "expires", System.currentTimeMillis() + tokenTtlMillis));
        return token;
    }

    Map<String, Object> tokenInfo(String token) {
        Object t = section("tokens").get(token);
        return t == null ? null : Json.map(t);
    }

    void dropToken(String token) {
        section("tokens").remove(token);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    int randomInt(int bound) {
        return random.nextInt(bound);
    }

    // ---- catalog ----

    List<Map<String, Object>> catalog(String key) {
        return Json.maps(data.get(key));
    }

    Map<String, Object> find(String catalogKey, String idField, Object id) {
        String want = String.valueOf(id);
        for (Map<String, Object> m : catalog(catalogKey)) {
            if (want.equals(Json.str(m, idField))) {
                return m;
            }
        }
        return null;
    }

    Map<String, Object> song(long songId) {
        return find("songs", "song_id", songId);
    }

    Map<String, Object> songByTsid(String tsid) {
        return find("songs", "tsid", tsid);
    }

    Map<String, Object> scene(long sceneId) {
        return find("scenes", "scene_id", sceneId);
    }

    Map<String, Object> program(String programId) {
        return find("programs", "program_id", programId);
    }
}
