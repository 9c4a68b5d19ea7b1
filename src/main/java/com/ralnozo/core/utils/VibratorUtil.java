/*
 * Static helpers that vibrate the device through the Activity's Vibrator service, either once for
 * a set duration or by an off/on pattern.
 */
package com.ralnozo.core.utils;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

public class VibratorUtil {

    /**
     * 震动n毫秒
     *
     * @param activity
     * @param milliseconds
     */
    public static void vibrate(final Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     * 根据一个震动数组来震动
     *
     * @param activity
     * @param pattern  数组，该数组中的各值执行顺序为：等待(off)-震动(on)-等待(off)-震动(on)-等待(off)-震动(on)-.........
     * @param isRepeat 是否循环震动
     */
    public static void vibrate(final Activity activity, long[] pattern, boolean isRepeat) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        // Repeat index 1 restarts the pattern from its first on-duration after each pass, skipping
        // the initial wait; -1 plays it once.
        vib.vibrate(pattern, isRepeat ? 1 : -1);
    }
}
