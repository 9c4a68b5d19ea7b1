package com.ralnozo.core.utils.security;

/**
 * Standard Base64 (RFC 2045 alphabet) between bytes and text, on android.util.Base64.
 */
public class Base64 {

    /**
     * Encodes without line breaks.
     */
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /**
     * Decodes text with or without line breaks; throws IllegalArgumentException on bad input.
     */
    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
