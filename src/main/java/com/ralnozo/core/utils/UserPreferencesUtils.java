/*
 * Singleton over the user_file preferences that adds token, API and JSON-bean helpers to the
 * inherited SharedPrefUtil accessors. init must run first, since it alone creates the instance and
 * attaches the file.
 */
package com.ralnozo.core.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ralnozo.core.application.BaseApplication;

public class UserPreferencesUtils extends SharedPrefUtil {
    public static final String FILE_LOGIN_PREFERENCE = "user_file";

    private final static String CURRENT_API = "current_api";


    private static UserPreferencesUtils instance;

    public static void init(){
        // Synchronized and idempotent: later calls leave the first instance and its preferences in
        // place.
        synchronized (UserPreferencesUtils.class){
            if (instance == null){
                instance = new UserPreferencesUtils();
                instance.sharedPreferences = BaseApplication.getContext().getSharedPreferences(FILE_LOGIN_PREFERENCE, Context.MODE_PRIVATE);
            }
        }
    }

    public static UserPreferencesUtils getInstance(){
        if (instance == null){
            // Only logs when init has not run; the returned value is then null.
            LogUtils.e("UserPreferencesUtils", "You Should Initicalized UserPreferencesUtils Before Use it !!!");
        }
        return instance;
    }

    public String getCurrentApi() {
        return getString(CURRENT_API);
    }

    public String getUserToken(){
        String token = getString("user_token");
        // A missing or empty token becomes an empty string.
        if (TextUtils.isEmpty(token)){
            token = "";
        }
        return token;
    }

    public void savaBean(String key, Object value) {
        // Null values are skipped, leaving any earlier value under the key.
        if (value != null) {
            putString(key, JsonUtil.toJson(value));
        }
    }
}
