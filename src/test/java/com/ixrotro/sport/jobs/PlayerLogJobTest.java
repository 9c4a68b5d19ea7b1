/*
 * One test lets a playing scene run for two simulated minutes, then requires the server's
 * getUserInfoExtend reply to show a play_num other than 0 for this user.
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

/** Play logs reach the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class PlayerLogJobTest {
    /** Listening sends play logs; the server counts the song as played for this user. */
    @Test
    public void playLogsReachServer() throws Exception {
        AppHost host = SceneSupport.playingScene("13900002901");
        // The clock is advanced two minutes and the server is read right afterwards, with no extra
        // host.run in between.
        SceneSupport.passMinutes(host, 2);
        String extend = SceneSupport.server("/web/Security/getUserInfoExtend");
        // The first substring makes sure play_num is present at all; JSON numbers have no leading
        // zeros, so the second one rules out only a count of exactly 0.
        assertTrue(extend, extend.contains("\"play_num\":") && !extend.contains("\"play_num\":0"));
    }

}
