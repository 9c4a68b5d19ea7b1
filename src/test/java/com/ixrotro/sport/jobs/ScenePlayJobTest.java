package com.ixrotro.sport.jobs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.TextView;

import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.mediasession.ShadowSessionController;
import com.ixrotro.sport.mediasession.ShadowSessionManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Play a scene from the discover tab, then control it from the mini bar and the full player. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class ScenePlayJobTest {
    /** Play on the first scene of the discover tab: the player's queue is that scene's songs, and the scene is stored. */
    @Test
    public void playSceneFromDiscoverTab() throws Exception {
        AppHost host = SceneSupport.playingScene("13900002001");
        MediaControllerCompat player = SceneSupport.player(host);
        SharedPreferences sp = prefs("LavaSetting");
        String sceneId = new JSONObject(SceneSupport.server("/sport/scene")).getJSONObject("data")
                .getJSONArray("scenes").getJSONObject(0).getString("scene_id");
        assertEquals(sceneId, sp.getString("fallowPlaySportSongListMainId", ""));
        assertEquals("", prefs("dongdongsp").getString("currentSceneId", null));
        List<String> songs = sceneSongs(sceneId);
        List<String> stored = new ArrayList<>();
        JSONArray list = new JSONArray(sp.getString("fallowPlaySportSongList", "[]"));
        for (int i = 0; i < list.length(); i++) stored.add(list.getJSONObject(i).getString("tsid"));
        assertEquals(songs, stored);
        List<String> queue = new ArrayList<>();
        for (MediaSessionCompat.QueueItem q : player.getQueue()) queue.add(q.getDescription().getMediaId());
        assertEquals(songs, queue);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, player.getPlaybackState().getState());
        assertEquals(songs.get(Integer.parseInt(player.getQueueTitle().toString())), id(player));
    }

    /** Pause/play and next on the mini bar; play, next and previous on the full player; the play mode cycle. */
    @Test
    public void controlPlayback() throws Exception {
        AppHost host = SceneSupport.playingScene("13900002101");
        MediaControllerCompat player = SceneSupport.player(host);
        List<String> songs = sceneSongs(prefs("LavaSetting").getString("fallowPlaySportSongListMainId", ""));
        untilSongEnds(host, player); // a song starts, however much app time the start took: none ends in the taps below
        String first = id(player);
        click(host, "stop");
        assertEquals(PlaybackStateCompat.STATE_PAUSED, player.getPlaybackState().getState());
        click(host, "stop");
        assertEquals(PlaybackStateCompat.STATE_PLAYING, player.getPlaybackState().getState());
        assertEquals(first, id(player));
        click(host, "next");
        assertEquals(after(songs, first, 1), id(player));
        click(host, "stop"); // paused, so no song ends while the full player opens
        SceneSupport.openFullPlayer(host);
        click(host, "leisure_action_player_ib");
        assertEquals(PlaybackStateCompat.STATE_PLAYING, player.getPlaybackState().getState());
        String song = id(player);
        click(host, "leisure_action_next_ib");
        assertEquals(after(songs, song, 1), id(player));
        click(host, "leisure_action_last_ib");
        assertEquals(song, id(player));

        click(host, "ll_paly_mode");
        assertEquals("单曲播放", tip(host));
        untilSongEnds(host, player);
        assertEquals(song, id(player)); // single: the song starts again
        click(host, "ll_paly_mode");
        assertEquals("随机播放", tip(host));
        click(host, "ll_paly_mode");
        assertEquals("循环播放", tip(host));
        untilSongEnds(host, player);
        assertEquals(after(songs, song, 1), id(player)); // order: the next song follows
        SharedPreferences sp = prefs("LavaSetting");
        assertEquals(songs.indexOf(id(player)), sp.getInt("fallowPlaySportSongListPosi", -1));
    }

    /** A logged-in user taps the program cover while a scene plays: the full player opens, not the login page. */
    @Test
    public void programCoverOpensFullPlayer() throws Exception {
        AppHost host = SceneSupport.playingScene("13900002011");
        me.yokeyword.fragmentation.SupportActivity main = (me.yokeyword.fragmentation.SupportActivity) host.top();
        android.view.View cover = new android.view.View(main);
        cover.setId(com.ixrotro.sport.R.id.iv_program_cover);
        main.findFragment(com.ixrotro.sport.module.main.fragment.VsMainFragment.class).onClick(cover);
        host.run(2500);
        assertEquals(WebSupport.stacks(host), com.ixrotro.sport.module.playing.ui.PlayingFragment.class, main.getTopFragment().getClass());
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The scene's song ids (tsid) in the backend's order. */
    private static List<String> sceneSongs(String sceneId) throws Exception {
        JSONArray songs = new JSONObject(SceneSupport.server("/sport/scene/songs", "scene_id", sceneId))
                .getJSONObject("data").getJSONArray("songs");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < songs.length(); i++) ids.add(songs.getJSONObject(i).getString("tsid"));
        return ids;
    }

    private static String after(List<String> songs, String song, int n) {
        return songs.get((songs.indexOf(song) + n) % songs.size());
    }

    private static String id(MediaControllerCompat player) {
        return player.getMetadata().getDescription().getMediaId();
    }

    /** The bottom tip MainActivity shows. */
    private static String tip(AppHost host) {
        return ((TextView) host.view("qqs_pop_tvMsg")).getText().toString();
    }

    /**
     * Taps a shown view with that id; lets the app finish its work while only a little over a second of app time
     * passes (so no 12 s song ends unseen, and the player's one-tap-per-second guards let the next tap through).
     */
    private static void click(AppHost host, String idName) {
        android.view.View v = host.view(idName);
        if (v == null) throw new AssertionError("no shown view #" + idName + " on\n" + host.screen());
        v.performClick();
        settle(host, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        settle(host, 1000);
    }

    /** Lets app time pass in 0.1 s steps until the playing song ends (its position starts again), at most 20 s. */
    private static void untilSongEnds(AppHost host, MediaControllerCompat player) {
        long last = player.getPlaybackState().getPosition();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle(host, 20);
            long now = player.getPlaybackState().getPosition();
            if (now < last) {
                settle(host, 1000);
                return;
            }
            last = now;
        }
        throw new AssertionError("the song did not end: " + SceneSupport.title(player));
    }

    /** Runs what the app has to do now (network replies, posted work) without letting app time pass. */
    private static void settle(AppHost host, long millis) {
        long end = System.nanoTime() / 1_000_000 + millis;
        while (System.nanoTime() / 1_000_000 < end) {
            host.settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
