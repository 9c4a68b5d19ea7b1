package com.ixrotro.sport.jobs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.ixrotro.sport.host.AppHost;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertTrue;

/** What the login and membership job tests share: SMS login as a person does it, dialogs, stores, server reads. */
final class LoginSupport {
    private LoginSupport() {
    }

    /** Starts the app as a new process on the phone would (process-wide singletons start afresh). */
    static AppHost launch() throws Exception {
        return AppHost.launchWithBackend();
    }

    /** Starts the app and logs in as a person does: phone, verify-code button, the code from the SMS. */
    static AppHost startAndLogin(String mobile) throws Exception {
        AppHost host = launch();
        smsLogin(host, mobile);
        return host;
    }

    /** On the SMS login screen of a started app: types the phone, asks for the code and types the code it was sent. */
    static void smsLogin(AppHost host, String mobile) {
        host.run(4000);
        host.type("edt_qq_phone_login", mobile);
        host.tap("btn_qq_verify_code");
        host.run(1500);
        String code = AppHost.backend().lastCaptcha(mobile);
        assertTrue("no captcha texted to " + mobile + "\n" + host.screen(), code != null);
        host.type("edt_qq_phone_code", code);
        host.run(3000);
    }

    /** Taps the view with that id in the dialog shown last (SYDialog / QQSPopup). */
    static void tapInDialog(AppHost host, String idName) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown on\n" + host.screen(), d != null && d.isShowing());
        int id = d.getContext().getResources().getIdentifier(idName, "id", AppHost.PACKAGE);
        View v = d.getWindow().getDecorView().findViewById(id);
        assertTrue("no #" + idName + " in the dialog", v != null);
        v.performClick();
        host.run(2000);
    }

    /** The app's user store (QQSUserInfoUtil / UserPreferencesUtils). */
    static SharedPreferences userFile() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_file", Context.MODE_PRIVATE);
    }

    /** Another person's account, logged in straight at the server: its reply data (token, invite_code, ...). */
    static JSONObject serverLogin(String mobile) throws Exception {
        post("/service/SendMessage/sendCaptcha", null, "mobile", mobile);
        return post("/web/Security/mobileCaptchaLogin", null, "mobile", mobile,
                "captcha", AppHost.backend().lastCaptcha(mobile)).getJSONObject("data");
    }

    /** Posts a form to the backend (as {@code token} when given) and returns its reply. */
    static JSONObject post(String path, String token, String... keyValues) throws IOException, org.json.JSONException {
        return new JSONObject(AppHost.post(path, token, keyValues));
    }

    /** Stores a signed-in user as the app keeps it (user_file: user, user_token), then starts the app. */
    static AppHost launchAsStoredUser(JSONObject user) throws Exception {
        Map<String, String> values = new LinkedHashMap<>();
        values.put("user", user.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        values.put("user_token", user.getString("token"));
        AppHost.storeSettings("user_file", values);
        AppHost host = launch();
        host.run(5000);
        return host;
    }
}
