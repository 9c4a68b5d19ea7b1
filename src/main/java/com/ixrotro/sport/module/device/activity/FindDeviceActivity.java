/*
 * The first screen of device network setup finds the device's own Wi-Fi hotspots and passes them
 * on to the next screen. Tapping next checks that the phone's Wi-Fi is on, offering to turn it on
 * if not, then registers WifiSelectReceiver and starts a scan. When scan results arrive, the
 * receiver unregisters itself, keeps the matching hotspots and hands them to processWifiData. That
 * method either offers a rescan or removes adjacent duplicate names and opens
 * SelectWifiConnActivity with the list under "search_wifi". isContinue is cleared in onDestroy, so
 * results that arrive late start nothing.
 */
package com.ixrotro.sport.module.device.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.application.LavaBaseActivity;
import com.ixrotro.sport.databinding.ActivityFindDeviceBinding;
import com.ixrotro.sport.dialog.BaseDialog;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.util.wifi.WifiHelper;
import com.ralnozo.core.net.access.api.UserAccess;

import java.util.ArrayList;
import java.util.List;

/**
 * 配网界面1 - 扫描硬件wifi热点
 */
public class FindDeviceActivity extends LavaBaseActivity {

    private ActivityFindDeviceBinding mMBinding;

    //是否显示标题参数
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    /**
     * Restored from the saved state under IS_TITLE_DISPLAY when that entry exists, otherwise
     * created fresh; initTitleDisplay then applies the same two settings either way.
     */
    private TitleBarDisplay mTitleDisplay;

    /**
     * Set in initWifiInfo, which onCreate calls last; only the receiver reads it, through
     * getScanResults.
     */
    private WifiManager mWifiAdmin;
    //wifi接收器
    private WifiSelectReceiver mWifiSelectReceiver;
    //wifi扫描集合
    private ArrayList<ScanResult> wifiScanList = new ArrayList<>();

