package com.ixrotro.sport.module.device;

/**
 * Byte and hex-text conversion for the device's UDP replies.
 */
public class Str_Hex {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Upper-case hex, two characters a byte: {0xAA, 0x80} gives "AA80".
     */
    public static String byte2hex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte value : b) {
            sb.append(HEX[(value >> 4) & 0xF]).append(HEX[value & 0xF]);
        }
        return sb.toString();
    }
}
