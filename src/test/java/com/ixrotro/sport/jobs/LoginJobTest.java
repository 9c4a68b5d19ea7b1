package com.ixrotro.sport.jobs;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.module.register_login.WebJsFragment;
import com.ixrotro.sport.register_login.QLoginActivity;
import com.ixrotro.sport.register_login.QLoginBindingFragment;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.yokeyword.fragmentation.SupportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SMS login, WeChat login (without and with WeChat), trial gate, agreement, logout, and SplashActivity.toMainActivity for a stored user. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginJobTest {
    /** A new user logs in, sees 10 trial hours, continues the trial and accepts the agreement. */
    @Test
    public void newUserLogsInContinuesTrialAndAcceptsAgreement() throws Exception {
        WebSupport.freshInstall(); // a new phone: no pop-up ad cached by an earlier test, so the agreement shows
        AppHost host = LoginSupport.startAndLogin("13800000401");
        assertFalse(LoginSupport.userFile().getString("user_token", "").isEmpty());
        assertTrue(LoginSupport.userFile().getString("user", "").contains("13800000401"));
        assertTrue(host.screen(), host.top() instanceof QLoginActivity && host.view("btn_qq_get_invite") != null);
        assertTrue(host.screen(), host.texts().contains("开始试用") && host.texts().contains("10"));
        host.tap("btn_qq_get_invite");
        host.run(3000);
        assertTrue(host.screen(), host.top() instanceof MainActivity);
        LoginSupport.tapInDialog(host, "iv_submit");
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("dongdongsp", Context.MODE_PRIVATE)
                .getBoolean("AGREEMENT", false));
    }

    /** The agreement's 《服务协议》 opens the user agreement, and (back on the agreement) 《隐私政策》 the privacy policy. */
    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        WebSupport.freshInstall();
        AppHost host = LoginSupport.startAndLogin("13800000407");
        host.tap("btn_qq_get_invite");
        host.run(3000);
        assertTrue(host.screen(), host.top() instanceof MainActivity);
        host.destroyFinished();
        tapLink(host, "《服务协议》");
        assertTrue(host.screen(), WebSupport.top(host) instanceof WebJsFragment);
        String service = ((Fragment) WebSupport.top(host)).getArguments().getString("url");
        assertTrue(service, service.endsWith("/userAgreement"));
        host.top().onBackPressed(); // the phone's back key
        host.run(2000);
        tapLink(host, "《隐私政策》");
        assertTrue(host.screen(), WebSupport.top(host) instanceof WebJsFragment);
        String privacy = ((Fragment) WebSupport.top(host)).getArguments().getString("url");
        assertTrue(privacy, privacy.endsWith("/privacyAgreement"));
    }

    /** Taps the link over {@code link} in the agreement dialog shown last. */
    private static void tapLink(AppHost host, String link) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown on\n" + host.screen(), d != null && d.isShowing());
        TextView text = d.getWindow().getDecorView().findViewById(R.id.agreement_txt);
        int at = text.getText().toString().indexOf(link);
        ((Spanned) text.getText()).getSpans(at, at + link.length(), ClickableSpan.class)[0].onClick(text);
        host.run(2000);
    }

    /** Input checks: a malformed mobile gets no SMS; a wrong code logs nobody in and keeps the code screen.
     *  WeChat login without WeChat installed (as here) only says so. */
    @Test
    public void badMobileOrWrongCodeDoesNotLogIn() throws Exception {
        AppHost host = LoginSupport.launch();
        host.run(4000);
        host.view("qq_wechat_longin").performClick();
        assertTrue(host.screen(), host.waitForText("未安装微信", 500)); // the notice hides after 3 s
        host.type("edt_qq_phone_login", "1380000");
        host.tap("btn_qq_verify_code");
        assertTrue(host.screen(), host.view("edt_qq_phone_code") == null && AppHost.backend().lastCaptcha("1380000") == null);
        host.type("edt_qq_phone_login", "13800000406");
        host.tap("btn_qq_verify_code");
        host.run(1500);
        host.type("edt_qq_phone_code", "000000".equals(AppHost.backend().lastCaptcha("13800000406")) ? "111111" : "000000");
        host.run(3000);
        assertTrue(host.screen(), host.view("edt_qq_phone_code") != null);
        assertEquals("", LoginSupport.userFile().getString("user_token", ""));
    }

    /** With WeChat on the phone, a first WeChat login makes an account without a mobile: the bind screen binds one
     *  by SMS code, then the trial gate. */
    @Test
    public void weChatLoginBindsMobile() throws Exception {
        AppHost host = LoginSupport.launch();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a5a000000000501");
        installWeChat();
        host.run(4000);
        host.tap("qq_wechat_longin");
        host.run(3000);
        assertTrue(host.screen(), ((SupportActivity) host.top()).getTopFragment() instanceof QLoginBindingFragment);
        String token = LoginSupport.userFile().getString("user_token", "");
        assertEquals("", LoginSupport.post("/web/Security/getUserInfo", token).getJSONObject("data").getString("mobile"));
        LoginSupport.smsLogin(host, "13800000501");
        assertEquals("13800000501", LoginSupport.post("/web/Security/getUserInfo", token).getJSONObject("data").getString("mobile"));
        assertTrue(host.screen(), host.top() instanceof QLoginActivity && host.view("btn_qq_get_invite") != null);
    }

    /** WeChat installed on the phone: its package, signed with WeChat's certificate (the one the WeChat SDK checks for, read from the SDK). */
    private static void installWeChat() throws Exception {
        String sdk;
        try (InputStream in = WXAPIFactory.class.getResourceAsStream("/com/tencent/mm/opensdk/openapi/WXApiImplComm.class")) {
            sdk = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        Matcher certificate = Pattern.compile("30[0-9a-f]{1000,}").matcher(sdk);
        assertTrue(certificate.find());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(certificate.group())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** Mine → exit → OK: back on the login screen, stored token gone, server token dead. */
    @Test
    public void logoutClearsSessionAndReturnsToLogin() throws Exception {
        WebSupport.freshInstall();
        AppHost host = LoginSupport.startAndLogin("13800000402");
        String token = LoginSupport.userFile().getString("user_token", "");
        host.tap("btn_qq_get_invite");
        host.run(3000);
        LoginSupport.tapInDialog(host, "iv_submit");
        SceneSupport.tapText(host, "我的");
        host.tap("qqs_mine_exit");
        LoginSupport.tapInDialog(host, "tv_ok");
        host.run(2000);
        assertTrue(host.screen(), host.top() instanceof QLoginActivity && host.view("btn_qq_verify_code") != null);
        assertEquals("", LoginSupport.userFile().getString("user_token", ""));
        assertEquals("", LoginSupport.userFile().getString("user", ""));
        assertEquals(22551, LoginSupport.post("/web/Security/getUserInfo", token).getInt("ok"));
    }

    /** Splash routing: a stored VIP user with a mobile goes straight to MainActivity. */
    @Test
    public void storedVipUserStartsInMain() throws Exception {
        JSONObject owner = LoginSupport.serverLogin("13800000403");
        JSONObject user = LoginSupport.serverLogin("13800000404");
        LoginSupport.post("/sport/user/inviteUser", user.getString("token"), "invite_code", owner.getString("invite_code"));
        user = LoginSupport.post("/web/Security/getUserInfo", user.getString("token")).getJSONObject("data");
        assertEquals(1, user.getInt("is_vip"));
        AppHost host = LoginSupport.launchAsStoredUser(user);
        assertTrue(host.screen(), host.top() instanceof MainActivity);
    }

    /** Splash routing: a stored user with is_vip 0 lands on the trial gate. */
    @Test
    public void storedNonVipUserStartsAtTrialGate() throws Exception {
        AppHost host = LoginSupport.launchAsStoredUser(LoginSupport.serverLogin("13800000405"));
        assertTrue(host.screen(), host.top() instanceof QLoginActivity && host.view("btn_qq_get_invite") != null);
    }
}
