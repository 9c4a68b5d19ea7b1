package com.ixrotro.sport.jobs;

import android.support.v4.app.Fragment;
import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixrotro.sport.R;
import com.ralnozo.core.constant.Constants;
import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.module.register_login.WebJsFragment;
import com.ixrotro.sport.qrcode.QRCodeScanFragmentV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An H5 page talks to the app through the bridge; its scan router leads to the device page of a QR code. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebJobTest {
    @Test
    public void pageUsesBridgeAndScanOpensDevicePage() throws Exception {
        AppHost host = WebSupport.loggedIn("13900003901", Collections.<String, String>emptyMap());
        String page = "http://127.0.0.1:" + AppHost.backend().port() + "/h5/activity";
        WebSupport.openPush(host, "{\"push_type\":\"5\",\"push_h5URL\":\"" + page + "\",\"push_h5Title\":\"x\"}");
        Fragment h5 = (Fragment) WebSupport.top(host);
        BridgeWebView web = h5.getView().findViewById(R.id.device_webView);

        // The page names itself, may be shared and needs a login, which the user has.
        WebSupport.pageCalls(host, web, "getH5Info", "{\"h5_title\":\"Spring run\",\"can_share\":1,\"is_all_screen\":\"0\",\"need_logined\":1}");
        assertTrue(host.screen(), host.texts().contains("Spring run"));
        assertEquals(View.VISIBLE, h5.getView().findViewById(R.id.share).getVisibility());
        WebSupport.pageCalls(host, web, "checkLoginStatus", "");
        assertTrue(host.screen(), WebSupport.top(host) == h5);

        // The page opens the scanner; a sticker without a code is refused, a device sticker opens its page.
        WebSupport.pageCalls(host, web, "enterSecondLevelVC", "{\"router\":\"scan_qrcode_page\"}");
        assertTrue(host.screen(), WebSupport.top(host) instanceof QRCodeScanFragmentV2);
        QRCodeScanFragmentV2 scanner = (QRCodeScanFragmentV2) WebSupport.top(host);
        scanner.onScanQRCodeSuccess("https://device.example/d/LAVA0001");
        host.run(1000);
        assertTrue(host.screen(), WebSupport.top(host) == scanner);
        scanner.onScanQRCodeSuccess("https://device.example/d/LAVA0001?code=S42");
        host.run(2000);
        assertTrue(host.screen(), WebSupport.top(host) instanceof WebJsFragment);
        Fragment device = (Fragment) WebSupport.top(host);
        assertEquals("LAVA0001", device.getArguments().getString("hardwareID"));
        assertEquals("S42", device.getArguments().getString("serviceID"));
        BridgeWebView deviceWeb = device.getView().findViewById(R.id.device_webView);
        assertEquals(Constants.HARD_CODE, shadowOf(deviceWeb).getLastLoadedUrl());
    }

    /** The logged-in user's token is handed to a page on the host the H5 page was opened on, not to a page of another host. */
    @Test
    public void userInfoGoesOnlyToThePageOfTheOpenedHost() throws Exception {
        AppHost host = WebSupport.loggedIn("13900003902", Collections.<String, String>emptyMap());
        String page = "http://127.0.0.1:" + AppHost.backend().port() + "/h5/activity";
        WebSupport.openPush(host, "{\"push_type\":\"5\",\"push_h5URL\":\"" + page + "\",\"push_h5Title\":\"x\"}");
        assertTrue(host.screen(), WebSupport.top(host) instanceof WebJsFragment);
        BridgeWebView web = ((Fragment) WebSupport.top(host)).getView().findViewById(R.id.device_webView);
        WebSupport.userInfoOnlyOnOpenedHost(host, web, page + "?next=1", "http://localhost:" + AppHost.backend().port() + "/h5/activity");
    }
}
