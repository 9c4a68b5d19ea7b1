package com.ixrotro.sport.jobs;

import android.os.Environment;
import android.support.v4.app.Fragment;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixrotro.sport.R;
import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.module.register_login.AdWebJsFragment;
import com.ixrotro.sport.register_login.QLoginActivity;
import com.ixrotro.sport.register_login.QQSPayGetVipActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The open-screen and pop-up ads booked at the backend are cached on one start and shown on the next. */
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

    /** Booked to lead to the recharge page, the ad tapped with no user stored opens the VIP page with its goods. */
    @Test
    public void rechargeAdOpensVipGoodsWithNoUser() throws Exception {
        Map<String, Object> resource = launchAdResource();
        Object page = resource.put("resource_jump_url", "local_recharge_page");
        try {
            AdSupport.firstStart();
            AppHost host = AdSupport.adShown();
            host.tap("ad_click");
            assertTrue(host.screen(), host.top() instanceof QQSPayGetVipActivity);
            assertTrue(host.screen(), host.waitForText("30天会员", 5000));
            assertTrue(host.screen(), host.view("qqs_pay_item_pay") != null);
        } finally {
            resource.put("resource_jump_url", page);
        }
    }

    /** The home screen caches the booked pop-up ad; on the next start it pops up, and a tap logs it and opens its page. */
    @Test
    public void cachedPopupAdShowsOnNextStartThenOpensItsPage() throws Exception {
        WebSupport.freshInstall();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        JSONObject owner = LoginSupport.serverLogin("13800003201");
        JSONObject user = LoginSupport.serverLogin("13800003202");
        LoginSupport.post("/sport/user/inviteUser", user.getString("token"), "invite_code", owner.getString("invite_code"));
        AppHost first = LoginSupport.launchAsStoredUser(LoginSupport.post("/web/Security/getUserInfo",
                user.getString("token")).getJSONObject("data"));
        assertTrue(first.screen(), first.top() instanceof MainActivity);
        LoginSupport.tapInDialog(first, "iv_submit"); // nothing cached yet: the agreement shows instead
        first.endProcess();

        int logged = AdSupport.actionLogs(AD_LOG).size();
        AppHost host = AppHost.relaunch();
        assertTrue(host.screen(), host.runUntil(() -> host.top() instanceof MainActivity, 15000));
        host.destroyFinished();
        host.run(4000);
        LoginSupport.tapInDialog(host, "ad_img");
        assertTrue(host.screen(), AdSupport.top(host) instanceof AdWebJsFragment);
        String url = "http://127.0.0.1:" + AppHost.backend().port() + "/h5/summer";
        assertEquals(url, ((Fragment) AdSupport.top(host)).getArguments().getString("url"));

        // The showing, then the click, each naming the pop-up position and its booking.
        StringBuilder actions = new StringBuilder();
        List<Map<String, Object>> logs = AdSupport.actionLogs(AD_LOG);
        for (Map<String, Object> row : logs.subList(logged, logs.size())) {
            if (!"2".equals(row.get("ad_id"))) continue;
            actions.append(row.get("action"));
            assertEquals("201", row.get("schedule_id"));
        }
        assertEquals("12", actions.toString());

        // The user's token reaches a page on the host the ad page was opened on, not a page of another host.
        BridgeWebView web = ((Fragment) AdSupport.top(host)).getView().findViewById(R.id.device_webView);
        WebSupport.userInfoOnlyOnOpenedHost(host, web, url + "?next=1", "http://localhost:" + AppHost.backend().port() + "/h5/summer");
    }

    /** The resource of the open-screen ad booked at the backend stand-in (its catalog, as the operator books it). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> launchAdResource() {
        Map<String, Object> data = ReflectionHelpers.getField(ReflectionHelpers.getField(AppHost.backend(), "store"), "data");
        Map<String, Object> open = ((List<Map<String, Object>>) data.get("ad_positions")).get(0);
        return (Map<String, Object>) ((List<List<Map<String, Object>>>) open.get("columns")).get(0).get(0).get("resource");
    }
}
