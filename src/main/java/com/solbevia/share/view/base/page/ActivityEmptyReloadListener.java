/*
 * Click handler that SimoPageActivity.showEmptyState gives to the ProgressLayout empty view; a
 * click calls reload on the activity, which runs loadData again with pageIndex unchanged.
 */
package com.solbevia.share.view.base.page;

import android.view.View;

final class ActivityEmptyReloadListener implements View.OnClickListener {

    private final SimoPageActivity activity;

    private ActivityEmptyReloadListener(SimoPageActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SimoPageActivity activity) {
        return new ActivityEmptyReloadListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.reload();
    }
}
