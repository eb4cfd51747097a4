// Stands in for QbSdk of the Tencent X5 web kernel SDK (com.tencent.smtt), which is not served here
// and is not rebuilt: there is no X5 kernel to prepare, so the web views use the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public static void initX5Environment(Context context, PreInitCallback callback) {
    }

    /** Told when the kernel is ready; the app passes none. */
    public interface PreInitCallback {
    }
}
