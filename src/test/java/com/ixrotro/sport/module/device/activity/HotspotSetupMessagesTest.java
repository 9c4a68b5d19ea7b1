/*
 * Exercises the hotspot Wi-Fi set-up protocol over MinaCore against DeviceStandIn. A connected
 * client is told of its setup on a main-looper Handler, then asks for the device's network list
 * page by page until a reply sets isEnd. It then sends the chosen network as serialized
 * AccessPointInfo and closes. MinaCore.TCP_PORT is a static shared by every test, so each test
 * points it at its own port and restores it in finally; next and await poll the messages the
 * Handler collects.
 */
package com.ixrotro.sport.module.device.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bluelinelabs.logansquare.LoganSquare;
import com.ixrotro.sport.device.DeviceStandIn;
import com.ixrotro.sport.util.core.MinaCore;
import com.ixrotro.sport.util.wifi.O2obCommonValues;
import com.ralnozo.core.bean.device.AccessPointInfo;
import com.ralnozo.core.bean.device.WifiBean;
import com.ralnozo.core.utils.DongDongSpUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static com.ralnozo.core.CoreTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Wi-Fi set-up through the device's hotspot: the messages ConnDeviceWifiActivity and
 * SelectOutWifiActivity exchange with the device over MinaCore, against the stand-in's hotspot
 * server at the "DeviceHost" setting. (Both activities are not built yet, so their message steps
 * are taken here in their order.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ralnozo.core.application.BaseApplication.class)
public class HotspotSetupMessagesTest {

    @Test
    public void networksArriveInPagesThenTheChosenNetworkReachesTheDevice() throws Exception {
        DeviceStandIn device = DeviceStandIn.start(0, null, 0, 0, 0);
        // Saved so finally can restore the static port for later tests.
        int port = MinaCore.TCP_PORT;
        MinaCore.TCP_PORT = device.hotspotPort();
        try {
            DongDongSpUtils.getInstance().putString("DeviceHost", "127.0.0.1");
            List<String> received = new ArrayList<>();
            // Each reply's text lands in received, and next takes them oldest first.
            Handler clientHandler = new Handler(Looper.getMainLooper(), msg -> received.add((String) msg.obj));

            // ConnDeviceWifiActivity: connect, then on SETUP_CLIENT_SUCCESS ask for page 0, 1, ...
            MinaCore.getInstance().getIoSession(DongDongSpUtils.getInstance().getString("DeviceHost", "192.168.43.1"),
                    clientHandler);
            // Nothing may be requested before the session reports SETUP_CLIENT_SUCCESS.
            assertEquals(O2obCommonValues.SETUP_CLIENT_SUCCESS, next(received));
            List<WifiBean> networks = new ArrayList<>();
            int page = 0;
            int isEnd = 0;
            while (isEnd == 0) {
                assertTrue("too many pages", page < 10);
                // Requests read "<SOCKET_CLIENT_READY>,<page>"; page++ sends 0 first, so after two
                // replies page is 2.
                MinaCore.getInstance().clientSendMsg(O2obCommonValues.SOCKET_CLIENT_READY + "," + page++);
                String reply = next(received);
                assertTrue(reply, reply.contains(O2obCommonValues.SOCKET_SERVER_READY));
                JSONObject object = new JSONObject(reply);
                // optInt gives 0 when isEnd is missing, which asks for another page; the cap of 10
                // stops a device that never sets it.
                isEnd = object.optInt("isEnd");
                networks.addAll(LoganSquare.parseList(object.getString("data"), WifiBean.class));
            }
            // page counts the requests made, so this needs at least two pages.
            assertTrue("one page only: " + page, page > 1);
            assertTrue(networks.size() > 5);

            // SelectOutWifiActivity.linkToWifi: send the settings, then close at once.
            AccessPointInfo info = new AccessPointInfo();
            info.setSSID(networks.get(0).SSID);
            info.setPassword("secret-123");
            info.setSecureType(2);
            info.setTicket("ticket-1");
            assertNotNull(MinaCore.getInstance().getIoSession());
            MinaCore.getInstance().clientSendMsg(LoganSquare.serialize(info));
            // Closing right after the send must not lose the settings; the assertions below check
            // that the device still got them.
            MinaCore.getInstance().clientColose();
            String settings = await(device::hotspotSettings);
            assertNotNull("the device got no settings", settings);
            AccessPointInfo got = LoganSquare.parse(settings, AccessPointInfo.class);
            assertEquals(networks.get(0).SSID, got.getSSID());
            assertEquals("secret-123", got.getPassword());
            assertEquals(2, got.getSecureType());
            assertEquals("ticket-1", got.getTicket());
        } finally {
            MinaCore.getInstance().clientColose();
            MinaCore.TCP_PORT = port;
            // Clears the setting so the next test reads the default host again.
            DongDongSpUtils.getInstance().clearValue("DeviceHost");
            device.stop();
        }
    }

    /** No device listens at the address: the client Handler gets ConnDeviceWifiActivity's error message. */
    @Test
    public void noDeviceListeningTellsTheClientSetupFailed() throws Exception {
        int port = MinaCore.TCP_PORT;
        try (ServerSocket closed = new ServerSocket(0)) {
            // The port was free a moment ago and its socket is now closed, so the connect is
            // refused.
            MinaCore.TCP_PORT = closed.getLocalPort();
        }
        try {
            List<Message> received = new ArrayList<>();
            // Copied, because the Handler's Message is recycled once dispatch returns.
            Handler clientHandler = new Handler(Looper.getMainLooper(), msg -> received.add(Message.obtain(msg)));
            MinaCore.getInstance().getIoSession("127.0.0.1", clientHandler);
            Message message = await(() -> received.isEmpty() ? null : received.get(0));
            assertNotNull("the client was not told", message);
            // Only the first message is checked; any later ones are ignored.
            assertEquals(1, message.what);
            assertEquals(O2obCommonValues.SETUP_CLIENT_FAIL, message.obj);
        } finally {
            MinaCore.getInstance().clientColose();
            MinaCore.TCP_PORT = port;
        }
    }

    /**
     * Removes and returns the oldest received message, failing the test when await returns null.
     */
    private static String next(List<String> received) throws InterruptedException {
        String message = await(() -> received.isEmpty() ? null : received.remove(0));
        assertNotNull("no message from the device", message);
        return message;
    }
}
