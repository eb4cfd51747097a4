/*
 * Pull-to-refresh callback that SimoPageActivity attaches in setupViews; it sets pageIndex back to
 * 0 before loadData, so the first page is fetched and the first-page states apply.
 */
package com.solbevia.share.view.base.page;

import android.support.v4.widget.SwipeRefreshLayout;

final class ActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final SimoPageActivity activity;

    private ActivityRefreshListener(SimoPageActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(SimoPageActivity activity) {
        return new ActivityRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 0;
        activity.loadData();
    }
}
