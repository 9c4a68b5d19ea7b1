/*
 * Drives JPush notification-opened payloads through the app under Robolectric and checks where
 * each one lands. The JSON extra's push_type chooses the page: type 5 opens a web fragment on
 * push_h5URL with push_h5Title as its title, and type 2 opens an industry detail for push_id. The
 * first test opens both pushes in turn on one running, logged-in host. The second ends the process
 * first, so the receiver itself must bring up MainActivity.
 */
package com.ixrotro.sport.jobs;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixrotro.sport.R;
import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.module.jpush.LavaJpushReceiver;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.module.register_login.WebJsFragment;
import com.ixrotro.sport.module.search.IndustryDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An opened JPush notification reaches MainActivity (running, or started by it), which routes it by push_type. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushJobTest {
    @Test
    public void openedNotificationsOpenTheirPages() throws Exception {
        AppHost host = WebSupport.loggedIn("13900003401", Collections.<String, String>emptyMap());
        // The page lives on the test backend's local port, so the web fragment has a real address
        // to load.
        String page = "http://127.0.0.1:" + AppHost.backend().port() + "/h5/notice";

        WebSupport.openPush(host, "{\"push_type\":\"5\",\"push_h5URL\":\"" + page + "\",\"push_h5Title\":\"Summer notice\"}");
        assertTrue(WebSupport.stacks(host), WebSupport.top(host) instanceof WebJsFragment);
        BridgeWebView web = ((Fragment) WebSupport.top(host)).getView().findViewById(R.id.device_webView);
        // The shadow records the last URL handed to the WebView, so this checks what was asked for
        // without rendering anything.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertTrue(host.screen(), host.texts().contains("Summer notice"));

        // This push is opened while the web page is on top, so routing is checked from a screen
        // other than home.
        WebSupport.openPush(host, "{\"push_type\":\"2\",\"push_id\":\"1\"}");
        assertTrue(host.screen(), WebSupport.top(host) instanceof IndustryDetailFragment);
        assertTrue(host.screen(), host.waitForText("健身房", 5000));
    }

    /** With the app closed (its activities gone), the opened notification starts MainActivity on the push's page. */
    @Test
    public void openedNotificationStartsTheAppOnItsPage() throws Exception {
        AppHost host = WebSupport.loggedIn("13900003402", Collections.<String, String>emptyMap());
        host.endProcess();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.EXTRA", "{\"push_type\":\"2\",\"push_id\":\"1\"}");
        // The receiver is called directly with the application context because no activity is left
        // to take the notification.
        new LavaJpushReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);
        host.run(3000);
        assertTrue(host.screen(), host.top() instanceof MainActivity);
        assertTrue(WebSupport.stacks(host), WebSupport.top(host) instanceof IndustryDetailFragment);
        assertTrue(host.screen(), host.waitForText("健身房", 5000));
    }
}
