/*
 * Converts second counts to half-hour steps, builds shuffled index arrays and maps a requested
 * pixel size onto fixed lists of image-size suffixes. Each lookup table pairs an ascending
 * threshold with a suffix string. The lookup methods return the suffix of the first row whose
 * threshold is at least the requested size, or a default when none is.
 */
package com.ralnozo.core.utils;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Random;

public class TorvoFenUtil {

    public static final int NETTYPE_NULL = 0;
    public static final int NETTYPE_WIFI = 1;
    public static final int NETTYPE_MOBILE = 2;
    public static final int NETTYPE_NET = 3;
    public static final int NETTYPE_CMWAP = 4;
    public static final int NETTYPE_UNIWAP = 5;
    public static final int NETTYPE_CTWAP = 6;
    public static final int NETTYPE_3GWAP = 7;

    /**
     * Rows must stay in ascending threshold order, since the lookup stops at the first match. The
     * first cell must be an Integer and the second a String, or the casts fail.
     */
    public final static Object imageSize[][] = {{50, "@!50x50"}, {80, "@!100x100"}, {100, "@!100x100"}, {150, "@!100x100"}, {200, "@!200x200"}, {300, "@!300x300"}, {500, "@!500x500"}};
    public final static Object imageSizeTosong[][] = {{50, "@s_0,w_50"}, {100, "@s_0,w_100"}, {150, "@s_0,w_150"}, {200, "@s_0,w_200"}, {300, "@s_0,w_300"}, {500, "@s_0,w_500"}};

    /**
     * Converts a duration in seconds to hours, rounded up to the next half hour, example "1.5"
     *
     * @param duration
     * @return
     */
    public static String timeConvert(int duration) {
        // The hours are truncated to six decimal places and split at the decimal point. A fraction
        // above one half rounds up to the next whole hour, a nonzero fraction up to one half
        // becomes ".5", and zero stays ".0". Examples: 5400 gives "1.5", 4000 (1.111111 h) gives
        // "1.5", 6000 (1.666666 h) gives "2.0", and 3600 gives "1.0".
        double time = (double) duration / 3600;
        BigDecimal b = new BigDecimal(time);
        double d = b.setScale(6, BigDecimal.ROUND_DOWN).doubleValue();
        String[] s = String.valueOf(d).split("\\.");
        int n = Integer.parseInt(s[0]);
        double n2 = Double.valueOf("0." + s[1]);
        String timeStamp = "0.0";
        if (duration != 0 && time != 0) {
            int n3;
            if (n2 > 0.5) {
                n3 = 0;
                n = n + 1;
            } else {
                if (n2 == 0) {
                    n3 = 0;
                } else {
                    n3 = 5;
                }
            }
            // Any nonzero duration under half an hour, e.g. 900 seconds (0.25 h), gives "0.5";
            // zero returns the initial "0.0".
            if (d < 0.5) {
                if ((d != 0 && d != 0) || (time < 0.5 && time > 0)) {
                    timeStamp = String.valueOf(0.5);
                } else {
                    timeStamp = String.valueOf(0.0);
                }
            } else {
                timeStamp = String.valueOf(n + "." + n3);
            }
        }
        return timeStamp;
    }

    public static int[] random2(int iLen) {
        // Starts from the identity 0..iLen-1 and makes iLen random swaps, skipping draws where
        // both positions match, so each index appears exactly once. iLen 0 gives an empty array.
        int[] iArray = new int[iLen];
        Random rand = new Random();
        for (int i = 0; i < iArray.length; i++) {
            iArray[i] = i;
        }

        for (int i = 0; i < iArray.length; i++) {
            int iRandom1 = Math.abs(rand.nextInt()) % iArray.length;
            int iRandom2 = Math.abs(rand.nextInt()) % iArray.length;

            if (iRandom1 == iRandom2) {
                continue;
            } else {
                int iTemp = iArray[iRandom1];
                iArray[iRandom1] = iArray[iRandom2];
                iArray[iRandom2] = iTemp;
            }
        }

        for (int i = 0; i < iLen; i++) {

        }

        return iArray;
    }

    static int i = 0;

    public static String getImageSizeType(Context context, int dpsize) {
        // context is not read, so this behaves like the int overload. For example, 60 matches the
        // 80 row, giving "@!100x100", and anything above 500 falls back to that same default.
        int ImageSize = imageSize.length;
        String result = "@!100x100";
        for (int i = 0; i < ImageSize; i++) {
            if (dpsize <= (Integer) imageSize[i][0]) {
                result = (String) imageSize[i][1];
                break;
            }
        }
        return result;
    }

    public static String getImageSizeType(int dpsize) {
        // Example: 250 passes the 200 row and stops at the 300 row, returning "@!300x300".
        int ImageSize = imageSize.length;
        String result = "@!100x100";
        for (int i = 0; i < ImageSize; i++) {
            if (dpsize <= (Integer) imageSize[i][0]) {

                result = (String) imageSize[i][1];
                break;
            }
        }
        return result;
    }

    public static String getImageSizeTypeToSong(int dpsize) {
        // Same lookup over imageSizeTosong; sizes above 500 return the default "@s_0,w_100".
        int ImageSize = imageSizeTosong.length;
        String result = "@s_0,w_100";
        for (int i = 0; i < ImageSize; i++) {
            if (dpsize <= (Integer) imageSizeTosong[i][0]) {
                result = (String) imageSizeTosong[i][1];
                break;
            }
        }
        return result;
    }

}
