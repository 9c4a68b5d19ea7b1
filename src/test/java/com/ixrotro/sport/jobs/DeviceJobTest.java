package com.ixrotro.sport.jobs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixrotro.sport.R;
import com.ixrotro.sport.device.DeviceStandIn;
import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.module.device.activity.FindDeviceActivity;
import com.ixrotro.sport.module.device.fragment.HardNetFragment;
import com.ixrotro.sport.module.register_login.WebJsFragment;
import com.ixrotro.sport.module.remote_control.RemoteControlFragment;
import com.ixrotro.sport.mqtt.MqttClient;
import com.ralnozo.core.constant.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device pages of the H5 set up the hardware's Wi-Fi by AirKiss and control it over MQTT; the remote
 *  control collects and shares the device's program. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceJobTest {
    @Test
    public void airKissSendsNetworkToDevice() throws Exception {
        DeviceStandIn device = DeviceStandIn.start(0);
        try {
            // The DeviceHost setting gives the app the loopback address as its device host.
            AppHost host = WebSupport.loggedIn("13900004101", Collections.singletonMap("DeviceHost", "127.0.0.1"));
            // Set before the router call, so the hardware page finds the phone on "Home" when it
            // first shows.
            phoneOnWifi("Home");
            BridgeWebView web = openPage(host);
            WebSupport.pageCalls(host, web, "enterSecondLevelVC", "{\"router\":\"scan_hardwareNet_page\"}");
            assertTrue(host.screen(), WebSupport.top(host) instanceof HardNetFragment);
            View page = ((Fragment) WebSupport.top(host)).getView();
            // The label is "WIFI : " plus the bare SSID that phoneOnWifi gave the WifiInfo, not
            // the quoted one in the WifiConfiguration.
            assertEquals("WIFI : Home", ((TextView) page.findViewById(R.id.tv_wifi_name)).getText().toString());
            ((TextView) page.findViewById(R.id.edit)).setText("secret123");
            page.findViewById(R.id.tv_edit_action).performClick();
            // Waits up to 15 s of run time for the success panel, without asserting; the panel is
            // checked again once the device has confirmed.
            host.runUntil(() -> page.findViewById(R.id.ll_wifi_suc).getVisibility() == View.VISIBLE, 15000);
            assertArrayEquals(new String[]{"Home", "secret123"}, device.airKissNetwork());
            // Unlike the wait above, the result of this wait is asserted, so a missing
            // confirmation fails the test with this message.
            assertTrue("the device got no confirmation", host.runUntil(device::airKissConfirmed, 5000));
            assertEquals(View.VISIBLE, page.findViewById(R.id.ll_wifi_suc).getVisibility());
            page.findViewById(R.id.tv_suc_action).performClick();
            host.run(2000);
            assertTrue(host.screen(), WebSupport.top(host) instanceof WebJsFragment);
            // The opened page is identified by the "url" argument of the fragment on top.
            assertEquals(Constants.HARD_MANAGER, ((Fragment) WebSupport.top(host)).getArguments().getString("url"));
        } finally {
            device.stop();
        }
    }

    /** Finding the device's hotspot with none in sight: the reload's spinner ends when the scan's results come. */
    @Test
    public void findDeviceReloadEndsItsSpinner() throws Exception {
        AppHost host = AppHost.withBackend(Collections.<String, String>emptyMap());
        Context app = host.startApplication();
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is enabled before the shadow's scan results are set and the activity starts.
        wm.setWifiEnabled(true);
        ScanResult home = new ScanResult();
        home.SSID = "Home"; // the phone sees no device hotspot
        shadowOf(wm).setScanResults(Collections.singletonList(home));
        // Next starts the hotspot search, and half a second of run time lets the dialog for a
        // missing hotspot appear.
        host.start(new Intent(app, FindDeviceActivity.class)).findViewById(R.id.btn_next).performClick();
        host.run(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // reload
        // After the reload tap, the latest dialog must be the progress spinner, not the earlier
        // alert.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner instanceof ProgressDialog && spinner.isShowing());
        // Another 500 ms lets the scan results arrive, which must dismiss the spinner.
        host.run(500);
        assertFalse(spinner.isShowing());
    }

    /**
     * Next on the remote control makes the device change program, and the test waits up to 10 s
     * for the new program's name to appear anywhere on screen.
     */
    @Test
    public void remoteControlDrivesBoundDevice() throws Exception {
        DeviceStandIn device = DeviceStandIn.start(0);
        try {
            AppHost host = atRemoteControl(device, "13900004201");
            ((Fragment) WebSupport.top(host)).getView().findViewById(R.id.iv_rm_next).performClick();
            assertTrue(host.screen(), host.waitForText("摇滚能量站", 10000));
        } finally {
            device.stop();
        }
    }

    /** From the remote control, the playing program is collected into a new folder and shared; without the
     *  WeChat app the user is asked to install it, with it the share is handed to WeChat. */
    @Test
    public void remoteControlCollectsAndSharesProgram() throws Exception {
        DeviceStandIn device = DeviceStandIn.start(0);
        try {
            AppHost host = atRemoteControl(device, "13900004301");
            View page = ((Fragment) WebSupport.top(host)).getView();

            page.findViewById(R.id.iv_collect).performClick();
            // Two seconds let the collect sheet load the user's folders.
            host.run(2000);
            SceneSupport.tapAnywhere(host, "tv_create_new_folder"); // a new user has no folder yet
            ((TextView) SceneSupport.viewAnywhere("edt_folder_name")).setText("晨跑");
            SceneSupport.tapAnywhere(host, "btn_save");
            host.run(2000);
            // Asks the backend for the user's collection folders with program_detail 0. The raw
            // JSON must hold the new folder, which contains the playing program "p1".
            String folders = SceneSupport.server("/client/User/getCollectionMerchant", "program_detail", "0");
            assertTrue(folders, folders.contains("\"favorites_folder_name\":\"晨跑\"") && folders.contains("\"program_id\":[\"p1\"]"));
            SceneSupport.tapText(host, "晨跑"); // the sheet reloaded its folders: the marked one is tapped to take the program out
            SceneSupport.tapAnywhere(host, "tv_ok");
            host.run(1000);
            // Unmarking the folder and confirming leaves its program list empty on the server.
            assertTrue(SceneSupport.server("/client/User/getCollectionMerchant", "program_detail", "0").contains("\"program_id\":[]"));
            SceneSupport.tapAnywhere(host, "tv_cancle");

            page.findViewById(R.id.iv_share).performClick();
            host.run(1000);
            assertEquals("燃脂跑步精选", ((TextView) SceneSupport.viewAnywhere("tv_program_name")).getText().toString());
            SceneSupport.tapAnywhere(host, "ll_wx"); // no WeChat app: the user is asked to install it
            assertEquals("请先安装微信客户端", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString());
            // Putting a package named com.tencent.mm into the shadow package manager makes the app
            // find WeChat installed, so the next share goes through instead of showing the toast.
            PackageInfo wechat = new PackageInfo();
            wechat.packageName = "com.tencent.mm";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
            SceneSupport.tapAnywhere(host, "ll_wx_moments");
            assertTrue(host.screen(), host.waitForText("分享完成", 5000));
            page.findViewById(R.id.iv_exit).performClick(); // leaving the remote control lets the device go
            SceneSupport.tapAnywhere(host, "tv_ok");
            // Once exit is confirmed, the MQTT client holds no device key.
            assertNull(MqttClient.getInstance().getHardKey());
        } finally {
            device.stop();
        }
    }

    /** A logged-in person with the device bound opens its remote control from the device H5 page: it shows the playing program. */
    private static AppHost atRemoteControl(DeviceStandIn device, String mobile) throws Exception {
        Map<String, String> settings = new HashMap<>();
        settings.put("MqttHost", device.brokerUri());
        settings.put("MqttDeviceKey", device.devicePublicKey());
        AppHost host = WebSupport.loggedIn(mobile, settings);
        // The device is bound on the server before the H5 page opens, so the remote control finds
        // a bound device.
        bindDevice(device.deviceId());
        BridgeWebView web = openPage(host);
        WebSupport.pageCalls(host, web, "enterSecondLevelVC", "{\"router\":\"hardwear_remote_control_page\"}");
        // Waits up to 15 s; the assertion that follows reports the screen if the remote control
        // never came to the top.
        host.runUntil(() -> WebSupport.top(host) instanceof RemoteControlFragment, 15000);
        assertTrue(host.screen(), WebSupport.top(host) instanceof RemoteControlFragment);
        assertTrue(host.screen(), host.waitForText("燃脂跑步精选", 10000));
        return host;
    }

    /** The phone is on the Wi-Fi network {@code ssid}. */
    private static void phoneOnWifi(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected, available Wi-Fi network with subtype 0, set as both the active network and
        // the Wi-Fi network.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = new WifiConfiguration();
        // Android keeps configured SSIDs wrapped in double quotes, while the WifiInfo gets the
        // bare name.
        config.SSID = "\"" + ssid + "\"";
        int id = wm.addNetwork(config);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        // The connection info carries the network id that addNetwork returned, which ties it to
        // the configuration added above.
        shadowOf(info).setNetworkId(id);
        shadowOf(wm).setConnectionInfo(info);
    }

    /** An H5 page (opened from a push) on which the device pages' routers are called. */
    private static BridgeWebView openPage(AppHost host) {
        WebSupport.openPush(host, "{\"push_type\":\"5\",\"push_h5URL\":\"http://127.0.0.1:" + AppHost.backend().port()
                + "/h5/device\",\"push_h5Title\":\"Device\"}");
        // The bridge web view of the page on top, on which the tests call the routers.
        return ((Fragment) WebSupport.top(host)).getView().findViewById(R.id.device_webView);
    }

    /** The device H5 page binds the device to the account (the backend's stand-in call for it). */
    private static void bindDevice(String deviceId) throws Exception {
        // Calls the backend's bind endpoint directly with the device id; a reply without "ok":1
        // fails the test.
        assertTrue(SceneSupport.server("/client/Hardware/bindDevice", "device_id", deviceId).contains("\"ok\":1"));
    }
}
