package com.ixrotro.sport.jobs;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.ixrotro.sport.host.AppHost;
import com.ralnozo.core.constant.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31: the periodic session refresh. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineRefreshJobTest {
    /** J31: the periodic account refresh brings a VIP grant made on the server (a friend redeemed my invite code) to Mine. */
    @Test
    public void sessionRefreshBringsServerChanges() throws Exception {
        AppHost host = SceneSupport.loggedIn("13900003101");
        SceneSupport.tapText(host, "我的");
        assertNotNull(host.screen(), host.view("qqs_mine_ry_no_vip"));
        String user = RuntimeEnvironment.getApplication().getSharedPreferences("user_file", Context.MODE_PRIVATE).getString("user", "");
        java.util.regex.Matcher code = java.util.regex.Pattern.compile("\"invite_code\":\"([^\"]+)\"").matcher(user);
        assertTrue(user, code.find());
        // a friend signs up on another phone and redeems my code
        SceneSupport.serverAs("", "/service/SendMessage/sendCaptcha", "mobile=13900003102");
        String login = SceneSupport.serverAs("", "/web/Security/mobileCaptchaLogin",
                "mobile=13900003102&captcha=" + AppHost.backend().lastCaptcha("13900003102"));
        java.util.regex.Matcher friend = java.util.regex.Pattern.compile("\"token\":\"([^\"]+)\"").matcher(login);
        assertTrue(login, friend.find());
        String invited = SceneSupport.serverAs(friend.group(1), "/sport/user/inviteUser", "invite_code=" + code.group(1));
        assertTrue(invited, invited.contains("\"ok\":1"));

        SceneSupport.passMinutes(host, 5);
        host.run(2000);
        user = RuntimeEnvironment.getApplication().getSharedPreferences("user_file", Context.MODE_PRIVATE).getString("user", "");
        assertTrue(user, user.contains("\"is_vip\":1"));
        assertNotNull(host.screen(), host.view("qqs_mine_ry_vip"));
    }
}
