package com.ixrotro.sport.module.device;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Random;

/**
 * AirKiss encoder: turns a Wi-Fi name and password into a series of UDP packet lengths. A device
 * listening in monitor mode reads only the lengths, so each value carries the data:
 * <ul>
 * <li>leading part: 1, 2, 3, 4 repeated, so the device can find the length offset;</li>
 * <li>magic code (0x00-0x3F): total length of password + random byte + SSID and the CRC8 of the
 * SSID, one nibble each;</li>
 * <li>prefix code (0x40-0x7F): password length and its CRC8;</li>
 * <li>sequences: 0x80|crc8, 0x80|index, then up to four data bytes each as 0x100|byte.</li>
 * </ul>
 * The data is password + random byte + SSID, in UTF-8.
 */
public class AirKissEncoder {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final ArrayList<Integer> mEncodedData = new ArrayList<>(2 << 14);
    private final byte mRandomChar;

    public AirKissEncoder(String ssid, String password) {
        byte[] ssidBytes = (ssid == null ? "" : ssid).getBytes(UTF_8);
        byte[] pwdBytes = (password == null ? "" : password).getBytes(UTF_8);
        // The random byte stays within 0..126, as AirKiss wants it.
        mRandomChar = (byte) new Random().nextInt(0x7F);

        byte[] data = new byte[pwdBytes.length + 1 + ssidBytes.length];
        System.arraycopy(pwdBytes, 0, data, 0, pwdBytes.length);
        data[pwdBytes.length] = mRandomChar;
        System.arraycopy(ssidBytes, 0, data, pwdBytes.length + 1, ssidBytes.length);

        // Five rounds, each with 15 repeats of prefix and data, so a packet lost in one repeat is
        // caught in another.
        for (int round = 0; round < 5; round++) {
            leadingPart();
            magicCode(data.length, ssidBytes);
            for (int i = 0; i < 15; i++) {
                prefixCode(pwdBytes.length);
                for (int index = 0; index * 4 < data.length; index++) {
                    int length = Math.min(4, data.length - index * 4);
                    byte[] content = new byte[length];
                    System.arraycopy(data, index * 4, content, 0, length);
                    sequence(index, content);
                }
            }
        }
    }

    public int[] getEncodedData() {
        int[] result = new int[mEncodedData.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = mEncodedData.get(i);
        }
        return result;
    }

    private void leadingPart() {
        for (int i = 0; i < 50; i++) {
            for (int j = 1; j <= 4; j++) {
                mEncodedData.add(j);
            }
        }
    }

    private void magicCode(int length, byte[] ssid) {
        int crc8 = crc8(ssid);
        int[] magic = new int[4];
        magic[0] = (length >>> 4) & 0xF;
        // A zero first nibble would be a zero-length packet, so it is sent as 8.
        if (magic[0] == 0) {
            magic[0] = 0x08;
        }
        magic[1] = 0x10 | (length & 0xF);
        magic[2] = 0x20 | ((crc8 >>> 4) & 0xF);
        magic[3] = 0x30 | (crc8 & 0xF);
        for (int i = 0; i < 20; i++) {
            for (int value : magic) {
                mEncodedData.add(value);
            }
        }
    }

    private void prefixCode(int pwdLength) {
        int crc8 = crc8(new byte[]{(byte) pwdLength});
        mEncodedData.add(0x40 | ((pwdLength >>> 4) & 0xF));
        mEncodedData.add(0x50 | (pwdLength & 0xF));
        mEncodedData.add(0x60 | ((crc8 >>> 4) & 0xF));
        mEncodedData.add(0x70 | (crc8 & 0xF));
    }

    private void sequence(int index, byte[] content) {
        byte[] crcData = new byte[content.length + 1];
        crcData[0] = (byte) index;
        System.arraycopy(content, 0, crcData, 1, content.length);
        mEncodedData.add(0x80 | (crc8(crcData) & 0x7F));
        mEncodedData.add(0x80 | (index & 0x7F));
        for (byte b : content) {
            mEncodedData.add(0x100 | (b & 0xFF));
        }
    }

    /**
     * CRC-8/MAXIM (polynomial 0x31, reflected as 0x8C, initial value 0).
     */
    private static int crc8(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x01) != 0) {
                    crc = (crc >>> 1) ^ 0x8C;
                } else {
                    crc >>>= 1;
                }
            }
        }
        return crc & 0xFF;
    }
}
