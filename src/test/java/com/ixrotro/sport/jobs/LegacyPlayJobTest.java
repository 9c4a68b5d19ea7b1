/*
 * Robolectric tests that open an industry page from a push payload for a freshly logged-in user,
 * then check following, switching industry, the program list, playback in the full player, and
 * downloading against server state and the app's SQLite download tables. The tests share four
 * static helpers: onWifi sets a connected Wi-Fi network, downloaderServiceRuns creates
 * FileDownloader's service in this JVM and registers its binder, stored dumps query rows from
 * music.db, and firstProgram picks the first program cover. The download test must call onWifi and
 * downloaderServiceRuns before tapping ll_down, so the download runs through that in-process
 * service.
 */
package com.ixrotro.sport.jobs;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotro.sport.R;
import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.mediasession.ShadowSessionController;
import com.ixrotro.sport.mediasession.ShadowSessionManager;
import com.ixrotro.sport.module.mine.ProgramListFragment;
import com.ixrotro.sport.module.playing.ui.PlayingFragment;
import com.ixrotro.sport.module.search.IndustryDetailFragment;

import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy industry page reached by push, its programs played in the legacy full player and downloaded. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class LegacyPlayJobTest {
    // Push type 2 with id 1 opens the industry whose id "1" the follow and switch checks later
    // look for in the server's replies.
    private static final String INDUSTRY_PUSH = "{\"push_type\":\"2\",\"push_id\":\"1\"}";

    /** The industry opened by push is shown, followed, made my industry, and its program list opened. */
    @Test
    public void industryDetailFollowSwitchAndPrograms() throws Exception {
        AppHost host = WebSupport.loggedIn("13900005101", Collections.<String, String>emptyMap());
        WebSupport.openPush(host, INDUSTRY_PUSH);
        assertTrue(WebSupport.stacks(host), WebSupport.top(host) instanceof IndustryDetailFragment);
        assertTrue(host.screen(), host.waitForText("为健身房准备的动感音乐", 5000));

        // rl_force follows the industry; the 1.5 s run lets the request reach the server before
        // the unupdated-subscription list of type 1 is read.
        host.tap("rl_force");
        host.run(1500);
        assertTrue(SceneSupport.server("/client/User/getUserSubscribeUnupdate", "type", "1").contains("\"id\":\"1\""));

        host.tap("btn_change_industry");
        // The switch takes effect only after the confirmation's tv_ok; afterwards the server's
        // user info carries industry 1 and the button shows as selected.
        SceneSupport.tapAnywhere(host, "tv_ok");
        host.run(2000);
        assertTrue(SceneSupport.server("/web/Security/getNewCUserInfo").contains("\"industry\":\"1\""));
        assertTrue(host.screen(), host.view("btn_change_industry").isSelected());

        host.tap("btn_industry_programs_more");
        host.run(2000);
        assertTrue(WebSupport.stacks(host), WebSupport.top(host) instanceof ProgramListFragment);
        BaseQuickAdapter<?, ?> programs = (BaseQuickAdapter<?, ?>) ((RecyclerView) host.view("rv_list")).getAdapter();
        // The list loads asynchronously, so this polls for up to 8 s until data exists, which
        // keeps the cast of item 0 below from failing on an empty list.
        host.runUntil(() -> !programs.getData().isEmpty(), 8000);
        assertEquals("燃脂跑步精选", ((CollectProgramBean) programs.getData().get(0)).getProgram_name());
    }

    /** A program of the industry plays, the legacy player shows it, and its download is stored. */
    @Test
    public void industryProgramPlaysAndDownloads() throws Exception {
        // Frame callbacks then advance only with the host's clock, as in
        // industryMarksPlayingProgram.
        ShadowChoreographer.setPaused(true);
        // Downloads need mounted external storage; the song paths checked below lie under
        // LavaSport/.musicDownload/.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost host = WebSupport.loggedIn("13900005501", Collections.<String, String>emptyMap());
        onWifi();
        WebSupport.openPush(host, INDUSTRY_PUSH);
        assertTrue(host.screen(), host.waitForText("燃脂跑步精选", 5000));

        firstProgram(host).performClick();
        host.run(4000);
        // The session's extras identify the playing program, p1 here.
        MediaControllerCompat player = SceneSupport.player(host);
        assertEquals("p1", player.getExtras().getString("args_program_id"));

        host.tap("btn_industry_programs_more");
        host.run(3000);
        ((RecyclerView) host.view("rv_list")).getChildAt(0).findViewById(R.id.cv_layout).performClick(); // the playing program: opens the full player
        host.run(2500);
        assertTrue(WebSupport.stacks(host), WebSupport.top(host) instanceof PlayingFragment);
        // The full player joins the program name and its track count with a newline; the six
        // tracks match the six song rows checked below.
        assertTrue(host.screen(), host.texts().contains("燃脂跑步精选\n共6首"));

        // The service must be bound before ll_down, or the download would wait on a service
        // Robolectric never starts.
        downloaderServiceRuns();
        host.tap("ll_down");
        // The tap records a download on the server, whose list must then hold p1.
        String list = SceneSupport.server("/client/Program/listProgramDownload");
        assertTrue(list, list.contains("\"program_id\":\"p1\""));
        host.runUntil(() -> stored("select DOWN_STATE from DOWN_PROGRAM_INFO where PROGRAM_ID = 'p1'").contains("completed"), 30_000);
        // Exactly "completed\n" means one DOWN_PROGRAM_INFO row for p1, not merely one of several.
        assertEquals("completed\n", stored("select DOWN_STATE from DOWN_PROGRAM_INFO where PROGRAM_ID = 'p1'"));
        assertTrue(stored("select PROGRAM_ID from PROGRAM_INFO_DB").contains("p1"));
        String songs = stored("select SONG_TSID, SONG_DOWN_STATUS, DOWNLOAD_PATH from SONG_BELONGED_DB where PROGRAM_ID = 'p1'");
        assertEquals(songs, 6, songs.split("\n").length);
        for (String row : songs.split("\n")) {
            // Columns come back joined by '|', so f[1] is the song's download status and f[2] its
            // path; a file length above zero shows bytes were really written.
            String[] f = row.split("\\|");
            assertEquals(row, "completed", f[1]);
            assertTrue(row, f[2].contains("LavaSport/.musicDownload/") && new File(f[2]).length() > 0);
        }
        assertTrue(host.texts(), host.texts().contains(host.top().getString(R.string.already_down)));
    }

    /** The industry page marks the program it plays; a tap on that row opens the full player. */
    @Test
    public void industryMarksPlayingProgram() throws Exception {
        ShadowChoreographer.setPaused(true);
        AppHost host = WebSupport.loggedIn("13900005502", Collections.<String, String>emptyMap());
        onWifi();
        WebSupport.openPush(host, INDUSTRY_PUSH);
        assertTrue(host.screen(), host.waitForText("燃脂跑步精选", 5000));

        firstProgram(host).performClick();
        host.run(4000);
        // The cover of the playing row carries Boolean.TRUE as its tag, and a click on that tagged
        // cover opens the full player instead of starting playback again.
        assertEquals(Boolean.TRUE, firstProgram(host).getTag());
        firstProgram(host).performClick();
        host.run(2500);
        assertTrue(WebSupport.stacks(host), WebSupport.top(host) instanceof PlayingFragment);
    }

    /** The phone is on Wi-Fi, so playing and downloading need no mobile-data prompt. */
    static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network, so the app sees no mobile data and asks nothing before
        // playing or downloading.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Android starts FileDownloader's service when the app binds it: create it and hand its binder over. */
    static void downloaderServiceRuns() {
        Application app = RuntimeEnvironment.getApplication();
        // The class is chosen by processNonSeparate so the ComponentName below is the one
        // FileDownloader binds to.
        Class<? extends FileDownloadService> cls = FileDownloadProperties.getImpl().processNonSeparate
                ? FileDownloadService.SharedMainProcessService.class : FileDownloadService.SeparateProcessService.class;
        FileDownloadService service = Robolectric.buildService(cls).create().get();
        // Here one JVM holds both processes: the service's handler took the app's snapshot receiver
        // (shared statics), so give it back, as the app process has its own.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // After this, bindService for that component hands the app this instance's binder
        // directly.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, cls), service.onBind(new Intent(app, cls)));
    }

    /** Rows of the app's download database, one line each. */
    static String stored(String sql) {
        // music.db is the app's download database, read at its default database path.
        File db = RuntimeEnvironment.getApplication().getDatabasePath("music.db");
        StringBuilder sb = new StringBuilder();
        // Opened read-only; try-with-resources closes the cursor and then the database on every
        // exit, including a failed query.
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                // Each row becomes its columns separated by '|' and ended by a newline, e.g.
                // "s1|completed|/x" plus "\n"; a NULL column is appended as the text "null".
                for (int i = 0; i < c.getColumnCount(); i++) sb.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? "|" : "\n");
            }
        }
        // An empty string means no rows matched.
        return sb.toString();
    }

    private static View firstProgram(AppHost host) {
        // Child 0 is the first attached row, so this fails with a NullPointerException if the list
        // has no rows yet.
        RecyclerView list = (RecyclerView) host.view("rclv_industry_programs");
        return list.getChildAt(0).findViewById(R.id.cv_layout);
    }
}
