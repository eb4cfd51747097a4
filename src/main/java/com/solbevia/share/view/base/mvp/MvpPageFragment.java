/*
 * Fragment counterpart of the paged activity's state: page, loading, needsRefresh and the refresh
 * and load-more listeners, which reset or increment page before calling loadData. It has no
 * view-state handling of its own.
 */
package com.solbevia.share.view.base.mvp;

import android.support.v4.widget.SwipeRefreshLayout;

import com.solbevia.sdk.loadmore.OnLoadMoreListener;

public abstract class MvpPageFragment<V extends PageView, P extends Presenter<V>> extends MvpFragment<V, P> implements PageView {
	
	// load more param
	public int page = 0;
	public boolean loading = false;
	public boolean needsRefresh = true;
	
	protected SwipeRefreshLayout.OnRefreshListener refreshListener = PageFragmentRefreshListener.create(this);
	public OnLoadMoreListener loadMoreListener = PageFragmentLoadMoreListener.create(this);
	
	abstract protected void loadData();
}
