package com.ixrotro.sport.jobs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.mediasession.ShadowSessionController;
import com.ixrotro.sport.mediasession.ShadowSessionManager;
import com.ixrotro.sport.module.mine.PayFragment;
import com.ralnozo.core.utils.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy membership centre (PayFragment), reached from a VIP program of the legacy DJ / genre pages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class LegacyPayJobTest {
    /** The week product of the stand-in's goods list, as its row shows it. */
    private static final String WEEK = "7天会员，畅听全部运动音乐";

    /** DJ page → VIP program → "开通VIP" → products; a chosen product paid by WeChat makes an unpaid order, no VIP. */
    @Test
    public void vipProgramOpensPayPageAndPayLeavesOrderUnpaid() throws Exception {
        AppHost host = WebSupport.loggedIn("13900005001", Collections.<String, String>emptyMap());
        PayFragment pay = openPayPage(host, "{\"push_type\":\"4\",\"push_id\":\"d1\"}", null);
        assertTrue(host.screen(), host.waitForText(WEEK, 10000));
        assertEquals("2", pay.prodect); // the server's preselected product
        SceneSupport.tapText(host, WEEK);
        assertEquals("1", pay.prodect);
        host.tap("alipay_pay");
        host.tap("wechat_pay");
        host.tap("pay_money_tv");
        assertTrue(host.screen(), host.waitForText("未安装微信", 5000)); // the WeChat order is made, nobody pays it
        String orderNo = RuntimeEnvironment.getApplication().getSharedPreferences("LavaSetting", Context.MODE_PRIVATE)
                .getString("WXLastOrderId", "");
        assertFalse(orderNo.isEmpty());
        String token = SceneSupport.token();
        assertEquals("NOTPAY", LoginSupport.post("/pay/wx/queryOrder", token, "outTradeNo", orderNo)
                .getJSONObject("data").getString("tradeState"));
        assertEquals(0, LoginSupport.post("/web/Security/getUserInfo", token).getJSONObject("data").getInt("is_vip"));
        assertFalse(UserInfoUtil.isVip());
    }

    /** Genre page → VIP program → pay page offline shows "no network"; tv_refresh back online lists the products. */
    @Test
    public void offlinePayPageRefreshesProducts() throws Exception {
        AppHost host = WebSupport.loggedIn("13900005002", Collections.<String, String>emptyMap());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        PayFragment pay = openPayPage(host, "{\"push_type\":\"6\",\"push_id\":\"c4\"}", cm);
        assertTrue(host.screen(), host.texts().contains(host.top().getString(R.string.no_net_str)));
        assertFalse(host.texts().contains(WEEK));
        shadowOf(cm).setActiveNetworkInfo(online);
        host.tap("tv_refresh");
        assertTrue(host.screen(), host.waitForText(WEEK, 10000));
        assertEquals("2", pay.prodect);
    }

    /** Opens the push's page, taps its VIP program and confirms "开通VIP" (offline when {@code offline} is given). */
    private static PayFragment openPayPage(AppHost host, String push, ConnectivityManager offline) {
        WebSupport.openPush(host, push);
        assertTrue(host.screen(), host.waitForText("摇滚能量站", 20000));
        tapCover(host, "摇滚能量站");
        View ok = SceneSupport.viewAnywhere("tv_ok");
        assertTrue("no VIP dialog", ok instanceof TextView && "开通VIP".contentEquals(((TextView) ok).getText()));
        if (offline != null) shadowOf(offline).setActiveNetworkInfo(null);
        SceneSupport.tapAnywhere(host, "tv_ok");
        host.run(2000);
        assertTrue(WebSupport.stacks(host), WebSupport.top(host) instanceof PayFragment);
        return (PayFragment) WebSupport.top(host);
    }

    /** Taps the cover (cv_layout) of the program item named {@code name} on the top page. */
    private static void tapCover(AppHost host, String name) {
        View v = AppHost.shown(WebSupport.top(host).getView(), x -> x instanceof TextView && name.contentEquals(((TextView) x).getText()));
        assertTrue("no program " + name + " on\n" + host.screen(), v != null);
        while (v.findViewById(R.id.cv_layout) == null) v = (View) v.getParent();
        v.findViewById(R.id.cv_layout).performClick();
        host.run(2000);
    }
}
