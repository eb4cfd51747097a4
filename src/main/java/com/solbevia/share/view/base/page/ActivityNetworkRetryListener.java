/*
 * Click handler that SimoPageActivity.onLoadFailure gives to the failed view when the network is
 * available; a click calls loadData again at the current pageIndex.
 */
package com.solbevia.share.view.base.page;

import android.view.View;

final class ActivityNetworkRetryListener implements View.OnClickListener {

    private final SimoPageActivity activity;

    private ActivityNetworkRetryListener(SimoPageActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SimoPageActivity activity) {
        return new ActivityNetworkRetryListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.loadData();
    }
}
