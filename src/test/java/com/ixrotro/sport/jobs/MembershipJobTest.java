package com.ixrotro.sport.jobs;

import android.content.Context;
import android.os.Bundle;

import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.register_login.QLoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Redeem an invite code, pay for VIP (order stays unpaid), the invite friends list — from the trial gate. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MembershipJobTest {
    /** Another user's code gives both 3 VIP days; the app marks the user VIP and opens MainActivity. */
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

    /**
     * Buy → product → WeChat → pay: the order is created and its number stored; WeChat's pay answer makes the
     * app ask the backend about that order: it stays unpaid, no VIP.
     */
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
        // No genuine WeChat here (the open SDK checks WeChat's certificate), so the app's pay request stays unsent;
        // WeChat's answer for the order comes to WXPayEntryActivity as WeChat sends it.
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        answer.toBundle(bundle);
        List<String> asked = wxOrderQueries(() -> WeChatJobTest.fromWeChat(host, ".wxapi.WXPayEntryActivity", bundle));
        assertEquals(Collections.singleton(orderNo), new HashSet<>(asked));
        String token = LoginSupport.userFile().getString("user_token", "");
        assertEquals("NOTPAY", LoginSupport.post("/pay/wx/queryOrder", token, "outTradeNo", orderNo)
                .getJSONObject("data").getString("tradeState"));
        assertTrue(host.screen(), host.top() instanceof QLoginActivity);
        assertEquals(0, LoginSupport.post("/web/Security/getUserInfo", token).getJSONObject("data").getInt("is_vip"));
    }

    /** Runs {@code job} and returns the order numbers the app asked /pay/wx/queryOrder about meanwhile. */
    private static List<String> wxOrderQueries(Runnable job) throws Exception {
        Map<String, Object> routes = ReflectionHelpers.getField(AppHost.backend(), "routes");
        Object query = routes.get("/pay/wx/queryOrder");
        List<String> asked = new CopyOnWriteArrayList<>();
        Class<?> handler = Class.forName("com.ixrotro.sport.server.BackendServer$Handler");
        routes.put("/pay/wx/queryOrder", Proxy.newProxyInstance(handler.getClassLoader(), new Class<?>[] {handler}, (p, m, a) -> {
            asked.add(ReflectionHelpers.callInstanceMethod(a[0], "p", ClassParameter.from(String.class, "outTradeNo")));
            m.setAccessible(true);
            return m.invoke(query, a);
        }));
        try {
            job.run();
        } finally {
            routes.put("/pay/wx/queryOrder", query);
        }
        return asked;
    }

    /** A friend who redeemed my code shows in my invite list. */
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
