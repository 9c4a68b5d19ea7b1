package com.ixrotro.sport.util.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.ralnozo.core.application.BaseApplication;

import java.util.List;

/**
 * 手机wifi的开关和扫描. A single instance over the system WifiManager; it keeps the latest scan
 * results it has read.
 */
public class WifiHelper {

    private static final String TAG = "WifiHelper";

    private WifiManager mWifiManager;
    private List<ScanResult> mWifiList;

    public static WifiHelper getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final WifiHelper INSTANCE = new WifiHelper();
    }

    public void init(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Initialises from the application context when init has not been called yet.
     */
    public WifiManager getmWifiManager() {
        if (mWifiManager == null) {
            init(BaseApplication.getContext());
        }
        return mWifiManager;
    }

    public boolean isWifiOpened() {
        return getmWifiManager().isWifiEnabled();
    }

    public void openWifi() {
        if (!getmWifiManager().isWifiEnabled()) {
            getmWifiManager().setWifiEnabled(true);
        }
    }

    /**
     * Starts a scan (SCAN_RESULTS_AVAILABLE_ACTION follows) and keeps the results known so far.
     */
    public void StartScan() {
        boolean started = getmWifiManager().startScan();
        Log.d(TAG, "StartScan: " + started);
        mWifiList = getmWifiManager().getScanResults();
    }

    /**
     * The results kept by the last StartScan or GetWifiList; null before either.
     */
    public List<ScanResult> getmWifiList() {
        return mWifiList;
    }

    /**
     * Reads the current scan results and keeps them.
     */
    public List<ScanResult> GetWifiList() {
        mWifiList = getmWifiManager().getScanResults();
        return mWifiList;
    }
}
