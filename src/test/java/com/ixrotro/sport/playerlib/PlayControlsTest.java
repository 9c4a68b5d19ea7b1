/*
 * Checks the player's outside controls on a PlayerRig, which gives each test a fresh MusicService,
 * its session controller and a signed-in user. Notification buttons are broadcasts to the app's
 * own package; headset buttons and call commands are intents handed straight to the service's
 * onStartCommand. Each check then waits on the session's playback state and song through the rig.
 * tearDown destroys the service and asserts that nothing is left subscribed to StopNotificationBus
 * on EventBus.
 */
package com.ixrotro.sport.playerlib;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.ixrotro.sport.mediasession.ShadowSessionController;
import com.ixrotro.sport.mediasession.ShadowSessionManager;
import com.ixrotro.sport.playerlib.notificationBus.NotifiActionBus;
import com.ixrotro.sport.playerlib.notificationBus.StopNotificationBus;
import com.ralnozo.core.application.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * How the player is driven from outside the app's screens: the notification's
 * com.ixrotro.sport.play|pause|next buttons, which a workout hands to its own screen as
 * NotifiActionBus; headset buttons; and the pause and resume a phone call sends (CMD_PAUSE, CMD_START).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class PlayControlsTest {
    // Built per test and destroyed in tearDown, so each test starts from a new service and
    // session.
    private PlayerRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new PlayerRig();
    }

    @After
    public void tearDown() {
        rig.destroy();
        assertFalse("the notification leaves the bus with the service", EventBus.getDefault().hasSubscriberForEvent(StopNotificationBus.class));
    }

    /** A notification button, as a person taps it: not within 500 ms of the last tap (wall clock). */
    private void tap(String action) throws InterruptedException {
        // Real time, not the Robolectric clock, because the 500 ms tap guard is measured on the
        // wall clock; 550 ms leaves a 50 ms margin.
        Thread.sleep(550);
        tapAgain(action);
    }

    private void tapAgain(String action) {
        // setPackage limits the broadcast to the app's own receivers; the idle then runs them.
        rig.app.sendBroadcast(new Intent(action).setPackage(rig.app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String button() {
        NotificationManager nm = (NotificationManager) rig.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the title of the first action of the notification posted under id 412, or null
        // when none is posted.
        Notification n = shadowOf(nm).getNotification(412);
        return n == null ? null : n.actions[0].title.toString();
    }

    private void waitState(int state) throws InterruptedException {
        rig.waitFor("in state " + state, () -> rig.state() == state);
    }

    @Test
    public void notificationButtonsPauseResumeAndSkip() throws Exception {
        rig.playList(false, 0, "ts101", "ts102", "ts103");
        rig.waitPlaying("ts101");
        // The first action's label switches between this text while playing and the other text
        // after a pause.
        assertEquals("暂停", button());
        tap(MusicNotificationManager.ACTION_PAUSE);
        // Sent with no wait after the pause tap, so it falls within 500 ms and is dropped; the
        // state must stay paused.
        tapAgain(MusicNotificationManager.ACTION_PLAY);
        rig.waitFor("paused, the tap within 500 ms of it dropped", () -> rig.state() == PlaybackStateCompat.STATE_PAUSED);
        assertEquals("播放", button());
        tap(MusicNotificationManager.ACTION_PLAY);
        rig.waitPlaying("ts101");
        tap(MusicNotificationManager.ACTION_NEXT);
        rig.waitPlaying("ts102");
    }

    public static class Taps {
        /**
         * Each NotifiActionBus action code, in delivery order.
         */
        final List<Integer> actions = new ArrayList<>();

        @Subscribe
        public void on(NotifiActionBus bus) {
            actions.add(bus.getAction());
        }
    }

    @Test
    public void inAWorkoutTheButtonsGoToTheWorkoutScreen() throws Exception {
        Taps taps = new Taps();
        EventBus.getDefault().register(taps);
        try {
            // With workout true the taps reach EventBus rather than the player: three taps give
            // -1, -2, -3 in tap order, and ts101 keeps playing throughout.
            rig.playList(true, 0, "ts101", "ts102");
            rig.waitPlaying("ts101");
            tap(MusicNotificationManager.ACTION_PAUSE);
            tap(MusicNotificationManager.ACTION_NEXT);
            tap(MusicNotificationManager.ACTION_PLAY);
            rig.waitPlaying("ts101");
            assertEquals(Arrays.asList(-1, -2, -3), taps.actions);
        } finally {
            EventBus.getDefault().unregister(taps);
        }
    }

    private void headset(int keyCode) {
        // A down event alone is sent; startCommand(0, 1) delivers the intent to onStartCommand
        // with flags 0 and start id 1.
        rig.service.withIntent(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode))).startCommand(0, 1);
    }

    @Test
    public void headsetButtonsPauseAndPlay() throws Exception {
        rig.playList(false, 0, "ts101", "ts102");
        rig.waitPlaying("ts101");
        headset(KeyEvent.KEYCODE_MEDIA_PAUSE);
        waitState(PlaybackStateCompat.STATE_PAUSED);
        rig.pass(1_100);
        headset(KeyEvent.KEYCODE_MEDIA_PLAY);
        rig.waitPlaying("ts101");
    }

    private void command(String name) {
        rig.service.withIntent(new Intent(rig.app, MusicService.class).setAction(MusicService.ACTION_CMD)
                .putExtra(MusicService.CMD_NAME, name)).startCommand(0, 1);
    }

    @Test
    public void aCallPausesAndHangingUpResumesUnlessTheUserPaused() throws Exception {
        rig.playList(false, 0, "ts101", "ts102");
        rig.waitPlaying("ts101");
        // Same intent path as the call commands: ACTION_CMD with CMD_NAME naming the command.
        command(MusicService.CMD_PAUSE);
        waitState(PlaybackStateCompat.STATE_PAUSED);
        command(MusicService.CMD_START);
        rig.waitPlaying("ts101");
        // A user pause, unlike CMD_PAUSE, is not undone by CMD_START: after 500 ms of clock time
        // the state is still paused.
        rig.controller.getTransportControls().pause();
        waitState(PlaybackStateCompat.STATE_PAUSED);
        command(MusicService.CMD_START);
        rig.pass(500);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, rig.state());
    }
}
