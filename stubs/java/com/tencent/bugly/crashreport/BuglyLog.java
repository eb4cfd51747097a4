// Stands in for BuglyLog of the Bugly crash-reporting service SDK (com.tencent.bugly), which is not
// served here and whose service is not rebuilt: the lines go to the device log only.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class BuglyLog {

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
