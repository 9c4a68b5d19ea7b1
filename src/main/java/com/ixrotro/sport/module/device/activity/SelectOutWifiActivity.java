/*
 * Lets the user pick a network from the list passed in under "WIFI_LIST_CONTENT" and sends its
 * credentials to the device over the MinaCore session. Tapping a network stores it in scanResult
 * and pauses WifiAdmin. An open network connects at once; any other network opens a password
 * dialog whose OK button checks the entry and then calls linkToWifi. linkToWifi serialises an
 * AccessPointInfo with LoganSquare, sends it, closes the session and finishes, then hands the same
 * credentials to WifiAdmin. onDestroy closes the session again.
 */
package com.ixrotro.sport.module.device.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bluelinelabs.logansquare.LoganSquare;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.application.LavaBaseActivity;
import com.ixrotro.sport.databinding.ActivitySelectOutWifiBinding;
import com.ixrotro.sport.databinding.LayoutInputWifiPasswordBinding;
import com.ixrotro.sport.module.device.WifiListAdapter;
import com.ixrotro.sport.util.core.MinaCore;
import com.ixrotro.sport.util.wifi.WifiAdmin;
import com.ralnozo.core.bean.device.AccessPointInfo;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 配网界面2 - 选择外部wifi信号
 */
public class SelectOutWifiActivity extends LavaBaseActivity {

    private ActivitySelectOutWifiBinding mBinding;
    /**
     * The anonymous subclass routes WifiAdmin's receiver registration through this activity, so
     * those receivers are tied to this activity's context.
     */
    private WifiAdmin mWifiAdmin;
    RecyclerView recyclerView;
    ArrayList<ScanResult> wifiScanList;
    WifiListAdapter wifiListAdapter;
    /**
     * Kept as a field so the tap handler can add the WIFI_ACCESS_POINT extra to this activity's
     * own intent.
     */
    Intent intent;
    private AlertDialog mWifiDialog;
    private LayoutInputWifiPasswordBinding mWifiBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_out_wifi);
        initWifiAdmin();
        initView();
        initData();
    }

    private void initWifiAdmin() {
        mWifiAdmin = new WifiAdmin(SelectOutWifiActivity.this) {
            @Override
            public void wifiRegisterReceiver(BroadcastReceiver receiver, IntentFilter filter) {
                SelectOutWifiActivity.this.registerReceiver(receiver, filter);
            }

            @Override
            public void wifiUnregisterReceiver(BroadcastReceiver receiver) {
                SelectOutWifiActivity.this.unregisterReceiver(receiver);
            }
        };
    }

    private void initView() {
        recyclerView = mBinding.recyclerview;
        recyclerView.setLayoutManager(new LinearLayoutManager(LavaApplication.getContext()));
    }

    private void initData() {
        intent = getIntent();
        if (intent != null) {
            wifiScanList = intent.getParcelableArrayListExtra("WIFI_LIST_CONTENT");
            wifiListAdapter = new WifiListAdapter(LavaApplication.getContext(), wifiScanList, false);
            wifiListAdapter.setiWifiListAdapterItemClick(new WifiListAdapter.IWifiListAdapterItemClick() {
                @Override
                public void onClick(ScanResult scanResult) {
                    if (scanResult == null) {
                        return;
                    }
                    try {
                        // Stored before anything else because linkToWifi and the OK button both
                        // read it later.
                        SelectOutWifiActivity.this.scanResult = scanResult;
                        String ssid = scanResult.SSID;
                        if (intent == null) {
                            intent = getIntent();
                        }
                        if (mWifiAdmin != null) {
                            mWifiAdmin.pause();
                        }

                        // A security value of 0 connects with an empty password; any other value
                        // goes through the dialog.
                        int secure = WifiAdmin.getSecurity(scanResult.capabilities);
                        //无密码的wifi
                        if (secure == 0) {
                            linkToWifi("");
                        } else {
                            showPwdDialog();
                            intent.putExtra("WIFI_ACCESS_POINT", scanResult);
                        }
                    } catch (Exception e) {
                        ExceptionUtil.printExceptionStackTrace(e);
                    }
                }
            });
            recyclerView.setAdapter(wifiListAdapter);
        }
    }

    /**
     * The network tapped most recently. It is null until the first tap, and linkToWifi returns
     * doing nothing while it is null.
     */
    ScanResult scanResult;

    /***
     * 连接到模块热点
     */
    private void linkToWifi(String password) {
        if (scanResult == null) {
            return;
        }
        AccessPointInfo info = new AccessPointInfo();
        info.setSSID(scanResult.SSID);
        info.setPassword(password);
        info.setSecureType(WifiAdmin.getSecurity(scanResult.capabilities));
        info.setTicket(Constants.TICKET);
        String content = null;
        try {
            content = LoganSquare.serialize(info);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Without an open session, nothing is sent and the screen stays open.
        if (MinaCore.getInstance().getIoSession() == null) {
            return;
        }
        try {
            // The order is: send the credentials, close the session, finish, hide the keyboard,
            // then pass the SSID, password and security type to addToNetWork.
            MinaCore.getInstance().clientSendMsg(content);
            MinaCore.getInstance().clientColose();
            finish();
            KeyboardUtils.hideSoftInput(this);
            mWifiAdmin.addToNetWork(scanResult.SSID, password, WifiAdmin.getSecurity(scanResult.capabilities));
        } catch (Exception e) {
            // If any step throws, the session is closed but the screen is not finished unless
            // finish had already run.
            ExceptionUtil.printExceptionStackTrace(e);
            KeyboardUtils.hideSoftInput(this);
            MinaCore.getInstance().clientColose();
        }
    }

    /***
     * 对话框
     */
    private void showPwdDialog() {
        // The dialog is built once and reused; if it is already open, it is dismissed and shown
        // again.
        if (mWifiDialog == null) {
            createWifiDialog();
        }
        if (mWifiDialog.isShowing()) {
            mWifiDialog.dismiss();
        }
        mWifiDialog.show();
    }

    private void dissmissPwdDialog() {
        if (mWifiDialog != null && mWifiDialog.isShowing()) {
            mWifiDialog.dismiss();
        }
    }

    private void createWifiDialog() {
        // The layout's btn_cancle and btn_ok buttons are handled in this activity's onClick.
        mWifiBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_input_wifi_password, null, false);
        mWifiBinding.setActivity(this);
        mWifiDialog = new AlertDialog.Builder(this)
                .setView(mWifiBinding.getRoot())
                .create();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_cancle:
                dissmissPwdDialog();
                break;
            case R.id.btn_ok:
                dissmissPwdDialog();
                // The text is read after dismissing, which works because the dialog keeps its view
                // and the field's contents.
                String password = mWifiBinding.edtWifiPassword.getText().toString();
                // An empty entry does nothing more, since the dialog is already closed. On a
                // non-WEP network, one to seven characters only shows a toast, and eight or more,
                // the WPA passphrase minimum, connects. A WEP key connects at any length.
                if (StringUtils.isEmpty(password)) {
                    return;
                }
                // With no stored scanResult or no capabilities, the network counts as non-WEP and
                // the eight-character rule applies.
                boolean isWep = scanResult != null && scanResult.capabilities != null
                        && scanResult.capabilities.contains("WEP");
                if (!isWep && password.length() < 8) {
                    ToastUtils.showShortToast("请输入正确密码");
                } else {
                    linkToWifi(password);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including after linkToWifi has already closed the session.
        MinaCore.getInstance().clientColose();
    }
}
