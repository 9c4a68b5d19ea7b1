package com.ixrotro.sport.jobs;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.mediasession.ShadowSessionController;
import com.ixrotro.sport.mediasession.ShadowSessionManager;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.utils.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import static com.ixrotro.sport.jobs.LegacyPlayJobTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Start-up data maintenance (SplashActivity → CleanAccess.cleanLocalData → AllDBUpdateOnSubscribe repairs what a
 * first run left in music.db).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class StartMaintenanceJobTest {
    private static final String INDUSTRY_PUSH = "{\"push_type\":\"2\",\"push_id\":\"1\"}";
    private static final String P1_SONGS = "select SONG_TSID, DOWNLOAD_PATH from SONG_BELONGED_DB where PROGRAM_ID = 'p1' order by SONG_TSID";
    private static final String P1_STATE = "select DOWN_STATE from DOWN_PROGRAM_INFO where PROGRAM_ID = 'p1'";

    /** A song whose file is gone is dropped at the next start; a download deleted while offline is deleted at the server at the one after. */
    @Test
    public void downloadRowsAreRepairedAtNextStarts() throws Exception {
        downloaded("13900038001").endProcess();
        String[] songs = stored(P1_SONGS).split("\n");
        String lost = songs[0].split("\\|")[0];
        assertEquals(lost + "\n", stored("select TSID from MUSIC where TSID = '" + lost + "'"));
        assertTrue(new File(songs[0].split("\\|")[1]).delete()); // a cleaner app removed one file

        AppHost host = AppHost.relaunch();
        host.run(2000);
        host.runUntil(() -> !stored(P1_SONGS).contains(lost + "|"), 10_000);
        assertEquals(String.join("\n", Arrays.copyOfRange(songs, 1, songs.length)) + "\n", stored(P1_SONGS));
        assertEquals("", stored("select TSID from MUSIC where TSID = '" + lost + "'"));
        assertEquals("completed\n", stored(P1_STATE)); // it still has songs, and nothing was sent to the server
        assertTrue(SceneSupport.server("/client/Program/listProgramDownload").contains("\"program_id\":\"p1\""));

        // Deleted while offline: Popup_DeleteProgram only marks the record "delete".
        DownProgramInfo info = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(), "p1", DownProgramType.UserDown.getType());
        info.setDownState("delete");
        DownProgramInfoDaoUtil.getInstance().updateItem(info);
        host.endProcess();

        host = AppHost.relaunch();
        host.run(2000);
        host.runUntil(() -> stored(P1_STATE).isEmpty(), 10_000);
        host.run(1000);
        assertEquals("", stored(P1_STATE));
        assertEquals("", stored(P1_SONGS));
        String list = SceneSupport.server("/client/Program/listProgramDownload");
        assertFalse(list, list.contains("\"program_id\":\"p1\""));
    }

    /** First run: logs in, plays program p1 of the industry opened by push and downloads it in the legacy player. */
    private static AppHost downloaded(String mobile) throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost host = WebSupport.loggedIn(mobile, Collections.<String, String>emptyMap());
        LegacyPlayJobTest.onWifi();
        WebSupport.openPush(host, INDUSTRY_PUSH);
        assertTrue(host.screen(), host.waitForText("燃脂跑步精选", 5000));
        ((RecyclerView) host.view("rclv_industry_programs")).getChildAt(0).findViewById(R.id.cv_layout).performClick();
        host.run(4000);
        host.tap("btn_industry_programs_more");
        host.run(3000);
        ((RecyclerView) host.view("rv_list")).getChildAt(0).findViewById(R.id.cv_layout).performClick(); // opens the full player
        host.run(2500);
        LegacyPlayJobTest.downloaderServiceRuns();
        host.tap("ll_down");
        host.runUntil(() -> stored(P1_STATE).contains("completed"), 30_000);
        assertEquals("completed\n", stored(P1_STATE));
        assertEquals(6, stored(P1_SONGS).split("\n").length);
        return host;
    }
}
