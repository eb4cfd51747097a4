// Stands in for LeakWatcher of a leak-detection library (com.leak.watcher), which is not in the
// tree or served here and is not rebuilt: no references are watched and there is no separate
// analysis process.
package com.leak.watcher;

import android.app.Application;
import android.content.Context;

public class LeakWatcher {

    /** Whether this is the watcher's analysis process; there is none, so never. */
    public static boolean isWatcherProcess(Context context) {
        return false;
    }

    public static ReferenceWatcher install(Application application) {
        return new ReferenceWatcher();
    }
}
