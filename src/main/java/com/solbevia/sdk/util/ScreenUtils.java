/*
 * Looks up the platform's status bar height dimension.
 */
package com.solbevia.sdk.util;

import android.content.Context;

/**
 * 屏幕相关工具类
 */
public final class ScreenUtils {

    /**
     * Height of the status bar in pixels, 0 when the system does not define one.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the resource is not found, which the check above 0 catches.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
