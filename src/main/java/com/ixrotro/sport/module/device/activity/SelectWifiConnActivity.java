/*
 * Lists the device hotspots received from FindDeviceActivity under "search_wifi" and turns a
 * tapped hotspot into a JSON connection description for ConnDeviceWifiActivity. Constants.TICKET
 * must be set before a tap leads anywhere. initData requests it when it is empty, and a tap while
 * it is still empty only requests it again. A tap with a ticket finishes this screen and starts
 * ConnDeviceWifiActivity with the JSON text and the tapped ScanResult.
 */
package com.ixrotro.sport.module.device.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.application.LavaBaseActivity;
import com.ixrotro.sport.databinding.ActivitySelectWifiConnBinding;
import com.ixrotro.sport.module.device.WifiListAdapter;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 配网界面2 - 选择wifi信号配网，根据固件内部wifi热点来配置
 * 其中可以获取ticket信息
 */
public class SelectWifiConnActivity extends LavaBaseActivity {

    private ActivitySelectWifiConnBinding mBinding;

    RecyclerView recyclerView;
    ArrayList<ScanResult> wifiScanList;
    WifiListAdapter wifiListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_wifi_conn);
        initView();
        initData();
    }


    private void initView() {
        recyclerView = mBinding.recyclerview;
        recyclerView.setLayoutManager(new LinearLayoutManager(LavaApplication.getContext()));
    }

    private void initData() {
        // Requesting the ticket here gives it a chance to arrive before the user taps.
        if (TextUtils.isEmpty(Constants.TICKET)){
            UserAccess.getTicket();
        }

        Intent intent = getIntent();
        if (intent != null) {
            wifiScanList = intent.getParcelableArrayListExtra("search_wifi");

            wifiListAdapter = new WifiListAdapter(LavaApplication.getContext(), wifiScanList,false);
            wifiListAdapter.setiWifiListAdapterItemClick(new WifiListAdapter.IWifiListAdapterItemClick() {
                @Override
                public void onClick(ScanResult scanResult) {
                    //wifi模块用户id号码
                    if (TextUtils.isEmpty(Constants.TICKET)){
                        UserAccess.getTicket();
                    }else {
                        String deviceUser = "YOUR_DEVICE_USER";
                        // SECURITY_TYPE and PRODUCT_ENTRY_KEY are fixed values and are not read
                        // from the scan result's capabilities.
                        int securityType = 2;
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("DEVICE_USER",deviceUser);
                            obj.put("SECURITY_TYPE",securityType);
                            obj.put("WIFI_AP_TAG",scanResult.SSID);
                            obj.put("PRODUCT_ENTRY_KEY",66666666);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String s = obj.toString(); //得到字符串

                        // Logs the JSON together with UserInfoUtil.getMID().
                        LogUtils.e(s + " : "+ UserInfoUtil.getMID());
                        // The screen only moves on when the text is non-empty and passes
                        // StringUtils.isJson.
                        if (StringUtils.isEmpty(s) || !StringUtils.isJson(s)){
                            return;
                        } else {
                            // This screen finishes before the next one starts, so going back from
                            // ConnDeviceWifiActivity skips this list and returns to
                            // FindDeviceActivity.
                            SelectWifiConnActivity.this.finish();
                            Intent intent = new Intent();
                            // ConnDeviceWifiActivity reads these two keys: the JSON text and the
                            // tapped ScanResult.
                            intent.putExtra("wifi_connect_info",s);
                            intent.putExtra("wifi_scanresult_info",scanResult);
                            intent.setClass(SelectWifiConnActivity.this, ConnDeviceWifiActivity.class);
                            startActivity(intent);
                        }
                    }

                }
            });

            recyclerView.setAdapter(wifiListAdapter);
        }
    }
}
