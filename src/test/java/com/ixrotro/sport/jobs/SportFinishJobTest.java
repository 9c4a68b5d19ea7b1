/*
 * Brings a workout to its finish screen and tests two actions offered there. The finished helper
 * starts the first row's workout, taps play and then finish, and lets the screen settle. Sharing
 * to WeChat must end in the failure notice. The recommended scene's play button must start one of
 * that scene's songs as the backend lists them.
 */
package com.ixrotro.sport.jobs;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;

import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.mediasession.ShadowSessionController;
import com.ixrotro.sport.mediasession.ShadowSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Share a finished workout (no WeChat here: the share fails and says so), then play a scene offered after it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class SportFinishJobTest {
    private static AppHost finished(String mobile) throws Exception {
        AppHost host = SportSupport.loggedIn(mobile);
        SportSupport.sportService();
        SportSupport.tapIn(host, "rcv", "content_layout", 0);
        host.run(3000);
        host.tap("play");
        host.tap("iv_finish");
        host.run(4000);
        return host;
    }

    @Test
    public void shareEndsInFailureNotice() throws Exception {
        AppHost host = finished("13800001801");
        assertTrue(host.screen(), host.view("wetchat_ll").isEnabled());
        host.view("wetchat_ll").performClick();
        assertTrue(host.screen(), host.waitForText("分享失败", 2000));
    }

    @Test
    public void playRecommendedScene() throws Exception {
        AppHost host = finished("13800001901");
        // This asks for page 1 with size 2 of the recommendations. num takes the first scene_id,
        // which is the scene expected behind play1.
        String scenes = SceneSupport.server("/sport/scene/recommend", "_pn", "1", "_sz", "2");
        String songs = SceneSupport.server("/sport/scene/songs", "scene_id", "" + SportSupport.num(scenes, "scene_id"));
        host.tap("play1");
        host.run(3000);
        MediaMetadataCompat song = MediaControllerCompat.getMediaController(host.top()).getMetadata();
        assertNotNull(song);
        // This is a substring check: the playing media id must appear somewhere in the reply
        // listing that scene's songs.
        assertTrue(songs, songs.contains(song.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)));
    }
}
