package com.ixrotro.sport.jobs;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixrotro.sport.R;
import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.module.register_login.BackDoorFragment;
import com.ixrotro.sport.module.register_login.FindPwdOneFragment;
import com.ixrotro.sport.module.register_login.IndustrySelectFragment;
import com.ixrotro.sport.module.register_login.LoginFragment;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.common.ApiConfig;
import com.ralnozo.core.utils.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J45/J48: the ad's H5 page asks for a login → legacy merchant login; its forgot-password page hides the back door. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LegacyLoginJobTest {
    /** The ad's page needs a login while no user is stored: the legacy login opens over it. */
    private static AppHost legacyLogin() throws Exception {
        AppHost host = AdSupport.adPage();
        BridgeWebView web = ((Fragment) AdSupport.top(host)).getView().findViewById(R.id.device_webView);
        WebSupport.pageCalls(host, web, "getH5Info", "{\"h5_title\":\"Spring run\",\"can_share\":0,\"is_all_screen\":\"0\",\"need_logined\":1}");
        WebSupport.pageCalls(host, web, "checkLoginStatus", "");
        assertTrue(host.screen(), AdSupport.top(host) instanceof LoginFragment);
        return host;
    }

    /** J45: phone + SMS code on the legacy login stores the merchant user and routes on to the industry choice. */
    @Test
    public void codeLoginStoresUserAndRoutesOn() throws Exception {
        String mobile = "13900004501";
        LoginSupport.serverLogin(mobile); // the person has an account
        AppHost host = legacyLogin();
        host.tap("tv_login_status"); // to code login
        host.type("edt_login_phone", mobile);
        host.tap("btn_verify_code");
        host.run(1500);
        host.type("edt_login_code", AppHost.backend().lastCaptcha(mobile));
        // Frames come only as time passes: the industry page's self-restarting circle animations would
        // otherwise draw frame after frame without end under Robolectric.
        ShadowChoreographer.setPaused(true);
        host.tap("btn_login_pwd_code");
        host.run(3000);
        LoginUserBean user = UserInfoUtil.getUser();
        assertTrue(host.screen(), user != null && mobile.equals(user.getMobile()));
        assertFalse(UserInfoUtil.getUserToken().isEmpty());
        // A new account has chosen no industry yet (is_subscribe 0).
        assertTrue(host.screen(), AdSupport.top(host) instanceof IndustrySelectFragment);
    }

    /** J48: three taps on the forgot-password page's hidden bar open the back door; a preset or typed host is stored. */
    @Test
    public void backDoorStoresHost() throws Exception {
        // The phone has been on for a while (Robolectric's uptime starts near 0, and the 60 s tap window counts from 0).
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        AppHost host = legacyLogin();
        host.tap("tv_forget_pwd");
        assertTrue(host.screen(), AdSupport.top(host) instanceof FindPwdOneFragment);
        host.tap("backdoorbtn");
        host.tap("backdoorbtn");
        assertTrue(host.screen(), AdSupport.top(host) instanceof FindPwdOneFragment);
        host.tap("backdoorbtn");
        assertTrue(host.screen(), AdSupport.top(host) instanceof BackDoorFragment);
        assertEquals(ApiConfig.HOST, ((TextView) host.view("input")).getText().toString());

        // Each choice stores the host and asks the process to exit 1 s later: the test lets no time pass from here.
        host.view("test").performClick();
        assertEquals("http://api-dev.example", netHost());
        String typed = "http://127.0.0.1:" + AppHost.backend().port() + "/";
        ((TextView) host.view("input")).setText(" " + typed + " ");
        host.view("ok").performClick();
        assertEquals(typed, netHost());
    }

    private static String netHost() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dongdongsp", Context.MODE_PRIVATE).getString("NetWrokHost", null);
    }
}
