/*
 * One test makes WeChat look installed by registering a PackageInfo for com.tencent.mm with the
 * shadow package manager. It then shares the playing scene's song to a WeChat friend from the full
 * player. It checks both the "分享完成" notice on screen and, by polling, a shares row on the backend
 * for this user.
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
import com.ralnozo.core.utils.QQSUserInfoUtil;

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

/** Share the scene song from the full player. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class PlayerShareJobTest {
    /** Sharing the song to a WeChat friend hands it to WeChat: the user is told, and the scene's share is counted. */
    @Test
    public void shareSongIsCounted() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        AppHost host = SceneSupport.playingScene("13900002301");
        // The package is registered after the scene starts playing but before ll_share is tapped,
        // so the share path finds WeChat present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        SceneSupport.openFullPlayer(host);
        host.tap("ll_share");
        // ll_wx is looked up with tapAnywhere rather than host.tap after the share sheet opens.
        SceneSupport.tapAnywhere(host, "ll_wx");
        assertTrue(host.screen(), host.waitForText("分享完成", 5000));
        // Backend row values are plain Objects, so the user id is compared with String.valueOf of
        // each row's user_id.
        String user = QQSUserInfoUtil.getUser().getUser_id();
        // runUntil keeps polling the shares rows for up to 3 s until one row matches this user,
        // has way "1" and has a non-empty program_id.
        assertTrue(host.runUntil(() -> AppHost.backendRows("shares").stream().anyMatch(s -> user.equals(String.valueOf(s.get("user_id")))
                && "1".equals(s.get("way")) && !String.valueOf(s.get("program_id")).isEmpty()), 3000));
    }

}
