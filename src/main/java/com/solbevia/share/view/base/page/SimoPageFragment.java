/*
 * Fragment base for a paged list. Subclasses implement loadData for page pageIndex, call
 * onStartLoad before fetching, and then call onLoadSuccess or onLoadFailure. These switch the
 * ProgressLayout between loading, content, empty and failed views, mark the list footer, and stop
 * the refresh spinner. The listeners built in the constructor reset or advance pageIndex before
 * calling loadData, and setupViews attaches them. There is no exception-specific error path; every
 * failure goes through onLoadFailure.
 */
package com.solbevia.share.view.base.page;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.solbevia.sdk.loadmore.OnLoadMoreListener;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.util.NetworkUtils;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.R;
import com.solbevia.share.view.base.SimoFragment;

public abstract class SimoPageFragment extends SimoFragment {

    /**
     * Zero-based page read by loadData. First-page results use the full-screen ProgressLayout;
     * later pages only the list footer.
     */
    public int pageIndex = 0;
    public boolean loading = false;  //是否正在加载
    //为true时，第一页开始加载会让ProgressLayout显示加载状态
    public boolean firstLoad = true;

    protected SwipeRefreshLayout.OnRefreshListener refreshListener;
    public OnLoadMoreListener loadMoreListener;

    public SimoPageFragment() {
        super();
        refreshListener = FragmentRefreshListener.create(this);
        loadMoreListener = FragmentLoadMoreListener.create(this);
    }

    protected abstract void loadData();

    /**
     * setRefreshing allows null here, but setupViews and FragmentStopRefreshTask call it
     * unchecked.
     */
    protected abstract SwipeRefreshLayout getRefreshLayout();

    protected abstract RecyclerViewWithFooter getRecyclerView();

    protected abstract ProgressLayout getProgressLayout();

    public void reload() {
        loadData();
    }


    /**
     * Call once the refresh layout and list exist; it attaches both listeners and puts the footer
     * into its loading state.
     */
    protected void setupViews() {
        getRefreshLayout().setOnRefreshListener(refreshListener);
        getRefreshLayout().setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);
        getRecyclerView().setLoading();
    }

    //显示空白页面(需要设置prpgress\refresh\loadmore等各种状态）
    protected void showEmptyState() {
        if (getProgressLayout() != null) {
            getProgressLayout().showEmpty(FragmentEmptyReloadListener.create(this));
        }
        // Pull-to-refresh always starts at pageIndex 0, so only first-page results stop the
        // spinner here.
        if (pageIndex == 0) {
            setRefreshing(false);
        }
        loading = false;
    }

    public void resetPage() {
        pageIndex = 0;
    }


    protected boolean isLoadingMore() {
        return pageIndex > 0;
    }


    //设置刷新控件的状态
    protected void setRefreshing(final boolean refreshing) {
        if (getRefreshLayout() != null) {
            if (refreshing) {
                getRefreshLayout().setRefreshing(true);
            } else {
                // Turning the spinner off is posted 800 ms later through FragmentStopRefreshTask,
                // while turning it on is immediate.
                getRefreshLayout().postDelayed(FragmentStopRefreshTask.create(this), 800);
            }
        }
    }

    /**
     * 加载成功后调用，根据adapter中的数据判断是否显示空白页面
     */
    protected void onLoadSuccess() {
        RecyclerView.Adapter adapter = getRecyclerView().getAdapter();
        int status = 0;
        if (adapter != null) {
            status = adapter.getItemCount();
        }
        // For example, on the first page an adapter count of 1 with item 0 of view type -403
        // counts as empty, while a count of 2 or any later page shows content.
        if (pageIndex == 0 && getRecyclerView() != null && adapter != null && (status == 0 || (status == 1 && (adapter.getItemViewType(0) == -404|| adapter.getItemViewType(0) == -403)))) {
            // This makes the next first-page onStartLoad bring back the loading view.
            firstLoad = true;
            showEmptyState();
        } else {
            if (getProgressLayout() != null) {
                getProgressLayout().showContent();
            }
            if (pageIndex == 0) {
                setRefreshing(false);
            }
            loading = false;
        }
    }

    /**
     * 加载失败后调用
     */
    protected void onLoadFailure() {
        // loading is cleared on every path. On page 0 with a ProgressLayout, connectivity picks
        // the failed or network-error view, and both retry with loadData at the same page. Later
        // pages only mark the footer as failed.
        loading = false;
        if (pageIndex == 0 && getProgressLayout() != null) {
            firstLoad = true;
            if (NetworkUtils.isNetworkAvailable()) {
                getProgressLayout().showFailed(FragmentErrorRetryListener.create(this));
            } else {
                getProgressLayout().showNetworkError(FragmentEmptyRetryListener.create(this));
            }
        } else {
            getRecyclerView().setFailure(FragmentFailureViewListener.create(this));
        }
        setRefreshing(false);
    }


    /**
     * 开始加载前调用
     */
    protected void onStartLoad() {
        // firstLoad is cleared after each start, so the full-screen loading view appears only
        // after construction, an empty result, or a first-page failure.
        loading = true;
        if (pageIndex == 0 && firstLoad && getProgressLayout() != null) {
            getProgressLayout().showLoading();
        }
        firstLoad = false;
    }
}
