package com.ixrotro.sport.jobs;

import android.app.Activity;
import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.module.jpush.LavaJpushReceiver;
import com.ixrotro.sport.module.main.activity.MainActivity;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the web, push and device job tests: log in as a person does, open a push, act as an H5 page. */
final class WebSupport {
    private WebSupport() {
    }

    /** Stores NetWrokHost (plus {@code extra} settings, all in one file), starts the app and logs in by SMS code. */
    static AppHost loggedIn(String mobile, Map<String, String> extra) throws Exception {
        freshInstall();
        AppHost host = AppHost.withBackend(extra);
        host.launch();
        LoginSupport.smsLogin(host, mobile);
        host.tap("btn_qq_get_invite"); // a new account starts its trial
        host.runUntil(() -> host.top() instanceof MainActivity, 15000);
        assertTrue(host.screen(), host.top() instanceof MainActivity);
        host.run(3000);
        host.destroyFinished();
        return host;
    }

    /** The app was just installed: nothing of an earlier start in this JVM is left in its data dir. */
    static void freshInstall() throws Exception {
        java.nio.file.Path data = RuntimeEnvironment.getTempDirectory().createIfNotExists(AppHost.PACKAGE + "-dataDir");
        for (String d : new String[]{"shared_prefs", "databases"}) {
            java.io.File[] files = data.resolve(d).toFile().listFiles();
            if (files != null) for (java.io.File f : files) f.delete();
        }
        // music.db, still open from an earlier test (DaoManager keeps its session), is opened afresh
        org.robolectric.util.ReflectionHelpers.setField(com.ralnozo.core.db.DaoManager.getInstance(), "daoSession", null);
    }

    /** The fragment on top of the top activity's stack. */
    static SupportFragment top(AppHost host) {
        Activity a = host.top();
        return a instanceof SupportActivity ? ((SupportActivity) a).getTopFragment() : null;
    }

    /** The user opens a JPush notification carrying {@code extra}: the receiver's start reaches the running
     *  MainActivity (singleTask) as a new intent. */
    static void openPush(AppHost host, String extra) {
        host.destroyFinished();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.EXTRA", extra);
        new LavaJpushReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);
        toRunningMain(host);
        host.run(3000);
    }

    /** The app's last start of MainActivity (singleTask) reaches the running one as a new intent, as Android does. */
    static void toRunningMain(AppHost host) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("nothing started MainActivity", next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(MainActivity.class.getName()));
        for (ActivityController<? extends Activity> c : host.started) {
            if (c.get() instanceof MainActivity && !c.get().isFinishing()) {
                c.newIntent(next);
            }
        }
    }

    /** Each started activity with its top fragment (for failure messages). */
    static String stacks(AppHost host) {
        StringBuilder sb = new StringBuilder();
        for (ActivityController<? extends Activity> c : host.started) {
            Activity a = c.get();
            sb.append(a.getClass().getSimpleName()).append(a.isFinishing() ? " finishing " : " ").append(a.isDestroyed() ? "destroyed " : "")
                    .append(a instanceof SupportActivity ? ((SupportActivity) a).getTopFragment() : "").append('\n');
        }
        return sb.toString();
    }

    /** The page sends a message to the app's handler, as window.WebViewJavascriptBridge.callHandler does. */
    static void pageCalls(AppHost host, BridgeWebView web, String handler, String data) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidJsBridge");
        JSONObject message = new JSONObject().put("handlerName", handler).put("data", data);
        bridge.getClass().getMethod("send", String.class).invoke(bridge, message.toString());
        host.run(2000);
    }

    /** The page {@code web} shows moves to {@code onHost}, a page on the host it was opened on, then to {@code offHost}:
     *  the bridge hands the logged-in user's token to the first and not to the second. */
    static void userInfoOnlyOnOpenedHost(AppHost host, BridgeWebView web, String onHost, String offHost) {
        String token = com.ralnozo.core.utils.UserPreferencesUtils.getInstance().getUserToken();
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        web.loadUrl(onHost);
        host.run(1000);
        String handed = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(handed, handed.contains("getUserInfo") && handed.contains(token));
        web.loadUrl(offHost);
        host.run(1000);
        handed = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(handed, handed.contains("getUserInfo") && !handed.contains(token));
    }
}
