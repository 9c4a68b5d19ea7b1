package com.ixrotro.sport.jobs;

import android.support.v4.app.Fragment;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixrotro.sport.R;
import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.module.register_login.AdWebJsFragment;
import com.ixrotro.sport.register_login.QLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2: the open-screen ad booked at the backend is cached on one start and shown on the next. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdJobTest {
    private static final String AD_LOG = "/common/Common/uploAdvertisingLog";

    @Test
    public void cachedAdShowsOnNextStartThenRoutesOnOrOpensItsPage() throws Exception {
        int logged = AdSupport.actionLogs(AD_LOG).size();
        AdSupport.firstStart();

        // Waiting out the countdown routes on as the splash does: no user stored → SMS login.
        AppHost host = AdSupport.adShown();
        host.run(6000);
        assertTrue(host.screen(), host.top() instanceof QLoginActivity);
        assertEquals(0, host.top().getIntent().getIntExtra("type", -1));
        host.endProcess();

        // Tapping the ad logs the click and opens its page.
        host = AdSupport.adShown();
        host.tap("ad_click");
        assertTrue(host.screen(), AdSupport.top(host) instanceof AdWebJsFragment);
        Fragment page = (Fragment) AdSupport.top(host);
        String url = "http://127.0.0.1:" + AppHost.backend().port() + "/h5/activity";
        assertEquals(url, page.getArguments().getString("url"));
        BridgeWebView web = page.getView().findViewById(R.id.device_webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // Two exposures (one per showing), then the click, each naming the ad position and its booking.
        List<Map<String, Object>> logs = AdSupport.actionLogs(AD_LOG);
        logs = logs.subList(logged, logs.size());
        assertEquals(logs.toString(), 3, logs.size());
        StringBuilder actions = new StringBuilder();
        for (Map<String, Object> row : logs) {
            actions.append(row.get("action"));
            assertEquals("1", row.get("ad_id"));
            assertEquals("101", row.get("schedule_id"));
        }
        assertEquals("112", actions.toString());
    }
}
