/*
 * Click handler that SimoPageActivity.onLoadError gives to the network-error view when no network
 * is available; a click calls loadData again at the current pageIndex.
 */
package com.solbevia.share.view.base.page;

import android.view.View;

final class ActivityEmptyRetryListener implements View.OnClickListener {

    private final SimoPageActivity activity;

    private ActivityEmptyRetryListener(SimoPageActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SimoPageActivity activity) {
        return new ActivityEmptyRetryListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.loadData();
    }
}
