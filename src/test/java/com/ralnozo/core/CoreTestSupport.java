package com.ralnozo.core;

import android.os.Looper;

import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.common.ApiConfig;
import com.ralnozo.core.db.DaoManager;
import com.ralnozo.core.gen.DaoSession;
import com.ralnozo.core.net.core.RetrofitFactory;
import com.ralnozo.core.net.factory.ApiFactory;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.zip.GZIPInputStream;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the core tests share. The app keeps music.db and Retrofit in process-wide singletons, while Robolectric
 * gives each test a new Application: these helpers open music.db anew for the test and rebuild Retrofit on a
 * local host, run a local HTTP server that records what arrives, and wait for work done on other threads.
 */
public final class CoreTestSupport {

    private CoreTestSupport() {
    }

    /**
     * Gives each test a music.db of its own: closes the one DaoManager holds and deletes this test's file before the
     * test, and closes it again after, so that the next user of DaoManager opens the database of its own app.
     */
    public static TestRule freshDatabase() {
        return new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                closeDatabase();
                BaseApplication.getContext().deleteDatabase(DaoManager.DB_NAME);
            }

            @Override
            protected void after() {
                try {
                    closeDatabase();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    private static void closeDatabase() throws Exception {
        Field session = DaoManager.class.getDeclaredField("daoSession");
        session.setAccessible(true);
        DaoSession open = (DaoSession) session.get(DaoManager.getInstance());
        if (open != null) {
            open.getDatabase().close();
            session.set(DaoManager.getInstance(), null);
        }
    }

    /** Points ApiConfig.HOST at host and drops the Retrofit singletons built on an earlier host. */
    public static void freshApi(String host) throws Exception {
        ApiConfig.HOST = host;
        setField(null, ApiFactory.class, "instance", null);
        setField(null, RetrofitFactory.class, "instance", null);
    }

    private static void setField(Object target, Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Runs the main looper until done holds (work of the app ends on the main thread or on pool threads). */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until check gives a value (at most 15 s, then null). */
    public static <T> T await(Supplier<T> check) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** An HTTP server on 127.0.0.1 that answers every request with {@link #reply} and records it. */
    public static final class LocalServer implements Closeable {
        public final List<Received> received = new CopyOnWriteArrayList<>();
        public volatile String reply = "{\"ok\":1,\"errcode\":\"\",\"data\":\"ok\"}";
        private final HttpServer http;

        public LocalServer() throws IOException {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", exchange -> {
                InputStream in = exchange.getRequestBody();
                if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                    in = new GZIPInputStream(in);
                }
                received.add(new Received(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                        exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), readAll(in)));
                byte[] out = reply.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            });
            http.start();
        }

        public String url() {
            return "http://127.0.0.1:" + http.getAddress().getPort();
        }

        /** The requests that arrived at path. */
        public List<Received> at(String path) {
            List<Received> list = new CopyOnWriteArrayList<>();
            for (Received r : received) {
                if (r.path.equals(path)) {
                    list.add(r);
                }
            }
            return list;
        }

        @Override
        public void close() {
            http.stop(0);
        }

        private static String readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** One request as it arrived; the body is already un-gzipped when it came gzip-encoded. */
    public static final class Received {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Headers headers;
        public final Map<String, String> form;

        Received(String method, String path, String rawQuery, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.query = decode(rawQuery);
            this.headers = headers;
            this.form = decode(body);
        }

        private static Map<String, String> decode(String encoded) {
            Map<String, String> map = new LinkedHashMap<>();
            if (encoded == null || encoded.isEmpty()) {
                return map;
            }
            try {
                for (String pair : encoded.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return map;
        }
    }
}
