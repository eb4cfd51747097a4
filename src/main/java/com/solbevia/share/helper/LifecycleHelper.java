/*
 * Wraps one UpdateCheckTask fixed at construction and stops it on release().
 */
package com.solbevia.share.helper;

import com.solbevia.share.domain.history.UpdateCheckTask;

/**
 * Holds the home screen's update check for the screen's lifetime; release() cancels it.
 */
public class LifecycleHelper {
    private final UpdateCheckTask updateCheckTask;

    public LifecycleHelper(UpdateCheckTask updateCheckTask) {
        this.updateCheckTask = updateCheckTask;
    }

    /**
     * Nothing reads the running state; the check is stopped by release().
     */
    public void setRunning(boolean running) {
    }

    /**
     * Each call cancels the same task again; a null task given to the constructor makes this throw
     * NullPointerException.
     */
    public void release() {
        updateCheckTask.cancel();
    }
}
