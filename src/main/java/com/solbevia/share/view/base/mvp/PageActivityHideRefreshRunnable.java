/*
 * Stops the activity's swipe-refresh spinner when run; setRefreshing2 posts it 800 ms after a load
 * ends, and it holds the activity until then.
 */
package com.solbevia.share.view.base.mvp;

final class PageActivityHideRefreshRunnable implements Runnable {
	
	private final MvpPageActivity activity;
	
	private PageActivityHideRefreshRunnable(MvpPageActivity activity) {
		this.activity = activity;
	}
	
	public static Runnable create(MvpPageActivity activity) {
		return new PageActivityHideRefreshRunnable(activity);
	}
	
	@Override
	public void run() {
		activity.getRefreshLayout().setRefreshing(false);
	}
}
