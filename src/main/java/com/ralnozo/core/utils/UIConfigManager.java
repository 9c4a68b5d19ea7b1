/*
 * Lazily created singleton wrapping one private SharedPreferences file named after the package,
 * with typed getters and setters plus a shortcut for a recommended-home entry. Every setter opens
 * an editor, puts one value and hands the editor to SharePreferenceUtil.applyToEditor to persist
 * it.
 */
package com.ralnozo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final  class UIConfigManager {
    private static final String RECOMMEND_HOME_INFO = "recommend_home_info";
    private String mSharedPreferenceName = null;
    private SharedPreferences mshardPreferences = null;
    private static UIConfigManager instance;

    private  UIConfigManager(Context context) {
        // The file name is the package name plus "_ui_preferences", e.g. package a.b gives
        // a.b_ui_preferences; MODE_PRIVATE keeps the file to this app.
        mSharedPreferenceName = new String(context.getPackageName()+"_ui_preferences");
        mshardPreferences = context.getSharedPreferences(mSharedPreferenceName, Context.MODE_PRIVATE);
    }

    public static  UIConfigManager getInstanse(Context context){
        // Stores the preferences of the application context rather than the caller's, so passing
        // an Activity does not keep it alive; the first call creates the instance and later calls
        // return that one.
        if(instance == null)
            instance = new UIConfigManager(context.getApplicationContext());
        return instance;
    }
    private SharedPreferences getSharedPreference() {
        return mshardPreferences;
    }

    public int getIntValue(String key, int defaultValue) {
        SharedPreferences pref = getSharedPreference();
        return pref.getInt(key, defaultValue);
    }

    public long getLongValue(String key, long defaultValue) {
        SharedPreferences pref = getSharedPreference();
        return pref.getLong(key, defaultValue);
    }


    public boolean getBooleanValue(String key, boolean defaultValue) {
        SharedPreferences pref = getSharedPreference();
        return pref.getBoolean(key, defaultValue);
    }

    public String getStringValue(String key, String defaultValue) {
        SharedPreferences pref = getSharedPreference();
        return pref.getString(key, defaultValue);
    }

    public void setBooleanValue(String key, boolean value) {
        SharedPreferences pref = getSharedPreference();
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        SharePreferenceUtil.applyToEditor(editor);
    }

    public void setIntValue(String key, int value) {
        SharedPreferences pref = getSharedPreference();
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        SharePreferenceUtil.applyToEditor(editor);
    }

    public void setLongValue(String key, Long value) {
        SharedPreferences pref = getSharedPreference();
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        SharePreferenceUtil.applyToEditor(editor);
    }

    public void setStringValue(String key, String value) {
        SharedPreferences pref = getSharedPreference();
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        SharePreferenceUtil.applyToEditor(editor);
    }

    public void setRECOMMEND_HOME_INFO(String recommend_home_info) {
        setStringValue(RECOMMEND_HOME_INFO,recommend_home_info);
    }

    public String getRECOMMEND_HOME_INFO() {
        // Returns an empty string when the entry was never stored.
        return getStringValue(RECOMMEND_HOME_INFO,"");
    }

    /**
     * Alias for setRECOMMEND_HOME_INFO.
     */
    public void setRecommendInfo(String value) {
        setRECOMMEND_HOME_INFO(value);
    }
}
