package com.ralnozo.core.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * String checks shared by the screens and the data layer. All methods accept null.
 */
public class StringUtils {

    /** Mainland mobile numbers: 11 digits starting with 1 and a second digit of 3 to 9. */
    private static final Pattern MOBILE_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** User names: English letters of either case and underscores only. */
    private static final Pattern USERNAME = Pattern.compile("^[A-Za-z_]+$");

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null-safe equality; two nulls are equal.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isMobiPhoneNum(String mobile) {
        return !isEmpty(mobile) && MOBILE_PHONE.matcher(mobile).matches();
    }

    public static boolean isLegitimateUsername(String uname) {
        return !isEmpty(uname) && USERNAME.matcher(uname).matches();
    }

    /**
     * Removes every whitespace character, including the full-width space, anywhere in the text.
     * Null gives "".
     */
    public static String trimx(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[\\s\\u3000]", "");
    }

    /**
     * Null gives "".
     */
    public static String getStringValue(String str) {
        return str == null ? "" : str;
    }

    /**
     * Returns the value, or defaultValue when the value is null or empty.
     */
    public static String getValueDefaule(String value, String defaultValue) {
        return isEmpty(value) ? defaultValue : value;
    }

    /**
     * True when the text parses as a JSON object or a JSON array.
     */
    public static boolean isJson(String str) {
        if (isEmpty(str)) {
            return false;
        }
        String text = str.trim();
        try {
            if (text.startsWith("[")) {
                new JSONArray(text);
            } else {
                new JSONObject(text);
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Compares two comma-separated program id lists as sets: true when they hold different ids,
     * whatever the order.
     */
    public static boolean isDiffProgram(String local, String server) {
        String[] a = splitIds(local);
        String[] b = splitIds(server);
        return !Arrays.equals(a, b);
    }

    private static String[] splitIds(String ids) {
        if (isEmpty(ids)) {
            return new String[0];
        }
        String[] parts = ids.split(",");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        Arrays.sort(parts);
        return parts;
    }
}
