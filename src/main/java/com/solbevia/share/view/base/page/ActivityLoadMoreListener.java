/*
 * Load-more callback that SimoPageActivity builds in its constructor and attaches to the list in
 * setupViews; it advances pageIndex by one, for example from 0 to 1.
 */
package com.solbevia.share.view.base.page;

import com.solbevia.sdk.loadmore.OnLoadMoreListener;

final class ActivityLoadMoreListener implements OnLoadMoreListener {

    private final SimoPageActivity activity;

    private ActivityLoadMoreListener(SimoPageActivity activity) {
        this.activity = activity;
    }

    public static OnLoadMoreListener create(SimoPageActivity activity) {
        return new ActivityLoadMoreListener(activity);
    }

    @Override
    public void onLoadMore() {
        // This must come before loadData, which reads pageIndex to choose the page.
        activity.pageIndex++;
        activity.loadData();
    }
}
