/*
 * Click handler that SimoPageActivity.onLoadError sets as the list footer's failure action for
 * pages past the first; a click calls loadData for that same pageIndex.
 */
package com.solbevia.share.view.base.page;

import android.view.View;

final class ActivityExceptionFailureListener implements View.OnClickListener {

    private final SimoPageActivity activity;

    private ActivityExceptionFailureListener(SimoPageActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SimoPageActivity activity) {
        return new ActivityExceptionFailureListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.loadData();
    }
}
