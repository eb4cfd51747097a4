/*
 * Base activity for paged lists with a swipe-refresh layout, a load-more recycler and a progress
 * layout. The page counter steers everything: refresh resets it to 0, load-more increments it, and
 * then both call loadData. Results come back through onLoadStart, onLoadSuccess or onLoadFailed.
 * Page 0 results switch the full-screen progress states, while later-page failures only mark the
 * recycler footer.
 */
package com.solbevia.share.view.base.mvp;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.solbevia.sdk.loadmore.OnLoadMoreListener;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.util.NetworkUtils;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.R;
import com.solbevia.share.SimoApplication;
import com.solbevia.share.error.ErrorMessageFactory;

public abstract class MvpPageActivity<V extends PageView, P extends Presenter<V>> extends MvpActivity<V, P> implements PageView {
	
	// load more param
	public int page = 0;
	public boolean loading = false;
	/**
	 * Makes the next first-page load show the full-screen loader. It is set after a first-page
	 * failure or empty result and cleared by onLoadStart, so a refresh over content already shown
	 * uses only the swipe spinner.
	 */
	public boolean needsRefresh = true;
	
	protected SwipeRefreshLayout.OnRefreshListener refreshListener = PageActivityRefreshListener.create(this);
	public OnLoadMoreListener loadMoreListener = PageActivityLoadMoreListener.create(this);
	
	abstract protected SwipeRefreshLayout getRefreshLayout();
	abstract protected RecyclerViewWithFooter getRecyclerView();
	abstract protected ProgressLayout getProgressLayout();
	abstract protected void loadData();
	
	// PAGING
	protected void resetPage() {
		page = 0;
	}
	
	public void reload() {
		loadData();
	}
	
	// SETUP
	protected void setupListeners() {
		getRefreshLayout().setOnRefreshListener(refreshListener);
		getRefreshLayout().setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3);
		getRecyclerView().setOnLoadMoreListener(loadMoreListener);
		getRecyclerView().enableLoadMore();
	}
	
	// VIEW STATES
	public void setFailedText2(CharSequence failedText) {
		getProgressLayout().setFailedText(failedText);
	}
	
	protected void setRefreshing2(boolean refresh) {
		if (getRefreshLayout() != null) {
			if (refresh) {
				getRefreshLayout().setRefreshing(true);
			} else {
				// Hides the spinner 800 ms later rather than at once; the runnable looks up the
				// refresh layout again when it fires.
				getRefreshLayout().postDelayed(PageActivityHideRefreshRunnable.create(this), 800);
			}
		}
	}
	
	protected boolean isLoadingMore() {
		return page > 0;
	}
	
	@Override
	public void onLoadFailed(Exception e) {
		super.onError(e);
		loading = false;
		// With page 0 and a progress layout, the whole screen shows a failure state, the network
		// one when offline. Otherwise the loaded items stay, the footer is marked failed, and
		// tapping it reloads the current page.
		if (page == 0 && getProgressLayout() != null) {
			needsRefresh = true;
			if (NetworkUtils.isNetworkAvailable()) {
				setFailedText2(ErrorMessageFactory.getErrorMessage(SimoApplication.getInstance(), e));
				getProgressLayout().showFailed(PageActivityReloadClickListener.create(this));
			} else {
				getProgressLayout().showNetworkError(PageActivityRetryClickListener.create(this));
			}
		} else {
			getRecyclerView().setFailure(PageActivityEmptyClickListener.create(this));
		}
		setRefreshing2(false);
	}
	
	@Override
	public void onLoadStart() {
		loading = true;
		if (page == 0 && needsRefresh && getProgressLayout() != null)
			getProgressLayout().showLoading();
		needsRefresh = false;
	}
	
	@Override
	public void onLoadSuccess() {
		@SuppressWarnings("unchecked")
		RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = getRecyclerView().getAdapter();
		// a lone item of view type -404 or -403 counts as an empty list
		if (page == 0 && getRecyclerView() != null && adapter != null && (
			adapter.getItemCount() == 0 ||
			(adapter.getItemCount() == 1 &&
				(adapter.getItemViewType(0) == -404 ||
					adapter.getItemViewType(0) == -403)))) {
			// An empty first page makes the next first-page load show the full-screen loader
			// again.
			needsRefresh = true;
			showEmptyState();
		} else {
			if (getProgressLayout() != null)
				getProgressLayout().showContent();
			if (page == 0)
				setRefreshing2(false);
			
			loading = false;
		}
	}
	
	public void showEmptyState() {
		if (getProgressLayout() != null)
			getProgressLayout().showEmpty(PageActivityErrorClickListener.create(this));
		if (page == 0)
			setRefreshing2(false);
		loading = false;
	}
}
