package com.ralnozo.core.net.sourceforge;

import com.ralnozo.core.utils.security.AlgorithmMD5;

/**
 * MD5 of a text, as 32 lowercase hex characters, used to sign share links.
 */
public class MD5Util {

    /**
     * Digest of the text's UTF-8 bytes (see AlgorithmMD5). Null gives null.
     */
    public static String GetMD5Code(String str) {
        if (str == null) {
            return null;
        }
        try {
            return AlgorithmMD5.encode(str.getBytes("UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            return AlgorithmMD5.encode(str);
        }
    }
}
