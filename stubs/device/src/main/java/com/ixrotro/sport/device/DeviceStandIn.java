// Stand-in for the hardware music box and its MQTT broker, which can't be had here. It starts, on
// this machine only (127.0.0.1):
//  - an MQTT broker: Moquette (io.moquette:moquette-broker), in memory, telemetry off;
//  - the device on that broker (MqttDevice): answers the app's remote control, RSA-encrypted;
//  - the device's AirKiss receiver (AirKissDevice): UDP, answers the app on the reply port;
//  - the TCP server of the device's hotspot (HotspotServer), as the app's MinaCore talks to it.
// The app is pointed here by its stored settings (DongDongSpUtils): "MqttHost" = brokerUri(),
// "MqttDeviceKey" = devicePublicKey(), "DeviceHost" = 127.0.0.1.
package com.ixrotro.sport.device;

import io.moquette.broker.Server;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

/**
 * Starts and stops the broker and the device together; main() for the README command, start()
 * and stop() for tests that run them in-process.
 */
public final class DeviceStandIn {
    /** Ports the app's code uses: AirKiss to the device, AirKiss reply, the hotspot's TCP server. */
    public static final int AIRKISS_PORT = 10000;
    public static final int AIRKISS_REPLY_PORT = 19306;
    public static final int HOTSPOT_PORT = 15241;

    private static final String HOST = "127.0.0.1";

    private final Server broker = new Server();
    private final String deviceId;
    private MqttDevice device;
    private AirKissDevice airKiss;
    private HotspotServer hotspot;

    private DeviceStandIn(String deviceId) {
        this.deviceId = deviceId;
    }

    /** Broker on mqttPort (0: any free port), the rest on the app's ports; device id from device.json. */
    public static DeviceStandIn start(int mqttPort) throws Exception {
        return start(mqttPort, null, AIRKISS_PORT, AIRKISS_REPLY_PORT, HOTSPOT_PORT);
    }

    /**
     * deviceId null takes the one in device.json; a port of 0 takes any free port (see the
     * getters).
     */
    @SuppressWarnings("unchecked")
    public static DeviceStandIn start(int mqttPort, String deviceId, int airKissPort, int airKissReplyPort,
                                      int hotspotPort) throws Exception {
        Map<String, Object> data = loadData();
        DeviceStandIn standIn = new DeviceStandIn(deviceId != null ? deviceId : Json.str(data, "device_id"));
        try {
            standIn.startBroker(mqttPort);
            standIn.device = new MqttDevice(standIn.deviceId, data);
            standIn.device.connect(standIn.brokerUri());
            InetAddress loopback = InetAddress.getByName(HOST);
            standIn.airKiss = new AirKissDevice(loopback, airKissPort, airKissReplyPort);
            standIn.airKiss.start();
            standIn.hotspot = new HotspotServer(loopback, hotspotPort, (List<Map<String, Object>>) data.get("nearby_wifi"));
            standIn.hotspot.start();
        } catch (Exception e) {
            standIn.stop();
            throw e;
        }
        return standIn;
    }

    private void startBroker(int port) throws IOException, InterruptedException {
        Properties config = new Properties();
        config.setProperty("host", HOST);
        config.setProperty("port", String.valueOf(port));
        config.setProperty("websocket_port", "disabled");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        // Moquette would otherwise report to an outside host when it starts.
        config.setProperty("telemetry_enabled", "false");
        config.setProperty("netty.epoll", "false");
        broker.startServer(config);
        // With port 0 Moquette records the bound port on its event loop after startServer returns.
        for (int i = 0; boundPort() == 0 && i < 3000; i++) {
            Thread.sleep(10);
        }
        log("broker", "MQTT broker on tcp://" + HOST + ":" + broker.getPort());
    }

    /** The broker's port, 0 while not yet bound (Moquette's port map may be written while it is read then). */
    private int boundPort() {
        try {
            return broker.getPort();
        } catch (java.util.ConcurrentModificationException e) {
            return 0;
        }
    }

    private static Map<String, Object> loadData() throws IOException {
        try (InputStream in = DeviceStandIn.class.getResourceAsStream("/device.json")) {
            return Json.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    public String brokerUri() {
        return "tcp://" + HOST + ":" + broker.getPort();
    }

    public int mqttPort() {
        return broker.getPort();
    }

    public String deviceId() {
        return deviceId;
    }

    /** Base64 X.509 RSA public key for the app's "MqttDeviceKey" setting; new on every start. */
    public String devicePublicKey() {
        return device.publicKey();
    }

    public int airKissPort() {
        return airKiss.port();
    }

    public int hotspotPort() {
        return hotspot.port();
    }

    /** {ssid, password} the device last received over AirKiss, or null. */
    public String[] airKissNetwork() {
        return airKiss.lastNetwork();
    }

    /** Whether the app has confirmed the device's AirKiss answer. */
    public boolean airKissConfirmed() {
        return airKiss.confirmed();
    }

    /** The network settings (AccessPointInfo JSON) the device last received on its hotspot, or null. */
    public String hotspotSettings() {
        return hotspot.lastSettings();
    }

    public void stop() {
        if (hotspot != null) {
            hotspot.close();
        }
        if (airKiss != null) {
            airKiss.close();
        }
        if (device != null) {
            device.close();
        }
        broker.stopServer();
    }

    static void log(String part, String text) {
        System.out.println("[device " + part + "] " + text);
    }

    /** --mqtt-port N (default 1883), --device-id ID (default from device.json). Runs until stopped. */
    public static void main(String[] args) throws Exception {
        int mqttPort = 1883;
        String deviceId = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--mqtt-port":
                    mqttPort = Integer.parseInt(args[i + 1]);
                    break;
                case "--device-id":
                    deviceId = args[i + 1];
                    break;
                default:
                    throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        DeviceStandIn standIn = start(mqttPort, deviceId, AIRKISS_PORT, AIRKISS_REPLY_PORT, HOTSPOT_PORT);
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            standIn.stop();
            stopped.countDown();
        }));
        log("ready", "device " + standIn.deviceId() + "; app settings (DongDongSpUtils): MqttHost=" + standIn.brokerUri()
                + " MqttDeviceKey=" + standIn.devicePublicKey() + " DeviceHost=" + HOST);
        stopped.await();
    }
}
