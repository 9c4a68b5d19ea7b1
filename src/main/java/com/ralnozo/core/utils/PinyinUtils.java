/*
 * Maps a name to an index label: a leading ASCII letter gives that letter upper-cased, a leading 1
 * gives 热门, and anything else, including empty or null input, gives 定位.
 */
package com.ralnozo.core.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * description:拼音工具类
 */
public class PinyinUtils {

    public static String getFirstLetter(String name) {

        if (TextUtils.isEmpty(name))
            return "定位";
        String c = name.substring(0, 1);
        String letter = "定位";
        Pattern p = Pattern.compile("^[A-Za-z]+$");
        if (p.matcher(c).matches()) {
            letter = c.toUpperCase();
        } else if ("0".equals(c)) {
            letter = "定位";
        } else if ("1".equals(c)) {
            letter = "热门";
        } else {
            letter = "定位";
        }

        return letter;
    }
}
