package com.ixrotro.sport.jobs;

import android.app.Activity;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;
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
        AppHost host = LoginSupport.startAndLogin(mobile);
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

    /** Taps the shown view (in any window) whose text is {@code text}, or its nearest clickable parent, as a person does. */
    static void tapText(AppHost host, String text) {
        View v = AppHost.anywhere(x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
        if (v == null) throw new AssertionError("no shown text \"" + text + "\" on\n" + host.screen());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        host.run(2000);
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
    static String server(String path, String... keyValues) throws java.io.IOException {
        return AppHost.post(path, token(), keyValues);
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
        int id = org.robolectric.RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", AppHost.PACKAGE);
        return AppHost.anywhere(v -> v.getId() == id);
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
