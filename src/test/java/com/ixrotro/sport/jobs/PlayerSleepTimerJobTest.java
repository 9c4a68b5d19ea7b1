/*
 * One test starts the full player's sleep timer and checks it against the simulated clock.
 * Playback must still be running after nine minutes and must be paused within the next stretch of
 * polling. The player's state is read through the MediaControllerCompat that SceneSupport.player
 * returns.
 */
package com.ixrotro.sport.jobs;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.CompoundButton;

import com.ixrotro.sport.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import com.ixrotro.sport.mediasession.ShadowSessionController;
import com.ixrotro.sport.mediasession.ShadowSessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sleep timer of the full player. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class PlayerSleepTimerJobTest {
    /** A 10-minute sleep timer pauses the scene when it runs out. */
    @Test
    public void sleepTimerPausesPlayback() throws Exception {
        AppHost host = SceneSupport.playingScene("13900002401");
        // The controller is taken before the full player opens, and the same instance is read for
        // both state checks.
        MediaControllerCompat player = SceneSupport.player(host);
        SceneSupport.openFullPlayer(host);
        host.tap("ll_clock_close");
        ((CompoundButton) SceneSupport.viewAnywhere("iv_select")).setChecked(true);
        host.run(1000);
        // Nine minutes stops one minute short of the timer, so a timer that fired early fails the
        // playing assertion next.
        SceneSupport.passMinutes(host, 9);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, player.getPlaybackState().getState());
        // The last minute in small steps, so that the player's network work (next song) keeps pace with the clock.
        host.runUntil(() -> player.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED, 90_000);
        // runUntil returns once paused or after 90 s of running; this assertion makes a timeout
        // fail here.
        assertEquals(PlaybackStateCompat.STATE_PAUSED, player.getPlaybackState().getState());
    }

}
