package com.ixrotro.sport.util.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * The phone's own Wi-Fi hotspot. Android keeps its hotspot calls hidden, so they are reached by
 * reflection; where the system has or allows none, nothing changes.
 */
public class WifiApAdmin {

    private static final String TAG = "WifiApAdmin";

    /**
     * Turns the phone's hotspot off when it is on, since Wi-Fi can't be used beside it.
     */
    public static void closeWifiAp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            Method isWifiApEnabled = wifiManager.getClass().getMethod("isWifiApEnabled");
            if (!(Boolean) isWifiApEnabled.invoke(wifiManager)) {
                return;
            }
            Method getConfiguration = wifiManager.getClass().getMethod("getWifiApConfiguration");
            WifiConfiguration config = (WifiConfiguration) getConfiguration.invoke(wifiManager);
            Method setWifiApEnabled = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            setWifiApEnabled.invoke(wifiManager, config, false);
        } catch (Exception e) {
            Log.d(TAG, "closeWifiAp: " + e);
        }
    }
}
