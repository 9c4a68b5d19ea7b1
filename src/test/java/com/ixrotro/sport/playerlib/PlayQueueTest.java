/*
 * Plays short song lists through MusicService on a PlayerRig and checks the order songs play in,
 * and how repeat mode, songs without URLs and pausing change it. Each test starts a list with
 * playList, advances the Robolectric clock with pass or passUntil, and waits on the session's song
 * and state. 12.5 s of clock time carries a 12 s song past its end. ticks() records position
 * events so the pause test can compare positions before and after.
 */
package com.ixrotro.sport.playerlib;

import android.support.v4.media.session.PlaybackStateCompat;

import com.ixrotro.sport.mediasession.ShadowSessionController;
import com.ixrotro.sport.mediasession.ShadowSessionManager;
import com.ixrotro.sport.playerlib.playback.PlaybackManager;
import com.ralnozo.core.application.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The song list behind the scene and workout jobs: MusicService with the sport
 * model (action_b_play_search_sports → SportOnlineModel / OnlineTwoPlayModel), song URLs from
 * /SelectUrl/getUrl, LocalPlayback → OnlinePlayer → AudioPlayer. Each song of the stand-in lasts 12 s.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class PlayQueueTest {
    // Built per test and destroyed in tearDown, so no queue or repeat mode carries over.
    private PlayerRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new PlayerRig();
    }

    @After
    public void tearDown() {
        rig.destroy();
    }

    @Test
    public void listPlaysOnAfterEachSongAndNextPreviousWrapAround() throws Exception {
        // Index 0 starts at the first tsid; at a song's end the list moves on, next from the last
        // song wraps to the first, and previous from the first wraps to the last: ts101 back to
        // ts103, then ts102.
        rig.playList(false, 0, "ts101", "ts102", "ts103");
        rig.waitPlaying("ts101");
        rig.pass(12_500);
        rig.waitPlaying("ts102");
        rig.controller.getTransportControls().skipToNext();
        rig.waitPlaying("ts103");
        rig.controller.getTransportControls().skipToNext();
        rig.waitPlaying("ts101");
        rig.controller.getTransportControls().skipToPrevious();
        rig.waitPlaying("ts103");
        rig.controller.getTransportControls().skipToPrevious();
        rig.waitPlaying("ts102");
    }

    @Test
    public void singleRepeatReplaysTheSongButNextStillMoves() throws Exception {
        // Index 1 starts at ts102; with single repeat it replays at its end, yet skipToNext and
        // skipToPrevious still move through the list.
        rig.playList(false, 1, "ts101", "ts102", "ts103");
        rig.waitPlaying("ts102");
        rig.controller.getTransportControls().setRepeatMode(PlaybackManager.FallowPlayModelOne);
        rig.pass(12_500);
        rig.waitPlaying("ts102");
        rig.controller.getTransportControls().skipToNext();
        rig.waitPlaying("ts103");
        rig.controller.getTransportControls().skipToPrevious();
        rig.waitPlaying("ts102");
    }

    @Test
    public void aWorkoutListIgnoresRepeatAndMovesOn() throws Exception {
        // Same repeat mode as the test above, but a workout list goes on to ts102 when ts101 ends.
        rig.playList(true, 0, "ts101", "ts102");
        rig.waitPlaying("ts101");
        rig.controller.getTransportControls().setRepeatMode(PlaybackManager.FallowPlayModelOne);
        rig.pass(12_500);
        rig.waitPlaying("ts102");
    }

    @Test
    public void aSongWithoutUrlIsSkipped() throws Exception {
        rig.playList(false, 1, "ts101", "ts-unknown", "ts103");
        // From index 1 the player must get past ts-unknown to ts103; passUntil waits in real time
        // for the URL requests while advancing the clock.
        rig.passUntil("playing ts103", 10_000, () -> "ts103".equals(rig.song()) && rig.state() == PlaybackStateCompat.STATE_PLAYING);
    }

    @Test
    public void aListWithNoPlayableSongStopsWithAWarning() throws Exception {
        rig.playList(false, 0, "ts-unknown-1", "ts-unknown-2", "ts-unknown-3");
        // Up to 30 s of clock time leaves room for every song's URL request to fail before the
        // warning toast.
        rig.passUntil("warned", 30_000, () -> "此歌单中无可播放内容".equals(PlayerRig.lastToast()));
    }

    @Test
    public void pauseStopsTheSongAndPlayGoesOnFromThere() throws Exception {
        // Registered before the list starts so no position event is missed.
        java.util.List<Integer> ticks = rig.ticks();
        rig.playList(false, 0, "ts101", "ts102");
        rig.waitPlaying("ts101");
        rig.pass(4_000);
        rig.controller.getTransportControls().pause();
        rig.waitFor("paused", () -> rig.state() == PlaybackStateCompat.STATE_PAUSED);
        int ticksWhenPaused = ticks.size();
        // The last position reported before the pause; progress after resuming is measured from
        // it.
        int pausedAt = ticks.get(ticks.size() - 1);
        rig.pass(5_000);
        // Not a single position event may arrive during 5 s of clock time while paused.
        assertEquals("no progress while paused", ticksWhenPaused, ticks.size());
        rig.controller.getTransportControls().play();
        rig.waitPlaying("ts101");
        rig.pass(2_000);
        int now = ticks.get(ticks.size() - 1);
        // After 2 s of play the position must be pausedAt + 2000 within 600 ms; for example,
        // paused at 4000 means now lies between 5400 and 6600.
        assertEquals("goes on from where it stopped", pausedAt + 2_000, now, 600);
    }
}
