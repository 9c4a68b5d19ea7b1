/*
 * Signs authentication data. getSignature puts the timestamp, key and nonce into a JSON object and
 * computes HMAC-SHA1 over its string, using the secret as the key. It then returns the MD5 hex of
 * the HMAC bytes. buildKeyAndSecret returns a two-element array with nothing filled in, and the
 * toHex helpers render bytes as uppercase hex.
 */
package com.ralnozo.core.utils.security;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * description 第三方 认证数据  签名 相关
 */
public class SecurityUtils {

    private static final String METHOD_HMAC_SHA1 = "HmacSHA1"; //Hash型消息认证码算法

    /**
     * 返回长度为 2 的 key/secret 数组，内容未填充
     */
    public static String[] buildKeyAndSecret(String os) {
        String[] auth = new String[2];
        Map<String, String> map = new HashMap<>();
        map.put("id", os);
        return auth;
    }

    public static String getSignature(String authKey, String authNonce, String authTimestamp, String authSecret) {
        // The signature covers the exact string JSONObject.toString produces, so whoever verifies
        // it must serialize the same keys and values the same way.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("auth_timestamp", authTimestamp);
            jsonObject.put("auth_key", authKey);
            jsonObject.put("auth_nonce", authNonce);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both strings are converted with the platform default charset, and a null authSecret
        // throws here.
        String signature = getSignature(jsonObject.toString().getBytes(), authSecret.getBytes());
        return signature;
    }

    private static String getSignature(byte[] message, byte[] secret) {
        // HMAC-SHA1 yields 20 bytes. Hashing these with MD5 gives a 32-character lowercase hex
        // signature.
        SecretKeySpec signingKey = new SecretKeySpec(secret, METHOD_HMAC_SHA1);

        Mac mac = null;
        try {
            mac = Mac.getInstance(METHOD_HMAC_SHA1);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            mac.init(signingKey);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }

        byte[] rawHmac = mac.doFinal(message);
        return AlgorithmMD5.encode(rawHmac);
    }

    public static String toHex(final byte[] message) {

        // Each byte adds two uppercase hex characters. The builder starts with room for 64 bytes
        // (128 chars) and grows for longer input.
        final StringBuilder builder = new StringBuilder(2 * 64);
        for (final byte b : message) {
            builder.append(toHex(b));
        }

        return builder.toString();
    }

    /**
     * The shift is done on the sign-extended byte, so masking with 0x0F is what isolates the high
     * nibble. Adding 55 maps 10 to 'A' (65), and adding 48 maps 0 to '0'. For example, -1 (0xFF)
     * gives "FF".
     */
    static public char[] toHex(final byte value) {

        final char[] result = new char[2];
        int tmp = (value >> 4) & 0x0F;
        if (tmp > 9) {
            tmp += 55;
        } else {
            tmp += 48;
        }
        result[0] = (char) tmp;

        tmp = value & 0x0F;
        if (tmp > 9) {
            tmp += 55;
        } else {
            tmp += 48;
        }
        result[1] = (char) tmp;
        return result;
    }
}
