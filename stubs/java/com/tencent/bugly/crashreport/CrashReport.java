// Stands in for CrashReport of the Bugly crash-reporting service SDK (com.tencent.bugly), which is
// not served here and whose service is not rebuilt: nothing is reported, the calls only let the
// app run.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context) {
    }

    public static void setUserId(String userId) {
    }
}
