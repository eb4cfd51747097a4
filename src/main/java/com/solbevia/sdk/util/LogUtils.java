/*
 * Thin static wrappers over android.util.Log at debug, info and error level, all gated by one
 * shared flag.
 */
package com.solbevia.sdk.util;

import android.util.Log;

/**
 * 日志工具类; nothing is written while enabled is false.
 */
public final class LogUtils {

    /**
     * Public and mutable, so any caller can switch logging off for the whole process.
     */
    public static boolean enabled = true;

    public static void d(String tag, String msg) {
        if (enabled) {
            // String.valueOf turns a null msg into the text null.
            Log.d(tag, String.valueOf(msg));
        }
    }

    /**
     * debug, print and logError only forward to d, log and error.
     */
    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void print(String tag, String msg) {
        log(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }
}
