package com.baidu.musicPlayer;

import com.ralnozo.core.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;

/** The PCM renderer of the learn player, on its render HandlerThread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AudioTrackPlayerTest {

    @Test
    public void playerWithoutLearnPlayerStartsAndRendersNothing() throws Exception {
        AudioTrackPlayer player = new AudioTrackPlayer();
        player.prepare();
        player.start();
        Thread.sleep(500);
        // A render thread that died on the missing LearnPlayer makes pause() throw.
        player.pause();
        assertFalse(player.isPlaying());
        player.release();
    }
}
