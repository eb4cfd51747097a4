/*
 * Fragment pull-to-refresh handler: page is reset to 0 before loadData, so the fragment's loader
 * starts again from the first page.
 */
package com.solbevia.share.view.base.mvp;

import android.support.v4.widget.SwipeRefreshLayout;

final class PageFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	
	private final MvpPageFragment fragment;
	
	private PageFragmentRefreshListener(MvpPageFragment fragment) {
		this.fragment = fragment;
	}
	
	public static SwipeRefreshLayout.OnRefreshListener create(MvpPageFragment fragment) {
		return new PageFragmentRefreshListener(fragment);
	}
	
	@Override public void onRefresh() {
		fragment.page = 0;
		fragment.loadData();
	}
}
