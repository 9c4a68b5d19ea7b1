/*
 * Runs workouts through the play screen with both players' services bound by hand, and checks each
 * one against the UI and the backend. One test checks the run timer and the two players. Another
 * checks that the second player's song is logged when it takes over. A third checks that pause and
 * finish send elapsed time and calories to the record. The last checks that editing a running
 * workout keeps its record but changes its type.
 */
package com.ixrotro.sport.jobs;

import android.media.MediaPlayer;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;

import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.mediasession.ShadowSessionController;
import com.ixrotro.sport.mediasession.ShadowSessionManager;
import com.ixrotro.sport.playerlib.SportServices;
import com.ralnozo.core.utils.QQSUserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Run a workout, pause / resume / finish it, and edit it while it runs. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class SportRunJobTest {
    @Test
    public void runCountsAndPlaysBothPlayers() throws Exception {
        AppHost host = SportSupport.loggedIn("13800001501");
        SportServices service = SportSupport.sportService();
        SportSupport.tapIn(host, "rcv", "content_layout", 0);
        host.run(5000);
        String runtime = SportSupport.text(host, "runtime");
        assertTrue(host.screen(), runtime != null && !runtime.startsWith("00:00"));
        // Binding again returns the service's binder, whose player is the second MediaPlayer. The
        // first player is seen through the media session below.
        MediaPlayer second = ((SportServices.MyBinder) service.onBind(null)).getPlayer();
        assertNotNull(shadowOf(second).getDataSource());
        // Leaving IDLE shows that the second player was given its song and set to work, not just
        // created.
        assertTrue(shadowOf(second).getState().toString(), shadowOf(second).getState() != ShadowMediaPlayer.State.IDLE);
        MediaMetadataCompat song = MediaControllerCompat.getMediaController(host.top()).getMetadata();
        assertNotNull(song);
    }

    /** When the second player takes over at the end of the first song, its song's play log reaches the server. */
    @Test
    public void handOverLogsSecondSong() throws Exception {
        AppHost host = SportSupport.loggedIn("13800001502");
        SportServices service = SportSupport.sportService();
        SportSupport.tapIn(host, "rcv", "content_layout", 0);
        host.run(3000);
        MediaPlayer second = ((SportServices.MyBinder) service.onBind(null)).getPlayer();
        String song = ReflectionHelpers.getField(shadowOf(second).getDataSource(), "dataSource");
        // The tsid is the data source's file name without .wav, so a source ending in /abc.wav
        // gives abc.
        String tsid = song.replaceAll(".*/(.*)\\.wav$", "$1");
        BooleanSupplier logged = () -> AppHost.backendRows("play_logs").stream().anyMatch(log ->
                tsid.equals(log.get("tsid")) && String.valueOf(log.get("user_id")).equals(QQSUserInfoUtil.getUserID()));
        host.runUntil(logged, 30000);
        host.run(1000); // the app takes the server's reply
        // The second player must still be playing after the hand-over, not stopped by the log
        // reply.
        assertTrue(host.screen(), second.isPlaying());
        assertTrue(tsid + " in " + AppHost.backendRows("play_logs"), logged.getAsBoolean());
    }

    @Test
    public void pauseResumeFinishReachServer() throws Exception {
        AppHost host = SportSupport.loggedIn("13800001601");
        SportSupport.sportService();
        SportSupport.tapIn(host, "rcv", "content_layout", 0);
        host.run(4000);
        int record = SportSupport.recordId(host);
        host.tap("play");
        assertTrue(host.screen(), host.view("iv_recover") != null);
        // The pause alone must have sent a positive duration to the record.
        long paused = SportSupport.num(SceneSupport.server("/share/sport/record", "record_id", "" + record), "duration");
        assertTrue("pause with elapsed seconds: " + paused, paused > 0);
        host.tap("iv_recover");
        host.run(4000);
        host.tap("play");
        host.tap("iv_finish");
        host.run(3000);
        String rec = SceneSupport.server("/share/sport/record", "record_id", "" + record);
        assertTrue(rec, SportSupport.num(rec, "duration") > paused);
        // The calorie count on the finish screen must equal the server's number, written as
        // digits.
        assertEquals(host.screen(), "" + SportSupport.num(rec, "calorie"), SportSupport.text(host, "cal_num"));
        // After finishing, another pause update for the same record must reply with code 5010.
        assertTrue(SceneSupport.server("/sport/sport/updateSportRecord", "record_id", "" + record, "type", "pause").contains("5010"));
    }

    @Test
    public void editWhileRunningKeepsRecord() throws Exception {
        AppHost host = SportSupport.atTrialGate("13800001701");
        SceneSupport.server("/sport/insert", "type_id", "2", "style_id", "1", "level_id", "2", "duration", "20");
        SportSupport.continueTrial(host);
        SportSupport.sportService();
        // Row 1 is the inserted workout, because row 0 is the recommended entry.
        SportSupport.tapIn(host, "rcv", "content_layout", 1);
        host.run(3000);
        int record = SportSupport.recordId(host);
        host.tap("editor");
        host.run(1500);
        // Row 0 of the type list saves type 1, which the last check reads back.
        SportSupport.tapItem(host, "sport_type", 0);
        host.tap("goplay");
        host.run(3000);
        assertTrue(host.screen(), host.texts().contains("跑步") && host.view("runtime") != null);
        String rec = SceneSupport.server("/share/sport/record", "record_id", "" + record);
        // The record fetched by the id held before the edit now carries the new type's text, so
        // the edit kept the same record.
        assertTrue(rec, rec.contains("跑步"));
        assertEquals(1, SportSupport.num(SceneSupport.server("/sport/my"), "type_id"));
    }
}
