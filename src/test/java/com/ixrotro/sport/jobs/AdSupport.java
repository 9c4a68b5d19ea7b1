package com.ixrotro.sport.jobs;

import android.app.Activity;
import android.os.Environment;

import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.module.register_login.AdWebJsFragment;
import com.ixrotro.sport.module.splash.AdActivity;
import com.ixrotro.sport.module.splash.AdFragment;
import com.ixrotro.sport.register_login.QLoginActivity;

import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import static org.junit.Assert.assertTrue;

/** What the launch-ad and legacy-login job tests share: the ad booked at the backend, cached and shown on a later start. */
final class AdSupport {
    private AdSupport() {
    }

    /** The app's first start (no user: it routes to the SMS login) caches the booked open-screen ad and its picture. */
    static void firstStart() throws Exception {
        // The phone's shared storage is mounted, as on a phone in use (Robolectric's default is "removed").
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost first = AppHost.launchWithBackend();
        first.run(6000);
        assertTrue(first.screen(), first.top() instanceof QLoginActivity);
        first.endProcess();
    }

    /** A later start of the app (a new process, whose Application starts afresh): the cached ad shows. */
    static AppHost adShown() throws Exception {
        AppHost host = AppHost.relaunch();
        host.run(1500);
        assertTrue(host.screen(), host.top() instanceof AdActivity && top(host) instanceof AdFragment);
        return host;
    }

    /** First start, later start, tap on the ad: its page is on top. */
    static AppHost adPage() throws Exception {
        firstStart();
        AppHost host = adShown();
        host.tap("ad_click");
        assertTrue(host.screen(), top(host) instanceof AdWebJsFragment);
        return host;
    }

    /** The fragment on top of the top activity's stack. */
    static Object top(AppHost host) {
        Activity a = host.top();
        return a instanceof SupportActivity ? ((SupportActivity) a).getTopFragment() : null;
    }

    /** The action logs of {@code path} (e.g. /common/Common/uploAdvertisingLog) the backend stand-in has kept. */
    static List<Map<String, Object>> actionLogs(String path) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : AppHost.backendRows("action_logs")) {
            if (path.equals(row.get("path"))) rows.add(row);
        }
        return rows;
    }
}
