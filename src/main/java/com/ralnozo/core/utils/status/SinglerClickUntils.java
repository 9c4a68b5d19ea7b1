package com.ralnozo.core.utils.status;

import android.os.SystemClock;

/**
 * Guards against repeated taps: each check lets one action through and refuses further ones
 * until its interval has passed. The three checks keep separate clocks.
 */
public class SinglerClickUntils {

    /** Interval of singleClick, for buttons that open pages or send requests. */
    private static final long CLICK_INTERVAL = 1000;
    /** Interval of singleClick2, for headset media buttons. */
    private static final long MEDIA_BUTTON_INTERVAL = 1000;
    /** Interval of singleDeviceClick, for commands sent to the hardware device. */
    private static final long DEVICE_CLICK_INTERVAL = 500;

    private static long lastClickTime;
    private static long lastClickTime2;
    private static long lastDeviceClickTime;

    /**
     * True when the action may run now.
     */
    public static synchronized boolean singleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static synchronized boolean singleClick2() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime2 != 0 && now - lastClickTime2 < MEDIA_BUTTON_INTERVAL) {
            return false;
        }
        lastClickTime2 = now;
        return true;
    }

    public static synchronized boolean singleDeviceClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastDeviceClickTime != 0 && now - lastDeviceClickTime < DEVICE_CLICK_INTERVAL) {
            return false;
        }
        lastDeviceClickTime = now;
        return true;
    }
}
