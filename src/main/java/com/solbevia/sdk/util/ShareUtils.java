/*
 * Static helpers that change an Activity window's status bar. Both do nothing below Android 5.0,
 * where setStatusBarColor is not available.
 */
package com.solbevia.sdk.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏等界面辅助方法
 */
public final class ShareUtils {

    /**
     * Lets the content draw under a transparent status bar (Android 5.0 and later).
     */
    public static void setStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent status flag would shade the bar itself, so it is cleared. Drawing
            // the bar backgrounds is needed for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Lays the content out under the status bar, with stable insets.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Colours the status bar with color darkened by alpha (0 keeps the colour, 255 is black).
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // E.g. colour (200, 100, 50) with alpha 51 keeps 0.8 and gives (160, 80, 40); the
            // result is opaque because Color.rgb sets full alpha.
            float keep = 1 - alpha / 255f;
            int darkened = Color.rgb((int) (Color.red(color) * keep + 0.5f),
                    (int) (Color.green(color) * keep + 0.5f), (int) (Color.blue(color) * keep + 0.5f));
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(darkened);
        }
    }

    /**
     * The model HomeActivity hands to its binding; its layout reads nothing from it.
     */
    public static ShareModel getShareModel(Activity activity) {
        // The activity is unused; every call returns a new empty model.
        return new ShareModel();
    }

    public static class ShareModel {
    }
}
