// Part of the hardware-device stand-in (see DeviceStandIn): the TCP server of the device's hotspot.
package com.ixrotro.sport.device;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the device serves on its hotspot during Wi-Fi set-up (the app's MinaCore client): to
 * "SOCKET_CLIENT_READY,<page>" it answers one page of the Wi-Fi networks it can see,
 * {"type":"SOCKET_SERVER_READY","isEnd":0|1,"data":"[{SSID,hasLock,isConnect}...]"}; then it takes
 * the chosen network as the app's AccessPointInfo JSON (mSSID, mPassword, mSecureType, mTicket).
 */
final class HotspotServer implements Runnable {
    static final String SOCKET_CLIENT_READY = "SOCKET_CLIENT_READY";
    static final String SOCKET_SERVER_READY = "SOCKET_SERVER_READY";
    private static final int PAGE_SIZE = 5;

    private final ServerSocket server;
    private final List<Map<String, Object>> nearbyWifi;
    private final Thread thread;
    private volatile String lastSettings;

    HotspotServer(InetAddress address, int port, List<Map<String, Object>> nearbyWifi) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(address, port));
        this.nearbyWifi = nearbyWifi;
        thread = new Thread(this, "device-hotspot");
        thread.setDaemon(true);
    }

    int port() {
        return server.getLocalPort();
    }

    void start() {
        thread.start();
        DeviceStandIn.log("hotspot", "listening on TCP " + server.getLocalSocketAddress());
    }

    void close() {
        try {
            server.close();
        } catch (IOException e) {
            DeviceStandIn.log("hotspot", "close: " + e);
        }
    }

    /** The last network settings the app sent (AccessPointInfo JSON), or null. */
    String lastSettings() {
        return lastSettings;
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            Socket socket;
            try {
                socket = server.accept();
            } catch (IOException e) {
                if (!server.isClosed()) {
                    DeviceStandIn.log("hotspot", "accept: " + e);
                }
                return;
            }
            Thread session = new Thread(() -> serve(socket), "device-hotspot-session");
            session.setDaemon(true);
            session.start();
        }
    }

    /** One client: each read is one message, as the app writes each message whole. */
    private void serve(Socket socket) {
        DeviceStandIn.log("hotspot", "client " + socket.getRemoteSocketAddress());
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                String message = new String(buffer, 0, read, StandardCharsets.UTF_8).trim();
                DeviceStandIn.log("hotspot", "<- " + message);
                if (message.startsWith(SOCKET_CLIENT_READY)) {
                    String reply = page(message);
                    out.write(reply.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    DeviceStandIn.log("hotspot", "-> " + reply);
                    continue;
                }
                Map<String, Object> info = Json.parseObject(message);
                if (info != null && info.containsKey("mSSID")) {
                    lastSettings = message;
                    DeviceStandIn.log("hotspot", "got network ssid=" + Json.str(info, "mSSID") + " password="
                            + Json.str(info, "mPassword") + " ticket=" + Json.str(info, "mTicket") + "; joining it");
                }
            }
        } catch (IOException e) {
            DeviceStandIn.log("hotspot", "session: " + e);
        }
        DeviceStandIn.log("hotspot", "client gone");
    }

    /** The page named after the comma (0 when absent or not a number). */
    private String page(String message) {
        int page = 0;
        int comma = message.indexOf(',');
        if (comma >= 0) {
            try {
                page = Math.max(0, Integer.parseInt(message.substring(comma + 1).trim()));
            } catch (NumberFormatException e) {
                page = 0;
            }
        }
        int from = Math.min(page * PAGE_SIZE, nearbyWifi.size());
        int to = Math.min(from + PAGE_SIZE, nearbyWifi.size());
        List<Object> networks = new ArrayList<>();
        for (Map<String, Object> wifi : nearbyWifi.subList(from, to)) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("SSID", wifi.get("SSID"));
            bean.put("hasLock", wifi.get("hasLock"));
            bean.put("isConnect", Boolean.FALSE);
            networks.add(bean);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("type", SOCKET_SERVER_READY);
        reply.put("isEnd", to >= nearbyWifi.size() ? 1 : 0);
        reply.put("data", Json.write(networks));
        return Json.write(reply);
    }
}
