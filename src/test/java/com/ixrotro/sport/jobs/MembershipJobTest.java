package com.ixrotro.sport.jobs;

import android.content.Context;

import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.register_login.QLoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J8 redeem an invite code, J9 pay for VIP (order stays unpaid), J10 invite friends list — from the trial gate. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MembershipJobTest {
    /** J8: another user's code gives both 3 VIP days; the app marks the user VIP and opens MainActivity. */
    @Test
    public void redeemInviteCodeGivesVipAndOpensMain() throws Exception {
        JSONObject owner = LoginSupport.serverLogin("13800000411");
        AppHost host = LoginSupport.startAndLogin("13800000412");
        host.tap("tv_qqs_invite_code");
        host.type("edt_qqs_exchange_code", owner.getString("invite_code"));
        host.tap("btn_qqs_pay_mode");
        host.run(3000);
        assertTrue(host.screen(), host.top() instanceof MainActivity);
        assertTrue(LoginSupport.userFile().getString("user", "").contains("\"is_vip\":1"));
        String token = LoginSupport.userFile().getString("user_token", "");
        assertEquals(3, LoginSupport.post("/web/Security/getUserInfo", token).getJSONObject("data").getInt("vip_remaining_days"));
        assertEquals(3, LoginSupport.post("/web/Security/getUserInfo", owner.getString("token")).getJSONObject("data").getInt("vip_remaining_days"));
    }

    /** J9: buy → product → WeChat → pay: the order is created and its number stored; it stays unpaid, no VIP. */
    @Test
    public void payCreatesUnpaidWeChatOrder() throws Exception {
        AppHost host = LoginSupport.startAndLogin("13800000413");
        host.tap("btn_qqs_pay_mode");
        host.run(2000);
        host.tap("qqs_pay_item_pay");
        LoginSupport.tapInDialog(host, "pop_img_wechat_pay");
        LoginSupport.tapInDialog(host, "pop_pay");
        host.run(3000);
        String orderNo = RuntimeEnvironment.getApplication().getSharedPreferences("LavaSetting", Context.MODE_PRIVATE)
                .getString("WXLastOrderId", "");
        assertFalse(orderNo.isEmpty());
        String token = LoginSupport.userFile().getString("user_token", "");
        assertEquals("NOTPAY", LoginSupport.post("/pay/wx/queryOrder", token, "outTradeNo", orderNo)
                .getJSONObject("data").getString("tradeState"));
        assertTrue(host.screen(), host.top() instanceof QLoginActivity);
        assertEquals(0, LoginSupport.post("/web/Security/getUserInfo", token).getJSONObject("data").getInt("is_vip"));
    }

    /** J10: a friend who redeemed my code shows in my invite list. */
    @Test
    public void inviteListShowsFriendWhoJoined() throws Exception {
        JSONObject friend = LoginSupport.serverLogin("13800000414");
        AppHost host = LoginSupport.startAndLogin("13800000415");
        JSONObject me = new JSONObject(LoginSupport.userFile().getString("user", ""));
        LoginSupport.post("/sport/user/inviteUser", friend.getString("token"), "invite_code", me.getString("invite_code"));
        host.tap("qqs_invite_friend");
        host.run(2000);
        host.tap("invite_button");
        assertTrue(host.screen(), host.waitForText(friend.getString("nickname"), 4000));
    }
}
