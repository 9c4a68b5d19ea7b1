/*
 * Exercises MqttClient's request building, Constant's broker and key lookup, and a full exchange
 * with a local device broker. Requests come from generateRequestJson and go out through
 * publish2Hardware. Replies reach the Device listener, which decrypts each payload with the device
 * key and queues it, and reply() waits for and removes the first queued reply with a given
 * operation. The exchange follows an order: connect and wait for onConnected, subscribe to the app
 * topic, send the handshake, then set the hard key it returns before building other requests.
 * tearDown clears the singleton's connection, hard key and both stored settings so tests do not
 * leak into each other.
 */
package com.ixrotro.sport.mqtt;


import com.ixrotro.sport.device.DeviceStandIn;
import com.ralnozo.core.bean.remote_control.DevStatus;
import com.ralnozo.core.common.ApiConfig;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.RSAUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.ralnozo.core.CoreTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The remote control: the requests MqttClient builds, and the device's encrypted replies read
 * as DeviceMqttConnFragment/RemoteControlFragment read them (RSAUtil.decrypt with
 * Constant.getDeviceKey, then operation/msgid/data), against the device stand-in's broker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ralnozo.core.application.BaseApplication.class)
public class MqttClientTest {
    /**
     * The fallback key passed to getDeviceKey; the settings test shows it is returned unchanged
     * when no device key is stored.
     */
    private static final String CODE_KEY = "key-in-the-code";

    @After
    public void tearDown() {
        // The client is a singleton, so without this its connection and hard key would carry into
        // the next test.
        MqttClient.getInstance().onDestroy();
        MqttClient.getInstance().setHardKey(null);
        DongDongSpUtils.getInstance().clearValue(Constant.KEY_MQTT_HOST);
        DongDongSpUtils.getInstance().clearValue(Constant.KEY_DEVICE_KEY);
    }

    @Test
    public void requestNeedsTheHardKeyAndEachGetsTheNextRank() throws Exception {
        MqttClient.getInstance().setHardKey(null);
        // Without a hard key no request is built: the result is the empty string, not JSON.
        assertEquals("", MqttClient.generateRequestJson(Constant.Operation.GET_DEV_STATUS.name(), null));

        MqttClient.getInstance().setHardKey("k1");
        JSONObject first = new JSONObject(MqttClient.generateRequestJson(Constant.Operation.GET_DEV_STATUS.name(), null));
        JSONObject second = new JSONObject(MqttClient.generateRequestJson(Constant.Operation.SET_VOLUME.name(),
                new JSONObject().put("volume", "7")));
        assertEquals("GET_DEV_STATUS", first.getString("operation"));
        assertEquals("k1", first.getString("hardkey"));
        // A null data argument still yields an empty data object rather than a missing one.
        assertEquals(0, first.getJSONObject("data").length());
        assertEquals("7", second.getJSONObject("data").getString("volume"));
        // RemoteControlViewModel reads the rank of a reply as Integer.valueOf(msgid.substring(7)).
        int rank = Integer.parseInt(first.getString("msgid").substring(7));
        assertEquals(rank + 1, Integer.parseInt(second.getString("msgid").substring(7)));
    }

    @Test
    public void brokerAndDeviceKeyComeFromTheSettingsElseFromTheApiHostAndTheCode() {
        // HOST is a static field shared by all tests, so it is restored in finally even when an
        // assertion fails.
        String host = ApiConfig.HOST;
        try {
            ApiConfig.HOST = "http://backend.test:8700/";
            // With nothing stored, the broker keeps the API host name but uses scheme tcp and port
            // 1883, dropping the API port 8700 and the trailing path.
            assertEquals("tcp://backend.test:1883", Constant.getBrokerUri());
            assertEquals(CODE_KEY, Constant.getDeviceKey(CODE_KEY));
            DongDongSpUtils.getInstance().putString(Constant.KEY_MQTT_HOST, "tcp://broker.test:1999");
            DongDongSpUtils.getInstance().putString(Constant.KEY_DEVICE_KEY, "stored-key");
            // Stored values take precedence over the derived broker and the key passed in.
            assertEquals("tcp://broker.test:1999", Constant.getBrokerUri());
            assertEquals("stored-key", Constant.getDeviceKey(CODE_KEY));
        } finally {
            ApiConfig.HOST = host;
        }
    }