    /**
     * Built on the first empty scan and reused for later ones, so repeated empty results never
     * stack dialogs.
     */
    private BaseDialog noWifiListDialog;
    private boolean isContinue = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMBinding = DataBindingUtil.setContentView(this, R.layout.activity_find_device);
        mMBinding.setActivity(this);
        initTitleBar(savedInstanceState);
        // SelectWifiConnActivity checks Constants.TICKET before it acts on a tap and requests it
        // again when it is empty, so requesting here gives the request an early start.
        getTicket();
        initWifiInfo();
    }

    private void initWifiInfo() {
        // WifiHelper is initialised with the application context before getmWifiManager is read
        // from it on the next lines.
        WifiHelper.getInstance().init(LavaApplication.getContext());
        mWifiSelectReceiver = new WifiSelectReceiver();
        mWifiAdmin = WifiHelper.getInstance().getmWifiManager();
    }

    private void initTitleBar(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        initTitleDisplay();
    }

    private void initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(false);
    }

    /***
     * 专门用户获取票据的
     */
    private void getTicket() {
        UserAccess.getTicket();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The receiver is registered before the Wi-Fi check, so it stays registered even when
            // the dialog path returns early.
            case R.id.btn_next://下一步
                //注册wifi接收器
                registerWifiReceiver();
                //wifi状态
                if (!WifiHelper.getInstance().isWifiOpened()) {
                    new BaseDialog(FindDeviceActivity.this)
                            .setTitle_str(getString(R.string.notice))
                            .setContent_str("请先打开您的手机wifi")
                            .setLeftClickListener(getString(R.string.cancel), new BaseDialog.onClickListener() {
                                @Override
                                public void onClick(AlertDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .setRightClickListener(getString(R.string.ok), new BaseDialog.onClickListener() {
                                @Override
                                public void onClick(AlertDialog dialog) {
                                    dialog.dismiss();
                                    // Turning Wi-Fi on does not start a scan; the user has to tap
                                    // next again.
                                    WifiHelper.getInstance().openWifi();
                                }
                            })
                            .show();
                    return;
                }

                //开始扫描
                WifiHelper.getInstance().StartScan();
                break;
        }
    }

    /*************************************************注册wifi广播接收器*****************************************************************/
    private void registerWifiReceiver() {
        // Each call adds a registration. The receiver removes itself on the first broadcast, so
        // every scan needs a fresh registration, as the reload button does.
        registerReceiver(mWifiSelectReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    /*************************************************wifi广播接收器******************************************************/
    private class WifiSelectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering first makes the receiver one-shot per registration; a second broadcast
            // before the next registration is not handled.
            if (mWifiSelectReceiver != null) {
                unregisterReceiver(mWifiSelectReceiver);
            }
            String action = intent.getAction();
            switch (action) {
                case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                    List<ScanResult> scanResults = mWifiAdmin.getScanResults();
                    // When the system reports no results, WifiHelper's own list is used instead.
                    if (scanResults.size() == 0) {
                        scanResults = WifiHelper.getInstance().getmWifiList();
                    }
                    //清除集合
                    wifiScanList.clear();
                    //移除多余
                    if (scanResults != null) {
                        for (ScanResult scanResult : scanResults) {
                            // Only SSIDs longer than four characters that also contain the marker
                            // text are kept; a two-character name such as "AB" is dropped without
                            // being checked.
                            if (scanResult.SSID.length() > 4) {
                                if (scanResult.SSID.contains("LAVA")) {
                                    wifiScanList.add(scanResult);
                                }
                            }
                        }
                    }
                    // Also called with an empty list, which is the case that shows the rescan
                    // dialog.
                    processWifiData(wifiScanList);
                    break;
            }
        }
    }

    /***********************************************处理扫描到的热点**************************************/
    private void processWifiData(ArrayList<ScanResult> wifiList) {
        // Ends the spinner the reload button shows while it scans.
        dismissProgressDialog();
        //判断wifi热点是否存在
        if (wifiList.size() == 0) {
            // False after onDestroy, so a late empty result shows no dialog on a finished screen.
            if (isContinue) {
                if (noWifiListDialog == null) {
                    noWifiListDialog = new BaseDialog(FindDeviceActivity.this)
                            .setTitle_str(getString(R.string.notice))
                            .setContent_str("没有搜索到硬件wifi热点")
                            .setLeftClickListener(getString(R.string.cancel), new BaseDialog.onClickListener() {
                                @Override
                                public void onClick(AlertDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .setRightClickListener(getString(R.string.reload), new BaseDialog.onClickListener() {
                                @Override
                                public void onClick(AlertDialog dialog) {
                                    // Registering again before StartScan is required because the
                                    // receiver unregistered itself on the previous result; the
                                    // progress dialog is closed by dismissProgressDialog when the
                                    // next result arrives.
                                    dialog.dismiss();
                                    registerWifiReceiver();
                                    showProgreessDialog();
                                    WifiHelper.getInstance().StartScan();
                                }
                            });
                }
                // The dialog is reused, so showing it only when it is hidden avoids a second show
                // call on an open dialog.
                if (!noWifiListDialog.isShowing()) {
                    noWifiListDialog.show();
                }
            }

        } else {
            //去掉相邻重复的wifi名称
            ArrayList<ScanResult> scanResults = new ArrayList<>();
            // Only neighbouring entries are compared. For example, names A, A, B, A become A, B,
            // A, because the final A is not next to the first one.
            if (wifiList.size() >= 2) {
                scanResults.add(wifiList.get(0));
                for (int i = 0; i < wifiList.size() - 1; i++) {
                    if (wifiList.get(i).SSID.equals(wifiList.get(i + 1).SSID)) {
                        continue;
                    } else {
                        scanResults.add(wifiList.get(i + 1));
                    }
                }
            } else if (wifiList.size() == 1) {
                scanResults.add(wifiList.get(0));
            }
            // Checked so that results arriving after onDestroy do not open the next screen.
            if (isContinue) {
                Intent intent = new Intent();
                intent.setClass(FindDeviceActivity.this, SelectWifiConnActivity.class);
                intent.putParcelableArrayListExtra("search_wifi", scanResults);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isContinue = false;
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example after it has removed itself, so the exception is swallowed.
        try {
            unregisterReceiver(mWifiSelectReceiver);
        } catch (Exception e) {

        }
    }
}
