/*
 * Click handler that SimoPageActivity.onLoadFailure gives to the network-error view when no
 * network is available; a click calls loadData with pageIndex unchanged.
 */
package com.solbevia.share.view.base.page;

import android.view.View;

final class ActivityRetryListener implements View.OnClickListener {

    private final SimoPageActivity activity;

    private ActivityRetryListener(SimoPageActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SimoPageActivity activity) {
        return new ActivityRetryListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.loadData();
    }
}
