package com.ixrotro.sport.jobs;

import android.app.Activity;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.module.main.activity.MainActivity;

import static org.junit.Assert.assertTrue;

/** What the scene/mine/player job tests share: a person logged in past the trial gate, tabs, the player. */
final class SceneSupport {
    private SceneSupport() {
    }

    /** Starts the app and logs in with {@code mobile} by SMS code, then continues the trial: ends on MainActivity. */
    static AppHost loggedIn(String mobile) throws Exception {
        AppHost host = AppHost.launchWithBackend();
        host.run(4000);
        host.type("edt_qq_phone_login", mobile);
        host.tap("btn_qq_verify_code");
        host.run(1500);
        String code = AppHost.backend().lastCaptcha(mobile);
        host.type("edt_qq_phone_code", code);
        host.run(3000);
        host.tap("btn_qq_get_invite");
        host.run(4000);
        destroyFinished(host);
        assertTrue(host.screen(), host.top() instanceof MainActivity);
        return host;
    }

    /** Destroys, as Android does, the activities the app finished (login, splash), so they stop taking events. */
    static void destroyFinished(AppHost host) {
        host.destroyFinished();
        host.run(500);
    }

    /** Taps the shown view whose text is {@code text} (or its nearest clickable parent), as a person does. */
    static void tapText(AppHost host, String text) {
        View v = find(host.top().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no shown text \"" + text + "\" on\n" + host.screen());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        host.run(2000);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The player session as MainActivity's media browser sees it. */
    static MediaControllerCompat player(AppHost host) {
        Activity main = null;
        for (int i = host.started.size() - 1; i >= 0 && main == null; i--) {
            if (host.started.get(i).get() instanceof MainActivity) main = host.started.get(i).get();
        }
        return main == null ? null : MediaControllerCompat.getMediaController(main);
    }

    /** The stored session token of the logged-in user. */
    static String token() {
        return org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("user_file", android.content.Context.MODE_PRIVATE).getString("user_token", "");
    }

    /** Asks the backend directly (form POST with the user's token), as a check of what the app stored there. */
    static String server(String path, String form) throws java.io.IOException {
        return serverAs(token(), path, form);
    }

    static String serverAs(String token, String path, String form) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + AppHost.backend().port() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(("token=" + token + "&" + form).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** Logs in, opens the discover tab and taps play on the first scene; ends with the scene's songs playing. */
    static AppHost playingScene(String mobile) throws Exception {
        AppHost host = loggedIn(mobile);
        tapText(host, "发现");
        host.run(3000);
        host.tap("img_leisure_paly");
        host.run(5000);
        return host;
    }

    /** Taps the shown view with that id in any window (the app's dialogs and pop-ups too). */
    static void tapAnywhere(AppHost host, String idName) {
        View v = viewAnywhere(idName);
        if (v == null) throw new AssertionError("no shown view #" + idName + " in any window");
        v.performClick();
        host.run(1500);
    }

    static View viewAnywhere(String idName) {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", AppHost.PACKAGE);
        java.util.List<View> roots = org.robolectric.util.ReflectionHelpers.callInstanceMethod(
                android.view.WindowManagerGlobal.getInstance(), "getWindowViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = findId(roots.get(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static View findId(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findId(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets {@code minutes} of app time pass in 10 s steps, giving background work (network) time between. */
    static void passMinutes(AppHost host, int minutes) {
        for (int i = 0; i < minutes * 6; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
            host.run(60);
        }
    }

    /** What the player says is playing: all of the session's metadata. */
    static String title(MediaControllerCompat player) {
        if (player.getMetadata() == null) return null;
        android.os.Bundle b = player.getMetadata().getBundle();
        StringBuilder sb = new StringBuilder();
        for (String k : new java.util.TreeSet<>(b.keySet())) if (!(b.get(k) instanceof android.graphics.Bitmap)) sb.append(k).append('=').append(b.get(k)).append(' ');
        return sb.toString();
    }

    /** Opens the full player from the mini bar's song row. */
    static void openFullPlayer(AppHost host) {
        View bar = host.view("minibarlayout");
        View row = bar.findViewById(bar.getResources().getIdentifier("player", "id", AppHost.PACKAGE));
        row.performClick();
        host.run(2500);
    }
}
