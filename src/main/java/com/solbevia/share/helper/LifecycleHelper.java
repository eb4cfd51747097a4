package com.solbevia.share.helper;

import android.app.Activity;

import com.solbevia.share.domain.history.UpdateCheckTask;

/**
 * Holds the home screen's update check for the screen's lifetime; release() cancels it.
 */
public class LifecycleHelper {
    private final UpdateCheckTask updateCheckTask;
    private Activity activity;
    private boolean running;

    public LifecycleHelper(UpdateCheckTask updateCheckTask, Activity activity) {
        this.updateCheckTask = updateCheckTask;
        this.activity = activity;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void release() {
        running = false;
        updateCheckTask.cancel();
        activity = null;
    }
}
