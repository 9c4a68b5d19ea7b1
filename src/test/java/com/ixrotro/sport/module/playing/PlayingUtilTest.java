/*
 * Drives each PlayingUtil entry point against a real media session inside a Robolectric activity
 * and records which custom actions reach the session callback. setUp builds the activity and
 * session and installs that session's controller on the activity passed to every call. network and
 * user set the connectivity and the signed-in account before any start call. startEach fires every
 * entry point in a fixed order and then idles the main looper so posted work and dialogs settle.
 * The mobile-data test clicks dialog buttons through press and reads their titles through
 * dialogTitle.
 */
package com.ixrotro.sport.module.playing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.mediasession.ShadowSessionController;
import com.ixrotro.sport.mediasession.ShadowSessionManager;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.UserPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What PlayingUtil's isCanPlay* starts (the custom action each sends to the player's session) and
 * what it refuses: online lists need a connection (else a toast), and on mobile data the traffic
 * dialogs decide; downloaded music (local playlist, plan) plays offline; brands refuse a sub-account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class PlayingUtilTest {
    // Built fresh for each test; every entry point is called with it, and it holds the media
    // controller set in setUp.
    private Activity activity;
    // Actions received by the session callback, in arrival order; tests compare it to an exact
    // expected list, so an extra, missing or reordered action fails.
    private final List<String> sent = new ArrayList<>();

    @Before
    public void setUp() {
        UserPreferencesUtils.init();
        // setup() takes the activity through create, start and resume, so dialogs can be shown on
        // it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MediaSessionCompat session = new MediaSessionCompat(activity, "player");
        // Only custom actions are recorded; the wifi test expects exactly one per entry point.
        session.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onCustomAction(String action, Bundle extras) {
                sent.add(action);
            }
        });
        MediaControllerCompat.setMediaController(activity, session.getController());
    }

    // A negative type clears the active network, which is the offline case; any other value
    // installs a connected NetworkInfo of that ConnectivityManager type, such as TYPE_WIFI or
    // TYPE_MOBILE.
    private void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    // Sets the signed-in account; the tests use pmid "0" where brands may play and pmid "5" for
    // the sub-account that startPlayBrands refuses.
    private void user(String pmid) {
        LoginUserBean user = new LoginUserBean();
        user.setPmid(pmid);
        user.setIndustry("1");
        UserInfoUtil.setUser(user);
    }

    // A new mutable list per call, so no entry point sees changes another call made to its
    // argument.
    private static ArrayList<String> ids() {
        return new ArrayList<>(Arrays.asList("p1", "p2"));
    }

    /** Every entry point once; returns the actions the session received. */
    private List<String> startEach() {
        PlanInfoDB plan = new PlanInfoDB();
        plan.setPlan_id("plan1");
        PlayingUtil.isCanPlayIndustry(ids(), activity, "1", "industry");
        PlayingUtil.isCanPlayOnlineBrand(ids(), activity, "brand", "b1");
        PlayingUtil.isCanPlayOnlineScene(ids(), activity, "scene", "s1");
        PlayingUtil.isCanPlayOnlineGenre(ids(), activity, "genre", "g1");
        PlayingUtil.isCanPlayOnlineDJ(ids(), activity, "dj", "d1");
        PlayingUtil.isCanPlayPlayCollect(ids(), activity, "c1", "collect");
        PlayingUtil.isCanPlayPlayPlayList("l1", activity, "list", "PlayList", "");
        PlayingUtil.startPlayBrands(activity, false, false, false);
        PlayingUtil.isCanPlayLocalPlayList("local1", activity, "local");
        PlayingUtil.startPlayPlan(activity, plan, false);
        // Idling once after all ten calls lets anything posted to the main thread, such as dialogs
        // or deferred sends, run before the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return sent;
    }

    private static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Reads the message TextView in the toast's custom layout; null when no toast has been
        // shown in this test.
        return toast == null ? null : ((TextView) toast.getView().findViewById(com.ralnozo.core.R.id.tv_msg)).getText().toString();
    }

    @Test
    public void onWifiEachStartsItsOwnList() {
        // On wifi with pmid "0" all ten calls pass, and the expected list follows startEach's call
        // order one to one.
        network(ConnectivityManager.TYPE_WIFI);
        user("0");
        assertEquals(Arrays.asList("action_b_play_search_industry", "action_b_play_search_brand", "action_b_search_scene",
                "action_b_search_genre", "action_b_search_dj", "action_b_play_collect", "action_b_play_playlist",
                "ACTION_PLAY_BRANDS", "action_play_local_playlist", "action_play_plan"), startEach());
    }

    @Test
    public void offlineOnlyDownloadedMusicStarts() {
        // Offline, only the two downloaded-music starts get through; the eight online calls send
        // nothing, and the last toast shown carries the offline text.
        network(-1);
        user("0");
        assertEquals(Arrays.asList("action_play_local_playlist", "action_play_plan"), startEach());
        assertEquals("网络已断开", lastToast());
    }

    @Test
    public void brandsRefuseASubAccount() {
        network(ConnectivityManager.TYPE_WIFI);
        // Only the account id differs from the wifi case, so the empty list is due to pmid "5".
        user("5");
        PlayingUtil.startPlayBrands(activity, false, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), sent);
    }

    private void press(int button) {
        // Clicks a button on the most recent dialog, then idles so its click handler and any
        // resulting send run.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog exists or the latest one is dismissed, so a closed dialog is not
        // taken for a shown one.
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString() : null;
    }

    @Test
    public void onMobileDataTheTrafficDialogsDecide() {
        // Three rounds of the same scene call on mobile data: confirming the first dialog sends
        // the action, cancelling it sends nothing and stores false, and the third call then shows
        // a different dialog whose cancel also sends nothing.
        network(ConnectivityManager.TYPE_MOBILE);
        PlayingUtil.isCanPlayOnlineScene(ids(), activity, "scene", "s1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("流量提醒", dialogTitle());
        assertTrue(sent.isEmpty());
        press(R.id.tv_ok);
        assertEquals(Collections.singletonList("action_b_search_scene"), sent);

        // Cleared so the second round's assertion sees only its own actions.
        sent.clear();
        PlayingUtil.isCanPlayOnlineScene(ids(), activity, "scene", "s1");
        shadowOf(Looper.getMainLooper()).idle();
        press(R.id.tv_cancle);
        assertTrue(sent.isEmpty());
        // The default of true in this read means the assertion passes only if the cancel actually
        // wrote false.
        assertFalse(SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_PLAY, true));

        PlayingUtil.isCanPlayOnlineScene(ids(), activity, "scene", "s1");
        shadowOf(Looper.getMainLooper()).idle();
        // With the stored flag now false, the next call shows this settings dialog rather than the
        // traffic dialog.
        assertEquals("设置提醒", dialogTitle());
        press(R.id.tv_cancle);
        assertTrue(sent.isEmpty());
    }
}
