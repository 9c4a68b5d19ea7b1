/*
 * Checks the upload of stored play logs against a LocalServer. setUp points the Retrofit
 * singletons at that server and stores one row each for songs s1, s2 and s3. The first two tests
 * set the server's reply, start the upload, and wait until PlayLogUtil reports it is no longer
 * running. They then read what arrived and what is left in the table. The third test plays one
 * song offline through PlayLogModelImp, moves the service clock by hand, and reads the single row
 * back. tearDown closes the server and points the API back at the saved host.
 */
package com.ralnozo.core.db;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bluelinelabs.logansquare.LoganSquare;
import com.ixrotro.sport.playerlib.log.PlayLogModelImp;
import com.ralnozo.core.CoreTestSupport;
import com.ralnozo.core.CoreTestSupport.LocalServer;
import com.ralnozo.core.CoreTestSupport.Received;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.music.PlayLogBean;
import com.ralnozo.core.common.ApiConfig;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.TimeUtilsV2;
import com.ralnozo.core.utils.UserPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The play logs stored while offline go to /common/common/uploadPlayLog as js_logs; what the server took is
 * deleted, what failed stays for the next run. Runs PlayLogUtil.getPlayLogList(true) as the app does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PlayLogUtilTest {
    /**
     * server.at filters the received requests by this exact path, so a request to any other path
     * is not counted as an upload.
     */
    private static final String UPLOAD = "/common/common/uploadPlayLog";
    @Rule
    public final TestRule database = CoreTestSupport.freshDatabase();
    /**
     * Read when the test object is built, before setUp replaces ApiConfig.HOST, so tearDown can
     * put back the host that was set before.
     */
    private final String host = ApiConfig.HOST;
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // freshApi drops the cached ApiFactory and RetrofitFactory, so the next request builds
        // Retrofit on this server's URL rather than on a host set by an earlier test.
        CoreTestSupport.freshApi(server.url());
        UserPreferencesUtils.init();
        // The rows are inserted in the order s1, s2, s3; sentLogsAreDeleted checks that the posted
        // list keeps this order.
        for (String song : new String[] {"s1", "s2", "s3"}) {
            PlayLogBean log = new PlayLogBean();
            log.setSong_id(song);
            log.setAction("0");
            log.setUpload_state("1");
            log.setCreate_time(System.currentTimeMillis());
            PlayLogTaskDaoUtil.getInstance().insertPlayLog(log);
        }
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        CoreTestSupport.freshApi(host);
    }

    private void uploadAll() throws InterruptedException {
        // Passing true starts the upload; the await then idles the main looper until isRunning is
        // false, and fails the test after 30 s.
        PlayLogUtil.INSTANCE.getPlayLogList(true);
        CoreTestSupport.await("the upload to end", () -> !PlayLogUtil.INSTANCE.isRunning());
    }

    @Test
    public void sentLogsAreDeleted() throws Exception {
        // An ok 1 reply with a data object must count as accepted, so every stored row is deleted
        // afterwards.
        server.reply = "{\"ok\":1,\"errcode\":\"\",\"data\":{\"is_vip\":1,\"audition_time\":0,\"vip_expires\":0}}";
        uploadAll();

        List<Received> uploads = server.at(UPLOAD);
        // Exactly one request to UPLOAD arrives, so all three rows go in a single post rather than
        // one post per row.
        assertEquals(1, uploads.size());
        // js_logs is a field of the URL-encoded form body, decoded by Received; it holds a JSON
        // list that LoganSquare parses back into beans.
        List<PlayLogBean> sent = LoganSquare.parseList(uploads.get(0).form.get("js_logs"), PlayLogBean.class);
        assertEquals(3, sent.size());
        assertEquals("s2", sent.get(1).getSong_id());
        assertEquals(0, PlayLogTaskDaoUtil.getInstance().queryPlayLogListCount());
    }

    @Test
    public void logsTheServerRefusedAreKept() throws Exception {
        // The request reaches the server but is refused with ok 0, so all three rows must stay for
        // the next run.
        server.reply = "{\"ok\":0,\"errcode\":\"500\",\"data\":\"busy\"}";
        uploadAll();

        // Checking that a request arrived keeps the test from passing just because nothing was
        // sent.
        assertFalse(server.at(UPLOAD).isEmpty());
        assertEquals(3, PlayLogTaskDaoUtil.getInstance().queryPlayLogListCount());
    }

    /** Offline, a song replayed at once (single repeat) keeps its one row, which ends with the replay's values and the seconds of both plays. */
    @Test
    public void anOfflineReplayRewritesTheSongsRow() {
        // Removes the three rows setUp inserted, so the later count reflects only the plays made
        // here.
        PlayLogTaskDaoUtil.getInstance().cleanTable();
        shadowOf((ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SharedPreferencesUtils.getInstance().setString("key_current_play_program_id", "p1");
        Music song = new Music();
        song.setTSID("ts1");
        PlayLogModelImp model = new PlayLogModelImp();
        // The offset is static, so it is saved here and restored after the plays; otherwise later
        // tests would run on the shifted clock.
        long clock = Constants.TIME_SERVER_LOCAL_D_VALUE;
        // Service time in seconds before any shift; the replay comes 12 s later and the end 17 s
        // later.
        long startedAt = TimeUtilsV2.getServiceTime() / 1000L;
        model.updatePlayStartLog(song, "");
        Constants.TIME_SERVER_LOCAL_D_VALUE += 12_000; // the service clock moves on 12 s
        model.updatePlayNextSongLog(song, "");
        Constants.TIME_SERVER_LOCAL_D_VALUE += 5_000;
        model.updatePlayEndLog(song, "");
        EventBus.getDefault().unregister(model);
        Constants.TIME_SERVER_LOCAL_D_VALUE = clock;

        List<PlayLogBean> rows = PlayLogTaskDaoUtil.getInstance().queryAllPlayLogList();
        assertEquals(1, rows.size());
        // Example: if the first play started at service second 1000, the replay was at 1012, so
        // create_time must be at least 1012.
        assertTrue("row keeps the first play's time", rows.get(0).getCreate_time() >= startedAt + 12);
        // 12 s from start to replay plus 5 s from replay to end gives 17.
        assertEquals("row holds the 12 s and 5 s listened", 17, rows.get(0).getSong_duration());
    }
}
