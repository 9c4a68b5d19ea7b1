/*
 * Static logging facade that sends tagged messages to log4j at the debug, info, warn and error
 * levels. Each level also has an overload that takes a Throwable. Every call goes through
 * getLogger, which configures log4j on first use.
 */
package com.ralnozo.core.utils.log4j;

import android.text.TextUtils;

import org.apache.log4j.Logger;

public class Log4j4Lava {

    public static final boolean SWITCH_LOG = true;

    /**
     * Becomes true after the first getLogger call has run Log4jConfigure.configure, and is never
     * reset.
     */
    private static boolean isConfigured;


    public static void d(String tag, String message) {
        getLogger(tag).debug(message);
    }

    public static void d(String tag, String message, Throwable t) {
        getLogger(tag).debug(message, t);
    }

    public static void i(String tag, String message) {
        getLogger(tag).info(message);
    }

    public static void i(String tag, String message, Throwable t) {
        getLogger(tag).info(message, t);
    }

    public static void w(String tag, String message) {
        getLogger(tag).warn(message);
    }

    public static void w(String tag, String message, Throwable t) {
        getLogger(tag).warn(message, t);
    }

    public static void e(String tag, String message) {
        getLogger(tag).error(message);
    }

    public static void e(String tag, String message, Throwable t) {
        getLogger(tag).error(message, t);
    }

    private static Logger getLogger(String tag) {
        if (!isConfigured) {
            Log4jConfigure.configure();
            isConfigured = true;
        }
        // A null or empty tag logs to the root logger. Any other tag logs to the logger named by
        // that tag.
        return TextUtils.isEmpty(tag) ? Logger.getRootLogger() : Logger.getLogger(tag);
    }
}
