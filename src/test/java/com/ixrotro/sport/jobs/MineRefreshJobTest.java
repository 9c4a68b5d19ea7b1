package com.ixrotro.sport.jobs;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.ixrotro.sport.host.AppHost;
import com.ralnozo.core.constant.Constants;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The periodic session refresh. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineRefreshJobTest {
    /** The periodic account refresh brings a VIP grant made on the server (a friend redeemed my invite code) to Mine. */
    @Test
    public void sessionRefreshBringsServerChanges() throws Exception {
        AppHost host = SceneSupport.loggedIn("13900003101");
        SceneSupport.tapText(host, "我的");
        assertNotNull(host.screen(), host.view("qqs_mine_ry_no_vip"));
        JSONObject me = new JSONObject(LoginSupport.userFile().getString("user", ""));
        // a friend signs up on another phone and redeems my code
        JSONObject friend = LoginSupport.serverLogin("13900003102");
        JSONObject invited = LoginSupport.post("/sport/user/inviteUser", friend.getString("token"), "invite_code", me.getString("invite_code"));
        assertEquals(invited.toString(), 1, invited.getInt("ok"));

        SceneSupport.passMinutes(host, 5);
        host.run(2000);
        String user = LoginSupport.userFile().getString("user", "");
        assertTrue(user, user.contains("\"is_vip\":1"));
        assertNotNull(host.screen(), host.view("qqs_mine_ry_vip"));
    }
}
