/*
 * Switches the status bar to dark icons and text over a light background. setLightStatusBar tries
 * a MIUI window method, then a Flyme layout flag, then the platform flag from Android 6. It stops
 * at the first that works and returns a code for the path that applied. The two vendor helpers
 * reach hidden fields and methods by reflection and return false when these are absent, so other
 * devices fall through to the next step.
 */
package com.solbevia.sdk.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils
{
    /**
     * When dark is true the vendor bit is set in the window's layout params, and when it is false
     * the bit is cleared. The params only take effect once they are written back through
     * setAttributes.
     */
    private static boolean setMeizuLightStatusBar(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is a static field, hence getInt(null), while meizuFlags is
                // read from this window's own params.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception ignore) {

            }
        } return result;
    }

    private static boolean setMiuiLightStatusBar(Window window, boolean lightStatusBar) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // If this class is missing, forName throws, the exception is swallowed, and the
                // method returns false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (lightStatusBar) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag); //只需要将第一个参数放入darkModeFlag参数，第二个参数放入darkModeFlag参数，就可以实现状态栏字体颜色的改变
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception ignore) {}
        }return result;
    }

    /**
     * 设置状态栏文字颜色
     * @return 0=不支持；1=MIUI;2=Flyme;3=Android 6
     */
    public static int setLightStatusBar(Activity activity) {
        // Below KitKat nothing is tried and 0 is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if(setMiuiLightStatusBar(activity.getWindow(), true)) return 1;

            else if (setMeizuLightStatusBar(activity.getWindow(), true)) return 2;

            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR
                // darkens its icons. This call replaces any other system UI flags already set on
                // the decor view.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                return 3;
            }
        }
        return 0;
    }
}
