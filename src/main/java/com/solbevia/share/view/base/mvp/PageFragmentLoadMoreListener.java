/*
 * Fragment counterpart of the activity load-more handler: page is incremented before loadData, so
 * the fragment's loader sees the next page number, for example 0 becomes 1.
 */
package com.solbevia.share.view.base.mvp;

import com.solbevia.sdk.loadmore.OnLoadMoreListener;

final class PageFragmentLoadMoreListener implements OnLoadMoreListener {
	
	private final MvpPageFragment fragment;
	
	private PageFragmentLoadMoreListener(MvpPageFragment fragment) {
		this.fragment = fragment;
	}
	
	public static OnLoadMoreListener create(MvpPageFragment fragment) {
		return new PageFragmentLoadMoreListener(fragment);
	}
	
	@Override public void onLoadMore() {
		fragment.page++;
		fragment.loadData();
	}
}
