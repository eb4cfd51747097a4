/*
 * Reports whether the device runs API level 16, Jelly Bean, or newer.
 */
package com.solbevia.sdk.util;

import android.os.Build;

public final class VersionUtils {

    public static boolean isJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= 16;
    }
}
