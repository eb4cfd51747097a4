/*
 * Abstract base that exposes the three list views as final public fields, so screen code can drive
 * refresh, progress and paging without its own lookups. It declares no bindable values, so all
 * binding work lives in the subclass.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.widget.ProgressLayout;

/**
 * Base binding of the toolbar list screen (activity_list): a swipe-refresh list with a progress
 * layout around a footer-capable recycler.
 */
public abstract class FragmentListBinding extends ViewDataBinding {
    @NonNull
    public final ProgressLayout progressLayout;
    @NonNull
    public final RecyclerViewWithFooter recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The subclass passes the views in the order progress, recycler, refresh, which differs from
     * their slot order.
     */
    protected FragmentListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ProgressLayout progressLayout, RecyclerViewWithFooter recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
