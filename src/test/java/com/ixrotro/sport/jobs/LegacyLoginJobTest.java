package com.ixrotro.sport.jobs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixrotro.sport.R;
import com.ixrotro.sport.exception.SdkApiException;
import com.ixrotro.sport.message.LoginMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.module.register_login.BackDoorFragment;
import com.ixrotro.sport.module.register_login.FindPwdOneFragment;
import com.ixrotro.sport.module.register_login.IndustrySelectFragment;
import com.ixrotro.sport.module.register_login.LoginActivity;
import com.ixrotro.sport.module.register_login.LoginBindingPhoneFragment;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.module.register_login.LoginFragment;
import com.ixrotro.sport.module.register_login.RegisterStepTwoFragment;
import com.ixrotro.sport.widget.LavaDialog;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.common.ApiConfig;
import com.ralnozo.core.utils.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;

import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad's H5 page asks for a login → legacy merchant login, registration with a scene choice, a reset
 * password; the forgot-password page hides the back door. A Weibo login binds a mobile.
 */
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

    /** Phone + SMS code on the legacy login stores the merchant user and routes on to the industry choice. */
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

    /** With Weibo on the phone, a first Weibo login makes an account without a mobile: the binding page binds one
     *  by SMS code and routes on to the industry choice. */
    @Test
    public void weiboLoginBindsMobile() throws Exception {
        String mobile = "13900004901";
        AppHost host = legacyLogin();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a5a000000004901");
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weibo);
        host.tap("sina_login");
        assertTrue(host.screen(), AdSupport.top(host) instanceof LoginBindingPhoneFragment);
        String token = UserInfoUtil.getUserToken();
        assertEquals("", LoginSupport.post("/web/Security/getNewCUserInfo", token).getJSONObject("data").getString("mobile"));
        type(host, shown(host, "edt_login_phone"), mobile);
        tap(host, shown(host, "btn_verify_code"));
        type(host, shown(host, "edt_login_code"), AppHost.backend().lastCaptcha(mobile));
        ShadowChoreographer.setPaused(true); // the industry page's circles animate without end (see above)
        tap(host, shown(host, "btn_login_pwd_code"));
        assertTrue(host.screen(), AdSupport.top(host) instanceof IndustrySelectFragment);
        assertEquals(mobile, LoginSupport.post("/web/Security/getNewCUserInfo", token).getJSONObject("data").getString("mobile"));
    }

    /** Three taps on the forgot-password page's hidden bar open the back door; a preset or typed host is stored. */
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

    /** A phone with an account gets no code; a new phone registers, picks a scene and enters the main page. */
    @Test
    public void registerPicksSceneAndEntersMain() throws Exception {
        String taken = "13900004602";
        String mobile = "13900004601";
        LoginSupport.serverLogin(taken);
        AppHost host = legacyLogin();
        host.tap("tv_to_register");
        assertTrue(host.screen(), AdSupport.top(host) instanceof RegisterStepTwoFragment);
        String takenCode = AppHost.backend().lastCaptcha(taken);
        type(host, shown(host, "edt_register_phone"), taken);
        tap(host, shown(host, "btn_verify_code"));
        assertEquals("no code for a phone with an account", takenCode, AppHost.backend().lastCaptcha(taken));

        type(host, shown(host, "edt_register_phone"), mobile);
        type(host, shown(host, "edt_register_uname"), "runner_4601");
        type(host, shown(host, "pwdedt_pwd").findViewById(R.id.edt_email_pwd), "secret4601");
        tap(host, shown(host, "btn_verify_code"));
        String code = AppHost.backend().lastCaptcha(mobile);
        assertTrue("no code texted to " + mobile, code != null);
        type(host, shown(host, "edt_register_code"), code);
        ShadowChoreographer.setPaused(true); // the industry page's circles animate without end (see above)
        tap(host, shown(host, "btn_next"));
        host.run(1500);
        assertTrue(host.screen(), AdSupport.top(host) instanceof IndustrySelectFragment);
        assertEquals(mobile, UserInfoUtil.getUser().getMobile());

        // The first industry's circle opens its scenes; the first scene, confirmed, is subscribed.
        tap(host, shown(host, "fl_one"));
        RecyclerView scenes = (RecyclerView) shown(host, "rv_child_list");
        assertTrue(host.screen(), scenes.getChildCount() > 0);
        tap(host, scenes.getChildAt(0));
        LoginSupport.tapInDialog(host, "tv_ok");
        host.run(2000);
        assertTrue(host.screen(), host.top() instanceof MainActivity);
        JSONObject account = LoginSupport.post("/web/Security/getNewCUserInfo", UserInfoUtil.getUserToken()).getJSONObject("data");
        assertEquals(mobile, account.getString("mobile"));
        assertEquals(1, account.getInt("is_subscribe"));
        assertFalse(account.getString("channel_ids").isEmpty());
    }

    /** Phone, SMS code and the new password twice (a mismatch is refused) set a password that signs in. */
    @Test
    public void forgotPasswordSetsNewPassword() throws Exception {
        String mobile = "13900004701";
        LoginSupport.serverLogin(mobile); // an account made by SMS login, without a password
        AppHost host = legacyLogin();
        host.tap("tv_forget_pwd");
        assertTrue(host.screen(), AdSupport.top(host) instanceof FindPwdOneFragment);
        type(host, shown(host, "edt_login_phone"), mobile);
        tap(host, shown(host, "btn_verify_code"));
        type(host, shown(host, "edt_register_code"), AppHost.backend().lastCaptcha(mobile));
        type(host, shown(host, "edt_pwd"), "fresh4701");
        View confirm = shown(host, "pwd_edt").findViewById(R.id.edt_email_pwd);
        type(host, confirm, "fresh4702");
        tap(host, shown(host, "btn_next"));
        assertTrue(host.screen(), AdSupport.top(host) instanceof FindPwdOneFragment);
        assertEquals(0, signIn(mobile, "fresh4701").getInt("ok"));

        type(host, confirm, "fresh4701");
        tap(host, shown(host, "btn_next"));
        assertTrue(host.screen(), AdSupport.top(host) instanceof LoginFragment);
        JSONObject signedIn = signIn(mobile, "fresh4701");
        assertEquals(signedIn.toString(), 1, signedIn.getInt("ok"));
        assertEquals(mobile, signedIn.getJSONObject("data").getString("mobile"));
    }

    /** A phone without an account on the forgot-password page is offered code login, which opens with that phone. */
    @Test
    public void unknownPhoneOfferedCodeLogin() throws Exception {
        String mobile = "13900004702";
        AppHost host = legacyLogin();
        host.tap("tv_forget_pwd");
        assertTrue(host.screen(), AdSupport.top(host) instanceof FindPwdOneFragment);
        type(host, shown(host, "edt_login_phone"), mobile);
        tap(host, shown(host, "btn_verify_code"));
        assertTrue(host.screen(), AppHost.anywhere(v -> v instanceof TextView
                && ((TextView) v).getText().toString().startsWith("手机号尚未注册")) != null);
        SceneSupport.tapAnywhere(host, "tv_ok"); // 手机快捷登录
        assertTrue(host.screen(), AdSupport.top(host) instanceof LoginFragment);
        assertEquals(mobile, ((TextView) shown(host, "edt_login_phone")).getText().toString());
        shown(host, "edt_login_code");
    }

    /** The legacy login over the main page: a page started from it opens on it alone, and its call-service
     *  button, without the call permission, opens the dialer. */
    @Test
    public void loginOverMainOpensPagesOnTopAndDialsService() throws Exception {
        AppHost host = WebSupport.loggedIn("13900004801", Collections.<String, String>emptyMap());
        LoginActivity login = (LoginActivity) host.start(new Intent(host.top(), LoginActivity.class));
        SupportFragment page = new SupportFragment();
        EventBus.getDefault().post(new StartBrotherEvent(page));
        assertSame(page, login.getTopFragment());

        EventBus.getDefault().post(new LoginMsg().putData(new SdkApiException("upErLava100002", "请联系客服")));
        LavaDialog.getInstance().getAlertDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(login).getNextStartedActivity().getAction());
    }

    private static JSONObject signIn(String account, String password) throws Exception {
        return LoginSupport.post("/web/Security/newUserSignIn", null, "account", account, "password", password);
    }

    /** The view with that id on the fragment on top (the fragments below keep views with the same ids). */
    private static View shown(AppHost host, String idName) {
        View root = ((Fragment) AdSupport.top(host)).getView();
        View v = root.findViewById(root.getResources().getIdentifier(idName, "id", AppHost.PACKAGE));
        assertTrue("no #" + idName + " on\n" + host.screen(), v != null && v.isShown());
        return v;
    }

    private static void type(AppHost host, View field, String text) {
        ((TextView) field).setText(text);
        host.run(300);
    }

    private static void tap(AppHost host, View v) {
        v.performClick();
        host.run(1500);
    }

    private static String netHost() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dongdongsp", Context.MODE_PRIVATE).getString("NetWrokHost", null);
    }
}
