package com.ixrotro.sport.jobs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotro.sport.host.AppHost;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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
        host.run(4000);
        host.type("edt_qq_phone_login", mobile);
        host.tap("btn_qq_verify_code");
        host.run(1500);
        String code = AppHost.backend().lastCaptcha(mobile);
        assertTrue("no captcha texted to " + mobile + "\n" + host.screen(), code != null);
        host.type("edt_qq_phone_code", code);
        host.run(3000);
        return host;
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

    /** Taps the shown view whose text is {@code text} (or its nearest clickable parent), as a person does. */
    static void tapText(AppHost host, String text) {
        View v = find(host.top().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no shown text \"" + text + "\" on\n" + host.screen());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        host.run(2000);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
        StringBuilder form = new StringBuilder("token=").append(token == null ? "" : URLEncoder.encode(token, "UTF-8"));
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppHost.backend().port() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        return new JSONObject(buf.toString("UTF-8"));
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
