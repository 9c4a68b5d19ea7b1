package com.ixrotro.sport.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: what a phone does around the app. It stores settings before the app's first
 * start (the app's data dir, as Android keeps it between starts), grants the permissions a person grants, starts the
 * Application from the manifest and then each activity the app starts, lets time pass, and reads the screen.
 * Used by the start command ({@link Start}) and by the job tests. Needs {@code @LazyApplication(LazyLoad.ON)} so that
 * settings can be stored before {@code Application.onCreate}.
 */
public final class AppHost {
    public static final String PACKAGE = "com.ixrotro.sport";

    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private static com.ixrotro.sport.server.BackendServer backend;

    /** The backend stand-in, one for all tests of this JVM (the app's Retrofit keeps its first base URL). */
    public static synchronized com.ixrotro.sport.server.BackendServer backend() {
        if (backend == null) {
            try {
                backend = com.ixrotro.sport.server.BackendServer.start(0, Files.createTempDirectory("backend-state"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    /** A copy of the rows of one table of the backend stand-in's state (e.g. play_logs), as it has them now. */
    public static List<Map<String, Object>> backendRows(String table) {
        Object store = org.robolectric.util.ReflectionHelpers.getField(backend(), "store");
        synchronized (store) {
            Map<String, Object> state = org.robolectric.util.ReflectionHelpers.getField(store, "state");
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> rows = (List<Map<String, Object>>) state.get(table);
            return new ArrayList<>(rows);
        }
    }

    /** A phone on which the app was set up to use the backend stand-in: stores NetWrokHost, then launches the app. */
    public static AppHost launchWithBackend() throws IOException {
        AppHost host = withBackend(java.util.Collections.emptyMap());
        host.launch();
        return host;
    }

    /** A later start of the app as a new process (its Application starts afresh, with what the last run stored). */
    public static AppHost relaunch() {
        newProcess();
        RuntimeEnvironment.getApplication().onCreate();
        AppHost host = new AppHost();
        host.launch();
        return host;
    }

    /** A new process of the app, set up to use the backend stand-in: NetWrokHost (and {@code extra}) stored, not started. */
    public static AppHost withBackend(Map<String, String> extra) throws IOException {
        newProcess();
        Map<String, String> settings = new java.util.HashMap<>(extra);
        settings.put("NetWrokHost", "http://127.0.0.1:" + backend().port() + "/");
        storeSettings("dongdongsp", settings);
        return new AppHost();
    }

    /** Posts a form to the backend stand-in as {@code token} (none when null) and returns the reply body. */
    public static String post(String path, String token, String... keyValues) throws IOException {
        StringBuilder form = new StringBuilder("token=").append(token == null ? "" : URLEncoder.encode(token, "UTF-8"));
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend().port() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Robolectric keeps one class loader for many tests, so what the app keeps for its whole process would carry over
     * from one start to the next: set it back as a new process of the app starts afresh.
     */
    public static void newProcess() {
        String[][] singletons = {{"com.squareup.leakcanary.internal.LeakCanaryInternals", "installedRefWatcher"},
                {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
                {"com.ralnozo.core.utils.UserPreferencesUtils", "instance"},
                {"com.ralnozo.core.utils.SharedPreferencesUtils", "instance"},
                {"com.ralnozo.core.utils.DongDongSpUtils", "instance"},
                {"com.ralnozo.core.utils.ToastUtils", "instance"},
                {"com.ralnozo.core.utils.QQSToasUtils", "single"},
                {"com.ralnozo.core.utils.UserInfoUtil", "visitorUser"},
                {"com.torvofen.vs_sdk.VsSpUtils", "constance"},
                {"com.torvofen.vs_sdk.VsSpUtils", "sharedPreferences"},
                {"com.ralnozo.core.net.core.RetrofitFactory", "instance"},
                {"com.ralnozo.core.net.factory.ApiFactory", "instance"}};
        try {
            for (String[] s : singletons) {
                org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName(s[0]), s[1], null);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        com.ixrotro.sport.application.LavaApplication.isMainActivityRunning = false;
        com.ixrotro.sport.application.LavaApplication.isSplashStartApp = true;
        org.robolectric.util.ReflectionHelpers.setStaticField(com.ralnozo.core.utils.status.SinglerClickUntils.class, "lastClickTime", 0L);
        for (String f : new String[] {"currentPostion", "currentLeisure", "senedId"}) {
            org.robolectric.util.ReflectionHelpers.setStaticField(com.ixrotro.sport.leisure_qqs.QQSLeisureFragment.class, f, -1);
        }
    }

    /** The app's process ends: its activities go. */
    public void endProcess() {
        for (ActivityController<? extends Activity> c : started) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** Destroys, as Android does soon after finish(), the activities the app finished (they leave EventBus then). */
    public void destroyFinished() {
        for (ActivityController<? extends Activity> c : started) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** Finds a view of the top activity by its id name, or null. */
    public View view(String idName) {
        Activity a = top();
        if (a == null) return null;
        int id = a.getResources().getIdentifier(idName, "id", PACKAGE);
        return id == 0 ? null : shown(a.getWindow().getDecorView(), v -> v.getId() == id);
    }

    /** The first shown view in {@code v} (itself or below) that matches, or null. */
    public static View shown(View v, Predicate<View> match) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown view that matches in any window (activities, dialogs, pop-ups), the newest window first. */
    public static View anywhere(Predicate<View> match) {
        List<View> roots = org.robolectric.util.ReflectionHelpers.callInstanceMethod(
                android.view.WindowManagerGlobal.getInstance(), "getWindowViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = shown(roots.get(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the shown view with that id, as a person does, then lets the app work for a while. */
    public void tap(String idName) {
        View v = view(idName);
        if (v == null) throw new AssertionError("no shown view #" + idName + " on\n" + screen());
        v.performClick();
        run(1500);
    }

    /** Types text into the shown field with that id. */
    public void type(String idName, String text) {
        View v = view(idName);
        if (!(v instanceof TextView)) throw new AssertionError("no shown field #" + idName + " on\n" + screen());
        ((TextView) v).setText(text);
        run(300);
    }

    /** Lets the app work until the screen shows {@code text}, at most {@code millis} (as {@link #runUntil}). */
    public boolean waitForText(String text, long millis) {
        return runUntil(() -> texts().contains(text), millis);
    }

    /**
     * Lets the app work until {@code done} holds; gives up only when {@code millis} have passed on the app's clock and
     * on the wall clock alike, so that slow steps on a busy machine do not end the wait early; answers whether it holds.
     */
    public boolean runUntil(java.util.function.BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis, appEnd = SystemClock.uptimeMillis() + millis;
        while (!done.getAsBoolean() && (System.currentTimeMillis() < end || SystemClock.uptimeMillis() < appEnd)) run(200);
        return done.getAsBoolean();
    }

    /** Writes SharedPreferences file {@code name} in the app's data dir before the app starts. */
    public static void storeSettings(String name, Map<String, String> values) throws IOException {
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        StringBuilder xml = new StringBuilder("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n");
        for (Map.Entry<String, String> e : values.entrySet()) {
            xml.append("    <string name=\"").append(e.getKey()).append("\">").append(e.getValue()).append("</string>\n");
        }
        xml.append("</map>\n");
        Files.write(prefs.resolve(name + ".xml"), xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Starts the Application from the manifest and grants the permissions the manifest asks for. */
    public Application startApplication() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.RECORD_AUDIO);
        return app;
    }

    /** Starts the launcher activity as the launcher does. */
    public Activity launch() {
        Application app = startApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(PACKAGE);
        return start(intent);
    }

    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            started.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets at least {@code millis} of app time and of wall time pass, in steps of 50 ms of app time, running the main
     * looper. Before each step the app's requests in flight end ({@link #settle}), so that its clock does not run
     * ahead of its network on a busy machine.
     */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis, appEnd = SystemClock.uptimeMillis() + millis;
        while (System.currentTimeMillis() < end || SystemClock.uptimeMillis() < appEnd) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            startNextActivities();
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
        }
        settle();
    }

    /**
     * Runs what the app has to do now without letting app time pass: waits (at most 30 s) while the app's request
     * threads (RxJava's io and computation pools, OkHttp's calls) are at work, then runs what they posted to the
     * main looper.
     */
    public void settle() {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getState() == Thread.State.RUNNABLE
                && (t.getName().matches("Rx(Io|Computation)Scheduler-\\d+") || t.getName().startsWith("OkHttp http")))) {
            try { Thread.sleep(10); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
        }
        shadowOf(Looper.getMainLooper()).idle();
        startNextActivities();
    }

    /** Starts, as Android does, each activity the app asked for since the last call. */
    public void startNextActivities() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(PACKAGE)) continue;
            start(next);
        }
    }

    /** The activity on top: the last started that is not finishing. */
    public Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /** What the top activity shows: one line per visible view with an id or a text. */
    public String screen() {
        Activity a = top();
        if (a == null) return "(no activity)";
        StringBuilder sb = new StringBuilder(a.getClass().getSimpleName()).append('\n');
        describe(a.getWindow().getDecorView(), 1, sb);
        return sb.toString();
    }

    /** The visible texts of the top activity, joined. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        if (a != null) collectTexts(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collectTexts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), sb);
    }

    private static void describe(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try { id = v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException ignored) { }
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(v.getClass().getSimpleName());
            if (!id.isEmpty()) sb.append(" #").append(id);
            if (!text.isEmpty()) sb.append(" \"").append(text.replace('\n', ' ')).append('"');
            sb.append('\n');
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), depth + 1, sb);
    }
}
