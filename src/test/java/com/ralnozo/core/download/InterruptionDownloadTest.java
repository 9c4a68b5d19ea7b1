package com.ralnozo.core.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.ralnozo.core.CoreTestSupport;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.InterruptDBDaoUtil;
import com.ralnozo.core.db.InterruptionUpdateServerOnSubscribe;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.UserPreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Interruption plans: the sync of the local plan rows with the server and the download of their spots. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class InterruptionDownloadTest {
    @Rule
    public final TestRule database = CoreTestSupport.freshDatabase();
    private final InterruptDBDaoUtil plans = InterruptDBDaoUtil.getInstance();

    private static String plan(String id, String interval, String spotId) {
        return "{\"id\":\"" + id + "\",\"type\":\"1\",\"timerange\":{\"begin\":\"00:00\",\"end\":\"23:59\"},\"update_time\":\"1\","
                + "\"is_interruption\":1,\"spot_type\":\"3\",\"spot_interval\":\"" + interval + "\",\"spots_list\":["
                + (spotId == null ? "" : "{\"spot_id\":\"" + spotId + "\",\"path\":\"http://127.0.0.1:1/" + spotId + "\"}") + "]}";
    }

    private void insert(String json) {
        plans.insertInterruption(JsonUtil.fromJson(json, PlanBean.class), System.currentTimeMillis());
    }

    /** A logged-in user (not a visitor) on wifi, as downloads need. */
    private static void loggedInOnWifi() {
        UserPreferencesUtils.init();
        UserInfoUtil.setUserToken("token");
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A download task, as FileDownloader hands to the listener. */
    private static BaseDownloadTask task() {
        return FileDownloader.getImpl().create("http://127.0.0.1:1/x").setPath(BaseApplication.getContext().getCacheDir() + "/x");
    }

    /** A server plan with an invalid interval leaves the plans after it in the list alone. */
    @Test
    public void anInvalidIntervalKeepsTheLaterPlans() throws Exception {
        insert(plan("p1", "5", "s1"));
        insert(plan("p2", "5", "s2"));
        try (CoreTestSupport.LocalServer server = new CoreTestSupport.LocalServer()) {
            CoreTestSupport.freshApi(server.url());
            server.reply = "{\"ok\":1,\"errcode\":\"\",\"data\":[" + plan("p1", "x", "s1") + "," + plan("p2", "5", "s2") + "]}";
            AtomicReference<Boolean> synced = new AtomicReference<>();
            Observable.create(new InterruptionUpdateServerOnSubscribe()).subscribe(synced::set, e -> synced.set(false));
            CoreTestSupport.await("plan sync", () -> synced.get() != null);
        }
        assertNotNull(plans.queryItemByPlanId("p2"));
    }

    /** Plans download one after another: an empty plan is done, a wifi event waits for the song in flight, a pause of the last song goes on. */
    @Test
    public void plansDownloadOneAfterAnother() throws Exception {
        // As the splash's plan sync does, the first use comes from a thread without a Looper.
        InterruptionDownload down = Executors.newSingleThreadExecutor().submit(InterruptionDownload::getInstance).get();
        loggedInOnWifi();
        insert(plan("p0", "5", null));
        down.statDownload();
        assertEquals("completed", plans.queryItemByPlanId("p0").getDown_type());

        insert(plan("p1", "5", "s1"));
        SongBelongedDB inFlight = new SongBelongedDB();
        down.currentDownMusic = inFlight;
        down.networkStateChanged(new NetMessage("2"));
        String mid = Constants.Down_MainID.Interrupt.getType();
        int type = DownProgramType.Interrupt.getType();
        assertNull(SongBelongedDBDaoUtil.getInstance().queryMusicByMajorID(mid, "p1", "s1", type));

        down.paused(task(), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("s1", down.currentDownMusic.getSong_tsid());
    }

    /** A plan whose first song failed is not stored as done when its last song completes: the failed song is queued again. */
    @Test
    public void aFailedSongKeepsItsPlanUnfinished() throws Exception {
        InterruptionDownload down = InterruptionDownload.getInstance();
        down.currentDownMusic = null;
        loggedInOnWifi();
        insert(plan("p3", "5", "s1").replace("]}", ",{\"spot_id\":\"s2\",\"path\":\"http://127.0.0.1:1/s2\"}]}"));
        down.statDownload();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("s1", down.currentDownMusic.getSong_tsid());
        BaseDownloadTask task = task();
        down.error(task, new java.io.IOException("refused"));
        assertEquals("s2", down.currentDownMusic.getSong_tsid());
        down.completed(task);
        assertEquals("pending", plans.queryItemByPlanId("p3").getDown_type());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("s1", down.currentDownMusic.getSong_tsid());
        down.currentDownMusic = null;
    }
}
