/*
 * Computes the MD5 digest of a byte array or a string and returns it as 32 lowercase hex
 * characters. Any failure prints the stack trace and yields null.
 */
package com.ralnozo.core.utils.security;

import java.security.MessageDigest;

public class AlgorithmMD5 {


    /**
     * 二进制加密转二进制加密后的文本
     * @param bstr
     * @return
     */
    public static String encode(byte[] bstr) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bstr);
            return convertToHexString(messageDigest.digest());
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public static String encode(String str){
        // getBytes uses the platform default charset.
        return encode(str.getBytes());
    }

    /**
     * 原文加密后的二进制转二进制的MD5加密后的文本
     * @param bstr
     * @return
     */
    private static String convertToHexString(byte[] bstr) {
        StringBuffer sb = new StringBuffer();
        int len = bstr.length;
        for (int i = 0; i < len; ++i) {
            // Masking with 0xff before the unsigned shift gives the high nibble of a signed byte.
            // Adding 48 maps 0 to '0', and adding 87 maps 10 to 'a'. For example, 0xAB gives high
            // 10 -> 'a' and low 11 -> 'b'.
            int high = (bstr[i] & 0xff) >>> 4;
            int low = bstr[i] & 0xF;
            sb.append((char)(high + (high < 10 ? 48 : 87)));
            sb.append((char)(low + ( low < 10 ? 48 : 87)));
        }
        return sb.toString();
    }
}
