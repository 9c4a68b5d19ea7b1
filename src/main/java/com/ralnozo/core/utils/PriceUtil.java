/*
 * Formats a whole-number amount with a leading ￥, e.g. 15 gives ￥15.
 */
package com.ralnozo.core.utils;

public class PriceUtil {

    public static String price(int price) {
        return "￥" + price;
    }
}
