/*
 * Runnable that SimoPageActivity.setRefreshing(false) posts with an 800 ms delay; when it runs, it
 * switches off the spinner of the layout returned by onAction.
 */
package com.solbevia.share.view.base.page;

final class ActivityStopRefreshTask implements Runnable {

    private final SimoPageActivity activity;

    private ActivityStopRefreshTask(SimoPageActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SimoPageActivity activity) {
        return new ActivityStopRefreshTask(activity);
    }

    @Override
    public void run() {
        activity.onAction().setRefreshing(false);
    }
}
