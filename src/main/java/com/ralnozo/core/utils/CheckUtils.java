package com.ralnozo.core.utils;

/**
 * Argument checks.
 */
public class CheckUtils {

    /**
     * Throws NullPointerException when the string is null.
     */
    public static void checkStringNull(String str) {
        if (str == null) {
            throw new NullPointerException("string must not be null");
        }
    }
}