    @Test
    public void aBrokerThatCannotBeReachedOrNamedIsAConnectError() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket gives a port that is very likely unused, so
        // connecting to it is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        // Both a refused tcp address and an http scheme must end in onConnectError, never in
        // onConnected.
        for (String uri : new String[]{"tcp://127.0.0.1:" + closedPort, "http://127.0.0.1:" + closedPort}) {
            DongDongSpUtils.getInstance().putString(Constant.KEY_MQTT_HOST, uri);
            // A fresh listener per URI keeps the two cases' counters apart.
            Device listener = new Device();
            MqttClient.getInstance().connect("LAVA0001", listener);
            // await polls until the supplier returns non-null; a null result means no connect
            // error arrived in time.
            assertNotNull(uri, await(() -> listener.connectErrors > 0 ? Boolean.TRUE : null));
            assertEquals(uri, 0, listener.connects);
        }
    }

    @Test
    public void handshakeGivesTheKeyThenRequestsAreAnsweredWithTheirMsgid() throws Exception {
        DeviceStandIn device = DeviceStandIn.start(0, null, 0, 0, 0);
        try {
            DongDongSpUtils.getInstance().putString(Constant.KEY_MQTT_HOST, device.brokerUri());
            // The stored device key is the broker device's public key, which Device uses to
            // decrypt every reply.
            DongDongSpUtils.getInstance().putString(Constant.KEY_DEVICE_KEY, device.devicePublicKey());
            MqttClient client = MqttClient.getInstance();
            Device listener = new Device();
            client.connect(device.deviceId(), listener);
            assertNotNull(await(() -> listener.connects > 0 ? Boolean.TRUE : null));
            // Subscribes only after onConnected has fired, keeping the order the exchange depends
            // on.
            client.subscribe(Constant.topic_toApp + Constant.DEVICE_ID);

            client.publishCreateConnection();
            // The handshake reply has the fixed msgid "hand" and carries the hardware key; until
            // setHardKey, generateRequestJson returns the empty string, as the first test shows.
            JSONObject hand = listener.reply(Constant.Operation.CREATE_CONNECTION.name());
            assertEquals("hand", hand.getString("msgid"));
            String key = hand.getJSONObject("data").getString("hardwarekey");
            assertFalse(key.isEmpty());
            client.setHardKey(key);

            String request = MqttClient.generateRequestJson(Constant.Operation.GET_DEV_STATUS.name(), null);
            client.publish2Hardware(request, Constant.Operation.GET_DEV_STATUS.name());
            // A GET_DEV_STATUS request is answered with operation base_info, matched to the
            // request by its msgid.
            JSONObject baseInfo = listener.reply(Constant.Operation.base_info.name());
            assertEquals(new JSONObject(request).getString("msgid"), baseInfo.getString("msgid"));
            DevStatus status = DevStatus.parse(baseInfo.getJSONObject("data"));
            // RemoteControlFragment parses the volume range and the volume as integers.
            int min = Integer.parseInt(status.getMin_volume());
            int max = Integer.parseInt(status.getMax_volume());
            int volume = Integer.parseInt(status.getVolume());
            assertTrue(min <= volume && volume <= max);

            // Setting the volume to the reported maximum stays inside the reported range, and the
            // reply echoes the new value.
            String setVolume = MqttClient.generateRequestJson(Constant.Operation.SET_VOLUME.name(),
                    new JSONObject().put("volume", String.valueOf(max)));
            client.publish2Hardware(setVolume, Constant.Operation.SET_VOLUME.name());
            JSONObject volumeReply = listener.reply(Constant.Operation.SET_VOLUME.name());
            assertEquals(max, Integer.parseInt(volumeReply.getJSONObject("data").getString("volume")));
        } finally {
            // Also closed in tearDown; the finally makes sure the device is stopped even when an
            // assertion fails.
            MqttClient.getInstance().onDestroy();
            device.stop();
        }
    }


    /** The screens' listener: each message decrypted with the device key, as the fragments do. */
    private static class Device implements Connection.IReceivedMessageListener {
        /**
         * Copy-on-write so messages can be added while reply() iterates over and removes from the
         * list.
         */
        final List<JSONObject> replies = new CopyOnWriteArrayList<>();
        /**
         * Plain counters polled through await; nothing here ever lowers them.
         */
        int connects;
        int connectErrors;

        @Override
        public void onMessageReceived(ReceivedMessage message) {
            try {
                String msg = new String(message.getMessage().getPayload());
                // A payload that fails to decrypt or parse becomes an AssertionError thrown on the
                // thread that delivered it.
                replies.add(new JSONObject(RSAUtil.decrypt(Constant.getDeviceKey(CODE_KEY), msg)));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void onConnected() {
            connects++;
        }

        @Override
        public void onConnectError() {
            connectErrors++;
        }

        @Override
        public void onConnectionLost() {
        }

        JSONObject reply(String operation) throws InterruptedException {
            // Returns the oldest queued reply with the operation, waiting if none has arrived yet.
            JSONObject reply = await(() -> {
                for (JSONObject r : replies) {
                    if (operation.equals(r.optString("operation"))) {
                        return r;
                    }
                }
                return null;
            });
            assertNotNull("no " + operation + " reply", reply);
            // Removing it makes a later call for the same operation wait for a new reply instead
            // of returning this one again.
            replies.remove(reply);
            return reply;
        }
    }
}
