/*
 * Increments page before calling loadData, since loadData and the result callbacks read page to
 * tell the first page (0) from later ones.
 */
package com.solbevia.share.view.base.mvp;

import com.solbevia.sdk.loadmore.OnLoadMoreListener;

final class PageActivityLoadMoreListener implements OnLoadMoreListener {
	
	private final MvpPageActivity activity;
	
	private PageActivityLoadMoreListener(MvpPageActivity activity) {
		this.activity = activity;
	}
	
	public static OnLoadMoreListener create(MvpPageActivity activity) {
		return new PageActivityLoadMoreListener(activity);
	}
	
	@Override public void onLoadMore() {
		activity.page++;
		activity.loadData();
	}
}
