/*
 * One test pauses a playing scene, opens the full player and taps ll_collect twice, reading the
 * server's getUserInfoExtend reply after each tap. The reply must show like_num 1 after the first
 * tap and 0 after the second, so the same button has to add the like on the server and then remove
 * it.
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

/** Like and unlike the song playing in the full player. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class PlayerLikeJobTest {
    /** Like then unlike the current song; the server's liked-song count follows. */
    @Test
    public void likeAndUnlikeCurrentSong() throws Exception {
        AppHost host = SceneSupport.playingScene("13900002201");
        host.tap("stop"); // paused, so the current song stays the same while liking
        SceneSupport.openFullPlayer(host);
        host.tap("ll_collect");
        // Gives the like request 1.5 s to reach the server before the count is read.
        host.run(1500);
        String extend = SceneSupport.server("/web/Security/getUserInfoExtend");
        // The raw JSON text of the reply is searched for the field, and the reply is also printed
        // when the check fails.
        assertTrue(extend, extend.contains("\"like_num\":1"));
        // The second tap lands on the same song because playback was paused before the full player
        // opened.
        host.tap("ll_collect");
        host.run(1500);
        extend = SceneSupport.server("/web/Security/getUserInfoExtend");
        assertTrue(extend, extend.contains("\"like_num\":0"));
    }

}
