package com.ixrotro.sport.module.device;

import com.ixrotro.sport.device.DeviceStandIn;

import org.junit.Test;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Wi-Fi set-up by AirKiss: the packet lengths AirKissEncoder gives, sent as HardNetFragment
 * sends them, must carry the network to the device.
 */
public class AirKissEncoderTest {

    @Test
    public void theDeviceDecodesTheNetworkAndAnswers() throws Exception {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        try (DatagramSocket replies = new DatagramSocket(0, loopback); DatagramSocket sender = new DatagramSocket()) {
            DeviceStandIn device = DeviceStandIn.start(0, null, 0, replies.getLocalPort(), 0);
            try {
                // UTF-8 name and more than 15 data bytes (the magic code's high nibble is set).
                String ssid = "店铺-Wi-Fi 5G";
                String password = "pa55-wörd!";
                byte[] buffer = new byte[1500];
                int[] lengths = new AirKissEncoder(ssid, password).getEncodedData();
                for (int i = 0; i < lengths.length; i++) {
                    sender.send(new DatagramPacket(buffer, lengths[i], loopback, device.airKissPort()));
                    if (i % 16 == 0) {
                        Thread.sleep(1);
                    }
                }
                replies.setSoTimeout(10000);
                DatagramPacket reply = new DatagramPacket(new byte[64], 64);
                replies.receive(reply);
                // HardNetFragment.parseString looks for this in the hex of the reply.
                assertTrue(Str_Hex.byte2hex(reply.getData()).contains("AA80010102"));
                assertArrayEquals(new String[]{ssid, password}, device.airKissNetwork());
            } finally {
                device.stop();
            }
        }
    }

    @Test
    public void aShortNetworkFollowsTheFormatWithNoEmptyPacket() {
        // password "" + random byte + "AB": 3 data bytes, so the magic code's high nibble is 0.
        int[] lengths = new AirKissEncoder("AB", "").getEncodedData();
        for (int length : lengths) {
            assertTrue(length > 0 && length <= 0x1FF);
        }
        for (int i = 0; i < 200; i++) {
            assertEquals(i % 4 + 1, lengths[i]);
        }
        // magic code: length high nibble (0, sent as 8), 0x10 | length low nibble, SSID CRC8 nibbles
        int crc = crc8(new byte[]{'A', 'B'});
        for (int i = 200; i < 280; i += 4) {
            assertArrayEquals(new int[]{0x08, 0x13, 0x20 | crc >> 4, 0x30 | crc & 0xF},
                    Arrays.copyOfRange(lengths, i, i + 4));
        }
        // prefix code: password length 0 and its CRC8, then one sequence: crc, index 0, 3 bytes
        int pwdCrc = crc8(new byte[]{0});
        assertArrayEquals(new int[]{0x40, 0x50, 0x60 | pwdCrc >> 4, 0x70 | pwdCrc & 0xF},
                Arrays.copyOfRange(lengths, 280, 284));
        int random = lengths[286] & 0xFF;
        assertTrue(lengths[286] >= 0x100 && random < 0x7F);
        int seqCrc = crc8(new byte[]{0, (byte) random, 'A', 'B'});
        assertArrayEquals(new int[]{0x80 | seqCrc & 0x7F, 0x80, 0x100 | random, 0x100 | 'A', 0x100 | 'B'},
                Arrays.copyOfRange(lengths, 284, 289));
        // 15 repeats of prefix and data in each of 5 rounds
        assertEquals(5 * (200 + 80 + 15 * (4 + 5)), lengths.length);
    }

    /** CRC-8/MAXIM, the checksum AirKiss devices verify. */
    private static int crc8(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
            }
        }
        return crc;
    }
}
