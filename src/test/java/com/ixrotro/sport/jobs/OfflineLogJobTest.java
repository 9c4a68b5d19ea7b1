package com.ixrotro.sport.jobs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.mediasession.ShadowSessionController;
import com.ixrotro.sport.mediasession.ShadowSessionManager;
import com.ralnozo.core.bean.music.NewLogBean;
import com.ralnozo.core.bean.music.PlayLogBean;
import com.ralnozo.core.db.NewLogTaskDaoUtil;
import com.ralnozo.core.db.PlayLogTaskDaoUtil;
import com.ralnozo.core.utils.QQSUserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Play logs stored while offline and stored device logs are sent by the app's 5-minute log upload. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class OfflineLogJobTest {
    /** A pause with no network stores the play log; 5 min after start both kinds of rows reach the server and leave the DB. */
    @Test
    public void storedLogsAreUploadedAndDeleted() throws Exception {
        AppHost host = SceneSupport.playingScene("13900003001");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager net = shadowOf(cm);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The phone loses its network (the app is not told): the pause is logged locally, as offline.
        net.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        host.tap("stop");
        List<PlayLogBean> stored = PlayLogTaskDaoUtil.getInstance().queryAllPlayLogList();
        assertTrue("no play log stored offline", !stored.isEmpty() && "0".equals(stored.get(0).getIsonline()));
        String playTsid = stored.get(0).getTsid();
        // Nothing in the app writes device logs (NEW_LOG_BEAN): one is stored as the app's DAO would.
        NewLogBean device = new NewLogBean();
        device.setTsid("j30-device-log");
        device.setProgram_id(stored.get(0).getProgram_id());
        device.setUid(QQSUserInfoUtil.getUserID());
        device.setUpload_state("1");
        device.setCreate_time(System.currentTimeMillis() / 1000L);
        NewLogTaskDaoUtil.getInstance().insertNewLog(device);
        net.setActiveNetworkInfo(online); // back online, again without telling the app: only the 5-minute message uploads
        // Splash's 5-minute message UPDATE_PLAY_LOG fires; each page then waits 2-6 s (real time) before its request.
        SceneSupport.passMinutes(host, 5);
        host.runUntil(() -> PlayLogTaskDaoUtil.getInstance().queryAllPlayLogList().isEmpty()
                && NewLogTaskDaoUtil.getInstance().queryAllNewLogList().isEmpty(), 40_000);
        assertEquals(0, PlayLogTaskDaoUtil.getInstance().queryAllPlayLogList().size());
        assertEquals(0, NewLogTaskDaoUtil.getInstance().queryAllNewLogList().size());
        boolean play = false, deviceLog = false;
        for (Map<String, Object> log : AppHost.backendRows("play_logs")) {
            if (!String.valueOf(log.get("user_id")).equals(QQSUserInfoUtil.getUserID())) continue;
            play |= playTsid.equals(log.get("tsid")) && "0".equals(log.get("isonline"));
            deviceLog |= "j30-device-log".equals(log.get("tsid")) && Boolean.TRUE.equals(log.get("offline"));
        }
        assertTrue("offline play log " + playTsid + " not at the server", play);
        assertTrue("device log not at the server", deviceLog);
    }
}
