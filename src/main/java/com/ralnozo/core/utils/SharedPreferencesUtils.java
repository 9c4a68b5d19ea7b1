package com.ralnozo.core.utils;

import android.content.Context;

import com.ralnozo.core.application.BaseApplication;

/**
 * Singleton over the app's settings file "LavaSetting": play and download settings, the play
 * state kept across launches, and the device id.
 */
public class SharedPreferencesUtils extends SharedPrefUtil {

    public static final String FILE_SETTING = "LavaSetting";

    /** int: how the user switched play last, 1 or 2. */
    public static final String KEY_SWITCH_PLAY_ACTION = "key_switch_play_action";
    /** boolean: whether to ask before switching play. */
    public static final String KEY_IS_SHOW_SWITCH_PLAY_ACTION = "key_is_show_switch_play_action";
    /** String: PlayType name of what is playing. */
    public static final String KEY_PLAY_TYPE = "key_program_play_type";
    /** String: id of the list or folder that the playing program belongs to. */
    public static final String KEY_PROGRAM_PLAY_PARENT_ID = "key_program_play_parent_id";
    /** boolean: whether playback was paused by the user. */
    public static final String IS_PAUSE = "is_pause";
    /** boolean: whether playback is paused. */
    public static final String KEY_PAUSE = "key_pause";
    /** boolean: whether to warn before using mobile data. */
    public static final String KEY_TRAFFIC_ALERT = "key_traffic_alert";
    /** boolean: whether playing over mobile data is allowed. */
    public static final String KEY_NETWORK_IS_MOBILE_PLAY = "key_network_is_mobile_play";
    /** boolean: whether downloading over mobile data is allowed. */
    public static final String KEY_NETWORK_IS_MOBILE_DOWNLOAD = "key_network_is_mobile_download";
    /** String: the device id worked out once by PhoneUtils. */
    public static final String KEY_DEVICE_ID = "key_device_id";

    private static SharedPreferencesUtils instance;

    public static synchronized SharedPreferencesUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtils();
            instance.sharedPreferences = BaseApplication.getContext()
                    .getSharedPreferences(FILE_SETTING, Context.MODE_PRIVATE);
        }
        return instance;
    }

    public boolean setString(String key, String value) {
        return putString(key, value);
    }

    public boolean setInt(String key, int value) {
        return putInt(key, value);
    }

    public boolean setBoolean(String key, boolean value) {
        return putBoolean(key, value);
    }
}
