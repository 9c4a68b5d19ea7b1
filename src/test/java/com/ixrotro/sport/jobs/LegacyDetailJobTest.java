package com.ixrotro.sport.jobs;

import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.mediasession.ShadowSessionController;
import com.ixrotro.sport.mediasession.ShadowSessionManager;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.mine.LavaMsgFragment;
import com.ixrotro.sport.module.mine.LavaMsgInfoFragment;
import com.ixrotro.sport.module.search.BrandDetailFragment;
import com.ixrotro.sport.module.search.DJDetailFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The legacy detail pages an opened push notification shows a logged-in user. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class LegacyDetailJobTest {
    /** A brand push shows the channel; follow, unfollow and play reach the server and the player; a scene push subscribes a scene. */
    @Test
    public void brandPushFollowsAndPlaysChannel() throws Exception {
        AppHost host = WebSupport.loggedIn("13900005201", Collections.<String, String>emptyMap());
        WebSupport.openPush(host, "{\"push_type\":\"3\",\"push_id\":\"c1\"}");
        assertTrue(WebSupport.stacks(host), WebSupport.top(host) instanceof BrandDetailFragment);
        assertTrue(host.screen(), host.waitForText("动感健身", 5000));
        assertEquals("关注", text(host, R.id.tv_force));

        tap(host, R.id.fl_force);
        assertEquals("已关注", text(host, R.id.tv_force));
        assertTrue(follows("2").contains("c1"));
        tap(host, R.id.fl_force);
        SceneSupport.tapAnywhere(host, "tv_ok"); // "really unfollow?"
        host.run(1500);
        assertEquals("关注", text(host, R.id.tv_force));
        assertFalse(follows("2").contains("c1"));

        tap(host, R.id.btn_serarch_industry_play);
        SceneSupport.tapAnywhere(host, "tv_ok"); // the phone is on mobile data: "use data"
        host.run(5000);
        MediaControllerCompat player = SceneSupport.player(host);
        assertEquals("c1", player.getExtras().getString("args_b_brand_id"));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, player.getPlaybackState().getState());
        Set<String> queued = new HashSet<>(queue(player)); // one program of the channel, shuffled
        assertTrue(queued.toString(), queued.equals(new HashSet<>(songsOf("p1"))) || queued.equals(new HashSet<>(songsOf("p2"))));
        assertTrue(SceneSupport.title(player), queued.contains(player.getMetadata().getDescription().getMediaId()));

        tap(host, R.id.iv_PlayBack); // back to the main screen (a push of the page on top only reaches that page)
        WebSupport.openPush(host, "{\"push_type\":\"7\",\"push_id\":\"c5\"}");
        assertTrue(WebSupport.stacks(host), WebSupport.top(host) instanceof BrandDetailFragment);
        assertTrue(host.screen(), host.waitForText("林间鸟鸣歌单", 5000));
        tap(host, R.id.fl_force);
        assertEquals("已订阅", text(host, R.id.tv_force));
        assertTrue(follows("4").contains("c5"));
        assertEquals("c5", RuntimeEnvironment.getApplication().getSharedPreferences("dongdongsp", Context.MODE_PRIVATE)
                .getString("currentSceneId", ""));
    }

    /** The channel's play button pauses the channel it plays, and a second tap plays it again. */
    @Test
    public void brandPlayButtonPausesAndResumesChannel() throws Exception {
        AppHost host = WebSupport.loggedIn("13900005202", Collections.<String, String>emptyMap());
        WebSupport.openPush(host, "{\"push_type\":\"3\",\"push_id\":\"c1\"}");
        assertTrue(host.screen(), host.waitForText("动感健身", 5000));
        tap(host, R.id.btn_serarch_industry_play);
        SceneSupport.tapAnywhere(host, "tv_ok"); // the phone is on mobile data: "use data"
        host.run(5000);
        MediaControllerCompat player = SceneSupport.player(host);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, player.getPlaybackState().getState());

        tap(host, R.id.btn_serarch_industry_play);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, player.getPlaybackState().getState());
        tap(host, R.id.btn_serarch_industry_play);
        if (SceneSupport.viewAnywhere("tv_ok") != null) SceneSupport.tapAnywhere(host, "tv_ok");
        host.run(5000);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, player.getPlaybackState().getState());
        assertEquals("c1", player.getExtras().getString("args_b_brand_id"));
    }

    /** A DJ push shows the DJ; follow reaches the server; its program tab plays the DJ, its brand tab opens a brand. */
    @Test
    public void djPushFollowsPlaysAndOpensBrand() throws Exception {
        AppHost host = WebSupport.loggedIn("13900005301", Collections.<String, String>emptyMap());
        WebSupport.openPush(host, "{\"push_type\":\"4\",\"push_id\":\"d1\"}");
        assertTrue(WebSupport.stacks(host), WebSupport.top(host) instanceof DJDetailFragment);
        assertTrue(host.screen(), host.waitForText("健身音乐编辑，喜欢快节奏", 5000));
        assertEquals("小林", text(host, R.id.tv_name));
        assertEquals("关注", text(host, R.id.tv_focus));

        tap(host, R.id.tv_focus);
        assertEquals("已关注", text(host, R.id.tv_focus));
        assertTrue(follows("3").contains("d1"));

        assertTrue(host.screen(), host.waitForText("燃脂跑步精选", 5000));
        tap(host, R.id.play_all_layout);
        SceneSupport.tapAnywhere(host, "tv_ok"); // the phone is on mobile data: "use data"
        host.run(5000);
        MediaControllerCompat player = SceneSupport.player(host);
        assertEquals("d1", player.getExtras().getString("args_dj_id"));
        // the DJ's programs, played in shuffled order (a VIP one first stops at the VIP gate of this trial user)
        assertEquals(new HashSet<>(Arrays.asList("p1", "p2", "p5")),
                new HashSet<>(player.getExtras().getStringArrayList("args_b_program_id_list")));

        SceneSupport.tapText(host, "服务品牌");
        assertTrue(host.screen(), host.waitForText("电子节拍", 5000));
        SceneSupport.tapText(host, "电子节拍");
        host.run(2000);
        assertTrue(WebSupport.stacks(host), WebSupport.top(host) instanceof BrandDetailFragment);
        assertTrue(host.screen(), host.waitForText("电子风格精选", 5000));
    }

    /** A message push shows the message from the server, which then counts it as read. */
    @Test
    public void messagePushShowsMessageAndMarksItRead() throws Exception {
        AppHost host = WebSupport.loggedIn("13900005401", Collections.<String, String>emptyMap());
        assertEquals(1, isNew("2"));
        WebSupport.openPush(host, "{\"push_type\":\"8\",\"push_id\":\"2\"}");
        assertTrue(WebSupport.stacks(host), WebSupport.top(host) instanceof LavaMsgInfoFragment);
        assertTrue(host.screen(), host.waitForText("燃脂跑步精选已更新，快去听听吧。", 5000));
        assertEquals("新歌单上线", text(host, R.id.tv_msg_title));
        assertEquals("内容运营", text(host, R.id.tv_msg_sender));
        assertEquals(0, isNew("2"));
        assertEquals(1, isNew("1"));
    }

    /** The server's messages are withdrawn: a pull-to-refresh of the shown list shows it empty. */
    @Test
    public void messageListRefreshShowsNoMessages() throws Exception {
        AppHost host = WebSupport.loggedIn("13900005411", Collections.<String, String>emptyMap());
        org.greenrobot.eventbus.EventBus.getDefault().post(new StartBrotherEvent(LavaMsgFragment.newInstance()));
        assertTrue(host.screen(), host.waitForText("新歌单上线", 5000));
        Object store = ReflectionHelpers.getField(AppHost.backend(), "store");
        Map<String, Object> data = ReflectionHelpers.getField(store, "data");
        Object messages;
        synchronized (store) {
            messages = data.put("messages", new ArrayList<>());
        }
        try {
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) in(host, R.id.swipeLayout);
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
            assertTrue(host.screen(), host.waitForText("暂无消息", 5000));
            assertFalse(host.texts(), host.texts().contains("新歌单上线"));
        } finally {
            synchronized (store) {
                data.put("messages", messages);
            }
        }
    }

    /** The shown view with that id in the top fragment's page (waiting up to 10 s for the page to show it). */
    private static View in(AppHost host, int id) {
        host.runUntil(() -> {
            View shown = WebSupport.top(host).getView().findViewById(id);
            return shown != null && shown.isShown();
        }, 10_000);
        View v = WebSupport.top(host).getView().findViewById(id);
        if (v == null || !v.isShown()) throw new AssertionError("no shown view " + id + " on\n" + host.screen());
        return v;
    }

    private static String text(AppHost host, int id) {
        return ((TextView) in(host, id)).getText().toString();
    }

    private static void tap(AppHost host, int id) {
        in(host, id).performClick();
        host.run(2000);
    }

    /** The ids the user follows of that follow type, as the server lists them. */
    private static List<String> follows(String type) throws Exception {
        JSONArray list = new JSONObject(SceneSupport.server("/client/User/getUserSubscribeUnupdate", "type", "" + type)).getJSONArray("data");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) ids.add(list.getJSONObject(i).getString("id"));
        return ids;
    }

    /** The server's "new" flag of a message in the user's message list. */
    private static int isNew(String noticeId) throws Exception {
        JSONArray list = new JSONObject(SceneSupport.server("/client/User/getMessageList")).getJSONArray("data");
        for (int i = 0; i < list.length(); i++) {
            if (noticeId.equals(list.getJSONObject(i).getString("notice_id"))) return list.getJSONObject(i).getInt("isnew");
        }
        throw new AssertionError("no message " + noticeId + " in " + list);
    }

    /** The song ids (tsid) of a program, as the server gives them. */
    private static List<String> songsOf(String program) throws Exception {
        List<String> ids = new ArrayList<>();
        JSONArray songs = new JSONObject(SceneSupport.server("/client/GetAudioContent/getNewCProgramDetail", "program_id", "" + program))
                .getJSONObject("data").getJSONArray("list");
        for (int i = 0; i < songs.length(); i++) ids.add(songs.getJSONObject(i).getString("tsid"));
        return ids;
    }

    private static List<String> queue(MediaControllerCompat player) {
        List<String> ids = new ArrayList<>();
        for (MediaSessionCompat.QueueItem q : player.getQueue()) ids.add(q.getDescription().getMediaId());
        return ids;
    }
}
