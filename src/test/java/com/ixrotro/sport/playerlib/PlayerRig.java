package com.ixrotro.sport.playerlib;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrotro.sport.server.BackendServer;
import com.ralnozo.core.R;
import com.ralnozo.core.bean.qqs_user.QQSLoginUserBean;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.QQSUserInfoUtil;
import com.ralnozo.core.utils.UserPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rx.Observable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player as the app runs it, for the player tests: the backend stand-in (song URLs from
 * /SelectUrl/getUrl), a signed-in user, MusicService created as Android creates it, and a
 * MediaControllerCompat on its session as the app's screens hold one. Time passes on Robolectric's
 * clock, which also paces the audio engine's stand-in. Tests using it name the media session
 * service stand-in: {@code @Config(shadows = {ShadowSessionManager.class, ShadowSessionController.class})}.
 */
final class PlayerRig {
    private static BackendServer server;
    private static int rigs;

    final Application app = RuntimeEnvironment.getApplication();
    final ServiceController<MusicService> service;
    final MediaControllerCompat controller;

    PlayerRig() throws Exception {
        backend();
        UserPreferencesUtils.init();
        // Each rig is a new listener: playing uses up a user's trial time on the shared backend.
        String mobile = String.valueOf(13900000001L + (++rigs));
        await(UserAccess.sendMessage(mobile));
        QQSLoginUserBean user = await(UserAccess.mobileCaptchaLogin(mobile, server.lastCaptcha(mobile)));
        QQSUserInfoUtil.setUser(user);
        QQSUserInfoUtil.setUserToken(user.getToken());
        service = Robolectric.buildService(MusicService.class).create();
        controller = new MediaControllerCompat(app, service.get().getSessionToken());
    }

    /** One backend per test sandbox; the app's Retrofit singletons are rebuilt to point at it. */
    private static synchronized void backend() throws Exception {
        if (server == null) {
            server = com.ixrotro.sport.host.AppHost.backend();
        }
        com.ralnozo.core.CoreTestSupport.freshApi("http://127.0.0.1:" + server.port() + "/");
    }

    static <T> T await(Observable<T> request) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        request.subscribe(result::set, result::set);
        long end = System.nanoTime() + 20_000_000_000L;
        while (result.get() == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }

    /**
     * Starts a song list as the scene and workout screens do (PlayingUtil.onStartSportTwoPlayer):
     * custom action action_b_play_search_sports with the list as SportSong JSON, args_sports_id for
     * a workout, args_fallow_id for a scene.
     */
    void playList(boolean workout, int index, String... tsids) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < tsids.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"tsid\":\"").append(tsids[i]).append("\",\"scene_id\":1,\"song_id\":").append(i + 1).append("}");
        }
        Bundle b = new Bundle();
        b.putString(workout ? "args_sports_id" : "args_fallow_id", "7");
        b.putString("args_b_program_id_list", json.append("]").toString());
        b.putInt("playsportsongindex", index);
        b.putBoolean("issport_type_boolean", workout);
        controller.getTransportControls().sendCustomAction("action_b_play_search_sports", b);
    }

    int state() {
        PlaybackStateCompat s = controller.getPlaybackState();
        return s == null ? PlaybackStateCompat.STATE_NONE : s.getState();
    }

    /** The song on the session (its tsid), or null before any. */
    String song() {
        MediaMetadataCompat m = controller.getMetadata();
        return m == null ? null : m.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
    }

    /** The positions (ms) of the event_current_position ticks the service sends from now on. */
    List<Integer> ticks() {
        List<Integer> ticks = new CopyOnWriteArrayList<>();
        controller.registerCallback(new MediaControllerCompat.Callback() {
            @Override
            public void onSessionEvent(String event, Bundle extras) {
                if ("event_current_position".equals(event)) {
                    ticks.add(extras.getInt("args_current_position"));
                }
            }
        });
        return ticks;
    }

    /** Waits (in real time, idling the main looper) until the session plays the song. */
    void waitPlaying(String tsid) throws InterruptedException {
        waitFor("playing " + tsid, () -> tsid.equals(song()) && state() == PlaybackStateCompat.STATE_PLAYING);
    }

    void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 20_000_000_000L;
        int holds = 0;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            holds = condition.getAsBoolean() ? holds + 1 : 0;
            if (holds == 5) {
                return;
            }
            Thread.sleep(10);
        }
        fail("not " + what + " (song " + song() + ", state " + state() + ")");
    }

    /** Lets the given time pass on the clock, in steps, as the engine and the handlers see it. */
    void pass(long ms) throws InterruptedException {
        for (long done = 0; done < ms; done += 100) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(Math.min(100, ms - done)));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
    }

    /**
     * Lets time pass in small steps, waiting in real time at each (network replies come in real
     * time), until the condition holds; at most the given time.
     */
    void passUntil(String what, long maxMs, BooleanSupplier condition) throws InterruptedException {
        for (long done = 0; done <= maxMs; done += 100) {
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.getAsBoolean()) {
                    return;
                }
                Thread.sleep(10);
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        }
        fail("not " + what + " (song " + song() + ", state " + state() + ")");
    }

    /** The text of the app's last toast (ToastUtils' own layout), or null. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    void destroy() {
        service.destroy();
    }
}
