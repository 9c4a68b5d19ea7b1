/*
 * Drives an OnlinePlayer on the Robolectric main looper and checks the status it reaches. player()
 * records every status sent to the listener in seen. song() builds a Music with a loopback stream
 * address and the given duration. pass() moves the fake clock forward and runs the looper in 100
 * ms steps so that posted work happens. The tests show that a zero duration or an empty address
 * ends in STATUS_ERROR, that start() in that state reports no status, and that reset() returns to
 * STATUS_INITED so a new song can play.
 */
package com.ralnozo.muisc.player;

import android.os.Looper;

import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.music.Music;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * OnlinePlayer's PlayerStatus, which LocalPlayback turns into the session's state: a song the engine
 * cannot open leaves the player in ERROR, and ERROR refuses start() until reset(), which LocalPlayback
 * does before each song.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OnlinePlayerTest {
    /**
     * Shared by the listener and the assertions; cleared after the first error so that only what a
     * later start() reports is checked.
     */
    private final List<PlayerStatus> seen = new ArrayList<>();

    private OnlinePlayer player() {
        // Built on the main looper, so its callbacks run only when pass() idles that looper.
        OnlinePlayer p = new OnlinePlayer(Looper.getMainLooper());
        p.setOnPlayStateChangedListener(seen::add);
        return p;
    }

    /** A stream as /SelectUrl/getUrl hands it out; the engine needs its duration (s) to play it. */
    private static Music song(int seconds) {
        Music m = new Music();
        m.setTSID("ts101");
        // The same address with duration 12 reaches STATUS_PLAYING below, so it is the zero
        // duration that makes song(0) fail.
        m.setDownloadPath("http://127.0.0.1:9/files/audio/ts101.wav");
        m.setDuration(seconds);
        return m;
    }

    private static void pass(long ms) throws InterruptedException {
        // For ms=100 this loops once (done=0, then done=100 stops the loop): one 100 ms advance
        // with an idle, then the final idle.
        for (long done = 0; done < ms; done += 100) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        // Runs anything posted during the last step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSongTheEngineCannotOpenBlocksStartUntilReset() throws Exception {
        OnlinePlayer p = player();
        p.setDataSource(song(0));
        p.start();
        pass(100);
        assertEquals(PlayerStatus.STATUS_ERROR, p.getStatus());
        seen.clear();
        // Calling start() in error must report no status at all, which the empty seen list shows.
        p.start();
        pass(100);
        assertTrue("start refused while in error: " + seen, seen.isEmpty());
        p.reset();
        // reset() leaves ERROR at once, without a looper pass.
        assertEquals(PlayerStatus.STATUS_INITED, p.getStatus());
        p.setDataSource(song(12));
        p.start();
        pass(100);
        assertEquals(PlayerStatus.STATUS_PLAYING, p.getStatus());
        assertTrue(p.isPlaying());
    }

    @Test
    public void aSongWithoutStreamAddressEndsInError() throws Exception {
        OnlinePlayer p = player();
        Music m = song(12);
        // Only the address is emptied; the duration of 12 that plays in the other test is kept.
        m.setDownloadPath("");
        p.setDataSource(m);
        p.start();
        pass(100);
        assertEquals(PlayerStatus.STATUS_ERROR, p.getStatus());
    }
}
