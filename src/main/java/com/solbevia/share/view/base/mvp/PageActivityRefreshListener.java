/*
 * Restarts paging on pull-to-refresh: page goes back to 0 before loadData, so after reaching page
 * 3 the next request and its callbacks are for page 0 again.
 */
package com.solbevia.share.view.base.mvp;

import android.support.v4.widget.SwipeRefreshLayout;

final class PageActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	
	private final MvpPageActivity activity;
	
	private PageActivityRefreshListener(MvpPageActivity activity) {
		this.activity = activity;
	}
	
	public static SwipeRefreshLayout.OnRefreshListener create(MvpPageActivity activity) {
		return new PageActivityRefreshListener(activity);
	}
	
	@Override public void onRefresh() {
		activity.page = 0;
		activity.loadData();
	}
}
