package com.ixrotro.sport.jobs;

import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.register_login.QLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;

/** The app starts from its launcher and, with no stored user, routes to the SMS login; the start is logged. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartJobTest {
    @Test
    public void firstStartRoutesToLogin() throws Exception {
        AppHost host = AppHost.launchWithBackend();
        host.run(5000);
        assertTrue(host.screen(), host.top() instanceof QLoginActivity);
        assertTrue(host.screen(), host.view("btn_qq_verify_code") != null);
        // The start is logged at the backend; with no user yet as a launch.
        boolean launch = false;
        for (java.util.Map<String, Object> row : AdSupport.actionLogs("/common/common/uploadActionLog")) {
            launch |= "launch".equals(row.get("action"));
        }
        assertTrue(launch);
    }
}
