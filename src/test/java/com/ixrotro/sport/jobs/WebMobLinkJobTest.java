/*
 * Drives a MobLink scene into an app that is already logged in. The scene carries the same keys as
 * an H5 push, and restoreScene hands it to the app. The MainActivity start that follows goes to
 * the running MainActivity, which must then show a WebJsFragment loading exactly that page.
 */
package com.ixrotro.sport.jobs;

import android.support.v4.app.Fragment;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixrotro.sport.R;
import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.module.register_login.WebJsFragment;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A MobLink link opened while the app runs reaches MainActivity (MoblinkMsg), which opens its H5 page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebMobLinkJobTest {
    @Test
    public void linkOpensItsPageInRunningApp() throws Exception {
        AppHost host = WebSupport.loggedIn("13900003501", Collections.<String, String>emptyMap());
        String page = "http://127.0.0.1:" + AppHost.backend().port() + "/h5/invite";
        // push_type 5 with push_h5URL and push_h5Title names an H5 page to open.
        Scene scene = new Scene();
        scene.params = new HashMap<>();
        scene.params.put("push_type", "5");
        scene.params.put("push_h5URL", page);
        scene.params.put("push_h5Title", "Invite");
        MobLink.restoreScene(RuntimeEnvironment.getApplication(), scene);
        // Fails unless the restore started MainActivity; that start reaches the running instance
        // as a new intent.
        WebSupport.toRunningMain(host);
        host.run(3000);
        assertTrue(WebSupport.stacks(host), WebSupport.top(host) instanceof WebJsFragment);
        BridgeWebView web = ((Fragment) WebSupport.top(host)).getView().findViewById(R.id.device_webView);
        // The page is loaded unchanged, with nothing appended to the URL.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }
}
