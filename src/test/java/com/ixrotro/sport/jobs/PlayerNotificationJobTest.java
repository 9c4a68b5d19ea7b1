/*
 * One test controls playback only through the app's notification actions and reads the result from
 * the MediaControllerCompat that SceneSupport.player returns. The action helper scans every posted
 * notification for the Notification.Action whose PendingIntent wraps the wanted intent action. It
 * sends that intent and runs the host for 1.5 s. Pause, play and next are sent in that order, and
 * next is judged by a change of title.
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

/** The playback notification controls the player. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class PlayerNotificationJobTest {
    /** The playback notification's pause, play and next actions reach the player. */
    @Test
    public void notificationActionsReachPlayer() throws Exception {
        AppHost host = SceneSupport.playingScene("13900002801");
        MediaControllerCompat player = SceneSupport.player(host);
        String first = SceneSupport.title(player);
        // The pause state is asserted straight after the helper's 1.5 s run; play below gets
        // another 2 s and next gets 3 s.
        action(host, "com.ixrotro.sport.pause");
        assertEquals(PlaybackStateCompat.STATE_PAUSED, player.getPlaybackState().getState());
        action(host, "com.ixrotro.sport.play");
        host.run(2000);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, player.getPlaybackState().getState());
        action(host, "com.ixrotro.sport.next");
        host.run(3000);
        // The title was taken before the pause, and both titles go into the message when they are
        // the same.
        assertTrue(first + " / " + SceneSupport.title(player), !first.equals(SceneSupport.title(player)));
    }

    /** Taps the action of the app's playback notification whose intent is {@code action}. */
    private static void action(AppHost host, String action) throws Exception {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are read from the shadow NotificationManager, so this only sees what the
        // app posted in this test.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            // Notifications built without buttons have a null actions array and are skipped.
            if (n.actions == null) continue;
            for (Notification.Action a : n.actions) {
                PendingIntent pi = a.actionIntent;
                // The shadow PendingIntent exposes the intent it wraps, and only its action string
                // is compared.
                if (action.equals(shadowOf(pi).getSavedIntent().getAction())) {
                    pi.send();
                    host.run(1500);
                    // The helper stops at the first match, so each call sends exactly one action.
                    return;
                }
            }
        }
        // Lists every notification in the message, so a missing action shows what was posted
        // instead.
        throw new AssertionError("no notification action " + action + " among " + shadowOf(nm).getAllNotifications());
    }

}
