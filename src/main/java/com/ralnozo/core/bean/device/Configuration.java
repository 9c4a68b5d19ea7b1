/*
 * Static settings shared across device setup: a context accessor, an add-device flag, the current
 * scan device id, auth key and secret strings, a log tag and a Wi-Fi list index.
 */
package com.ralnozo.core.bean.device;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Configuration {
    private static Context CONTEXT;
    public static boolean isAddDevice;

    //existing scan device id
    public static String mScanDeviceId = "";
    public static String AUTH_KEY = "";
    public static String AUTH_SECRET = "";
    public static String TAG = "Configuration";
    public static int wifiListIndex;

    public static Context getContext() {
        return CONTEXT;
    }
}
