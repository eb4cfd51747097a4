/*
 * Base activity for a paged list in a RecyclerViewWithFooter, wrapped by a SwipeRefreshLayout and
 * a ProgressLayout. A subclass implements loadData to fetch page pageIndex, calls onStartLoad
 * first, then calls onLoadSuccess, onLoadError or onLoadFailure. Those methods switch the
 * ProgressLayout between loading, content, empty and failed views, mark the list footer, and stop
 * the refresh spinner. The refresh and load-more listeners are made in the constructor and
 * attached in setupViews; they reset or advance pageIndex and then call loadData. Retry clicks
 * call loadData again at the same pageIndex.
 */
package com.solbevia.share.view.base.page;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.solbevia.sdk.loadmore.OnLoadMoreListener;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.util.NetworkUtils;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.R;
import com.solbevia.share.SimoApplication;
import com.solbevia.share.error.ErrorMessageFactory;
import com.solbevia.share.view.base.SimoActivity;

public abstract class SimoPageActivity extends SimoActivity {

    /**
     * Zero-based page read by loadData. Page 0 uses the full-screen ProgressLayout views; later
     * pages only touch the list footer.
     */
    public int pageIndex = 0;
    public boolean loading = false;  //是否正在加载
    //为true时，第一页开始加载会让ProgressLayout显示加载状态
    public boolean firstLoad = true;


    protected SwipeRefreshLayout.OnRefreshListener refreshListener;

    public OnLoadMoreListener loadMoreListener;

    /**
     * The listeners are built once here and keep this activity; setupViews only attaches them.
     */
    public SimoPageActivity() {
        super();
        refreshListener = ActivityRefreshListener.create(this);
        loadMoreListener = ActivityLoadMoreListener.create(this);
    }

    protected abstract void loadData();

    /**
     * setRefreshing checks this for null, but setupViews dereferences it directly, so it must be
     * non-null there.
     */
    protected abstract SwipeRefreshLayout onAction();

    protected abstract RecyclerViewWithFooter getRecyclerView();

    protected abstract ProgressLayout getProgressLayout();

    public void resetPage() {
        pageIndex = 0;
    }

    public void reload() {
        loadData();
    }


    /**
     * Call after the views exist; it also puts the list footer into its loading state.
     */
    protected void setupViews() {
        onAction().setOnRefreshListener(refreshListener);
        onAction().setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);
        getRecyclerView().setLoading();
    }

    //显示空白页面(需要设置prpgress\refresh\loadmore等各种状态）
    protected void showEmptyState() {
        if (getProgressLayout() != null) {
            getProgressLayout().showEmpty(ActivityEmptyReloadListener.create(this));
        }
        // Refresh always sets pageIndex to 0, so only first-page loads stop the spinner here.
        if (pageIndex == 0) {
            setRefreshing(false);
        }
        loading = false;
    }

    public void showNoDataText(CharSequence noDataText) {
        getProgressLayout().setNoDataText(noDataText);
    }


    //设置刷新控件的状态
    protected void setRefreshing(final boolean refreshing) {
        if (onAction() != null) {
            if (refreshing) {
                onAction().setRefreshing(true);
            } else {
                // Stopping goes through a posted ActivityStopRefreshTask 800 ms later, so the
                // spinner stays visible briefly even after a fast load; turning it on is
                // immediate.
                onAction().postDelayed(ActivityStopRefreshTask.create(this), 800);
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
        // The empty view is chosen only on page 0 with a non-null adapter that has no items, or
        // exactly one item whose view type is -404 or -403. For example, count 1 with type -404
        // shows empty, while count 1 with type 0, or any count on page 2, shows content.
        if (pageIndex == 0 && getRecyclerView() != null && adapter != null && (status == 0 || (status == 1 && (adapter.getItemViewType(0) == -404|| adapter.getItemViewType(0) == -403)))) {
            // This lets the next first-page onStartLoad show the loading view over the empty view
            // again.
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
     * True once load-more has advanced pageIndex past the first page.
     */
    protected boolean isLoadingMore() {
        return pageIndex > 0;
    }

    public void showFailedText(CharSequence failedText) {
        getProgressLayout().setFailedText(failedText);
    }

    /**
     * 加载出错后调用，显示exception对应的失败提示
     */
    protected void onLoadError(Exception e) {
        loading = false;
        // On page 0 with a ProgressLayout, the failed or network-error view is picked by current
        // connectivity. Otherwise only the list footer is marked failed, and its click reloads the
        // same page.
        if (pageIndex == 0 && getProgressLayout() != null) {
            if (NetworkUtils.isNetworkAvailable()) {
                // The failed text is set before showFailed, so the view shows the message built
                // from this exception.
                showFailedText(ErrorMessageFactory.getErrorMessage(SimoApplication.getInstance(), e));
                getProgressLayout().showFailed(ActivityErrorRetryListener.create(this));
            } else {
                getProgressLayout().showNetworkError(ActivityEmptyRetryListener.create(this));
            }
        } else {
            getRecyclerView().setFailure(ActivityExceptionFailureListener.create(this));
        }
        // Unlike onLoadSuccess, this stops the spinner for every page.
        setRefreshing(false);
    }

    /**
     * 加载失败后调用
     */
    protected void onLoadFailure() {
        loading = false;
        // Routing matches onLoadError, but no failed text is set here, and firstLoad is reset so a
        // retry shows the loading view again.
        if (pageIndex == 0 && getProgressLayout() != null) {
            firstLoad = true;
            if (NetworkUtils.isNetworkAvailable()) {
                getProgressLayout().showFailed(ActivityNetworkRetryListener.create(this));
            } else {
                getProgressLayout().showNetworkError(ActivityRetryListener.create(this));
            }
        } else {
            getRecyclerView().setFailure(ActivityFailureViewListener.create(this));
        }
        setRefreshing(false);
    }

    /**
     * 开始加载前调用
     */
    protected void onStartLoad() {
        loading = true;
        // firstLoad is cleared after every start. After content has appeared, a refresh keeps the
        // content on screen and only the swipe spinner shows.
        if (pageIndex == 0 && firstLoad && getProgressLayout() != null) {
            getProgressLayout().showLoading();
        }
        firstLoad = false;
    }
}
