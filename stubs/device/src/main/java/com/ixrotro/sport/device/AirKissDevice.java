// Part of the hardware-device stand-in (see DeviceStandIn): the device's side of AirKiss.
package com.ixrotro.sport.device;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * Receives the app's AirKiss packets (UDP, the data in the packet lengths) on this machine,
 * decodes the Wi-Fi name and password, and answers the sender on the reply port with
 * AA 80 01 01 02 and the AirKiss random byte, the reply HardNetFragment waits for. The app then
 * confirms with the text "AA91010102" and a code, sent to this port.
 *
 * Lengths: leading 1-4; magic code as four values with high nibbles 0-3 (data length, SSID CRC8);
 * prefix code with high nibbles 4-7 (password length, its CRC8); sequences 0x80|crc, 0x80|index,
 * then up to four 0x100|byte. The data is password + random byte + SSID. A pause of two seconds
 * starts a new session.
 */
final class AirKissDevice implements Runnable {
    private static final long SESSION_GAP_MS = 2000;
    private static final byte[] REPLY = {(byte) 0xAA, (byte) 0x80, 0x01, 0x01, 0x02};

    private final DatagramSocket socket;
    private final int replyPort;
    private final Thread thread;
    private volatile String[] lastNetwork;
    private volatile boolean confirmed;

    // Session state
    private final Deque<Integer> window = new ArrayDeque<>();
    private long lastPacketAt;
    private int dataLength = -1;
    private int ssidCrc;
    private int pwdLength = -1;
    private byte[] data;
    private boolean[] received;
    private boolean done;

    AirKissDevice(InetAddress address, int port, int replyPort) throws SocketException {
        socket = new DatagramSocket(new InetSocketAddress(address, port));
        this.replyPort = replyPort;
        thread = new Thread(this, "device-airkiss");
        thread.setDaemon(true);
    }

    int port() {
        return socket.getLocalPort();
    }

    void start() {
        thread.start();
        DeviceStandIn.log("airkiss", "listening on UDP " + socket.getLocalSocketAddress() + ", replies to port " + replyPort);
    }

    void close() {
        socket.close();
    }

    /** {ssid, password} of the last network received, or null. */
    String[] lastNetwork() {
        return lastNetwork;
    }

    /** Whether the app has confirmed the device's answer (the text "AA91010102" and a code). */
    boolean confirmed() {
        return confirmed;
    }

    @Override
    public void run() {
        DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
        while (!socket.isClosed()) {
            try {
                socket.receive(packet);
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    DeviceStandIn.log("airkiss", "receive: " + e);
                }
                return;
            }
            if (new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII).startsWith("AA91010102")) {
                confirmed = true;
                DeviceStandIn.log("airkiss", "the app confirmed the answer");
                continue;
            }
            long now = System.currentTimeMillis();
            if (now - lastPacketAt > SESSION_GAP_MS) {
                reset();
            }
            lastPacketAt = now;
            if (!done && onLength(packet.getLength())) {
                done = true;
                answer(packet.getAddress());
            }
        }
    }

    private void reset() {
        window.clear();
        dataLength = -1;
        pwdLength = -1;
        data = null;
        received = null;
        done = false;
    }

    /** Takes one packet length; true once the whole network has been decoded. */
    private boolean onLength(int length) {
        window.addLast(length);
        if (window.size() > 6) {
            window.removeFirst();
        }
        Integer[] w = window.toArray(new Integer[0]);
        int n = w.length;
        if (n >= 4 && nibbles(w, n - 4, 0)) {
            int high = w[n - 4] & 0xF;
            dataLength = (high == 8 ? 0 : high) << 4 | (w[n - 3] & 0xF);
            ssidCrc = (w[n - 2] & 0xF) << 4 | (w[n - 1] & 0xF);
            if (data == null || data.length != dataLength) {
                data = new byte[dataLength];
                received = new boolean[(dataLength + 3) / 4];
            }
        } else if (n >= 4 && nibbles(w, n - 4, 4)) {
            int len = (w[n - 4] & 0xF) << 4 | (w[n - 3] & 0xF);
            int crc = (w[n - 2] & 0xF) << 4 | (w[n - 1] & 0xF);
            if (crc8(new byte[]{(byte) len}) == crc) {
                pwdLength = len;
            }
        } else if (data != null && length >= 0x100) {
            sequence(w);
        }
        return isComplete();
    }

    /** Whether w[from..from+3] have high nibbles first, first+1, first+2, first+3 (values below 0x80). */
    private static boolean nibbles(Integer[] w, int from, int first) {
        for (int i = 0; i < 4; i++) {
            int v = w[from + i];
            if (v >= 0x80 || v >> 4 != first + i) {
                return false;
            }
        }
        return true;
    }

    /** Completes a sequence when the window ends with 0x80|crc, 0x80|index and all its bytes. */
    private void sequence(Integer[] w) {
        int n = w.length;
        for (int count = 1; count <= 4 && count + 2 <= n; count++) {
            int crcAt = n - count - 2;
            int crc = w[crcAt];
            int index = w[crcAt + 1];
            if (crc < 0x80 || crc >= 0x100 || index < 0x80 || index >= 0x100) {
                continue;
            }
            index &= 0x7F;
            int expected = Math.min(4, dataLength - index * 4);
            if (index >= received.length || expected != count) {
                continue;
            }
            byte[] check = new byte[count + 1];
            check[0] = (byte) index;
            for (int i = 0; i < count; i++) {
                int v = w[crcAt + 2 + i];
                if (v < 0x100 || v >= 0x200) {
                    return;
                }
                check[i + 1] = (byte) v;
            }
            if ((crc8(check) & 0x7F) == (crc & 0x7F)) {
                System.arraycopy(check, 1, data, index * 4, count);
                received[index] = true;
            }
            return;
        }
    }

    private boolean isComplete() {
        if (data == null || pwdLength < 0 || pwdLength + 1 > dataLength) {
            return false;
        }
        for (boolean r : received) {
            if (!r) {
                return false;
            }
        }
        byte[] ssid = Arrays.copyOfRange(data, pwdLength + 1, dataLength);
        if (crc8(ssid) != ssidCrc) {
            return false;
        }
        String password = new String(data, 0, pwdLength, StandardCharsets.UTF_8);
        lastNetwork = new String[]{new String(ssid, StandardCharsets.UTF_8), password};
        DeviceStandIn.log("airkiss", "got network ssid=" + lastNetwork[0] + " password=" + password + "; joining it");
        return true;
    }

    private void answer(InetAddress sender) {
        byte[] reply = Arrays.copyOf(REPLY, REPLY.length + 1);
        reply[REPLY.length] = data[pwdLength];
        try {
            socket.send(new DatagramPacket(reply, reply.length, sender, replyPort));
            DeviceStandIn.log("airkiss", "answered " + sender.getHostAddress() + ":" + replyPort);
        } catch (IOException e) {
            DeviceStandIn.log("airkiss", "answer failed: " + e);
        }
    }

    /** CRC-8/MAXIM, as the app's encoder computes it. */
    private static int crc8(byte[] bytes) {
        int crc = 0;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
            }
        }
        return crc & 0xFF;
    }
}
