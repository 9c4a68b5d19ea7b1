package com.ralnozo.core.utils;

import android.util.Log;

/**
 * Reports caught exceptions to the log with their stack trace.
 */
public class ExceptionUtil {

    private static final String TAG = "ExceptionUtil";

    public static void printExceptionStackTrace(Throwable e) {
        if (e == null) {
            return;
        }
        Log.e(TAG, Log.getStackTraceString(e));
    }

    /**
     * For uncaught throwables: also names the thread they ended.
     */
    public static void printThrowableStackTrace(Thread thread, Throwable e) {
        String threadName = thread == null ? "" : thread.getName();
        Log.e(TAG, "uncaught in thread " + threadName + "\n" + Log.getStackTraceString(e));
    }
}
