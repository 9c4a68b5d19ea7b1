package com.ixrotro.sport.jobs;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.module.main.fragment.SportPlayFragment;
import com.ixrotro.sport.playerlib.MusicService;
import com.ixrotro.sport.playerlib.SportServices;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the sport jobs share: a person who logged in by SMS and continued the trial, and server reads. */
final class SportSupport {
    private SportSupport() {
    }

    /** Starts the app, logs in with the SMS code sent to {@code mobile}, continues the trial: the home wheel shows. */
    static AppHost loggedIn(String mobile) throws IOException {
        return continueTrial(atTrialGate(mobile));
    }

    /** Starts the app and logs in with the SMS code sent to {@code mobile}: the trial gate shows. */
    static AppHost atTrialGate(String mobile) throws IOException {
        AppHost host = AppHost.withBackend(Collections.emptyMap());
        bindMusicService(host.startApplication());
        host.launch();
        LoginSupport.smsLogin(host, mobile);
        assertTrue(host.screen(), host.view("btn_qq_get_invite") != null);
        return host;
    }

    /**
     * What Android does when MainActivity's MediaBrowser binds the player service: MusicService is created and
     * its browser binder handed out. Test classes using it name the media session stand-in in their @Config.
     */
    private static void bindMusicService(Application app) {
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), AppHost.PACKAGE);
        MusicService music = Robolectric.buildService(MusicService.class).create().get();
        Intent browse = new Intent("android.media.browse.MediaBrowserService").setComponent(new ComponentName(app, MusicService.class));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(browse, browse.getComponent(), music.onBind(browse));
    }

    /** Continues the trial on the gate: Main opens on the home wheel. */
    static AppHost continueTrial(AppHost host) {
        host.tap("btn_qq_get_invite");
        host.run(3000);
        // Android destroys the activities that finished (splash, login); their EventBus subscriptions end there.
        host.destroyFinished();
        host.runUntil(() -> host.view("rcv") != null && ((ViewGroup) host.view("rcv")).getChildCount() > 0, 8000);
        assertTrue(host.screen(), host.view("rcv") != null && ((ViewGroup) host.view("rcv")).getChildCount() > 0);
        return host;
    }

    /**
     * What Android does for the workout's services: SportServices (the second player) is created when the play
     * screen binds it. Songs given to a MediaPlayer get a length of 3 minutes, ready after 100 ms.
     */
    static SportServices sportService() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180_000, 100));
        SportServices service = Robolectric.buildService(SportServices.class).create().get();
        Intent intent = new Intent(app, SportServices.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, SportServices.class), service.onBind(intent));
        return service;
    }

    /** The fragment of that class in the top activity, or null. */
    static Fragment fragment(AppHost host, Class<?> cls) {
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        return null;
    }

    /** The workout record the running play screen holds (from its SportGoPlay argument). */
    static int recordId(AppHost host) {
        Fragment f = fragment(host, SportPlayFragment.class);
        if (f == null) throw new AssertionError("no play screen:\n" + host.screen());
        Matcher m = Pattern.compile("\"record_id\":(\\d+)").matcher(f.getArguments().getString("sportGoPlay"));
        if (!m.find()) throw new AssertionError(f.getArguments().getString("sportGoPlay"));
        return Integer.parseInt(m.group(1));
    }

    /** A number field of a JSON reply. */
    static long num(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\":\"?(-?\\d+)").matcher(json);
        if (!m.find()) throw new AssertionError("no " + key + " in " + json);
        return Long.parseLong(m.group(1));
    }

    /** Taps row {@code index} of the shown list with that id, as a person taps a row. */
    static void tapItem(AppHost host, String listId, int index) {
        ViewGroup list = (ViewGroup) host.view(listId);
        if (list == null || list.getChildCount() <= index) throw new AssertionError("no row " + index + " of #" + listId + " in\n" + host.screen());
        list.getChildAt(index).performClick();
        host.run(1500);
    }

    /** Taps a view with that id inside the shown view with id {@code withinId}, at row {@code index}. */
    static void tapIn(AppHost host, String withinId, String idName, int index) {
        List<View> found = new ArrayList<>();
        View within = host.view(withinId);
        int id = within.getResources().getIdentifier(idName, "id", AppHost.PACKAGE);
        collect(within, id, found);
        if (found.size() <= index) throw new AssertionError("no #" + idName + " [" + index + "] in\n" + host.screen());
        found.get(index).performClick();
        host.run(1500);
    }

    private static void collect(View v, int id, List<View> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) into.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, into);
    }

    static String text(AppHost host, String idName) {
        View v = host.view(idName);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }
}
