/*
 * Abstract binding base for a swipe-to-refresh list layout. It exposes the RecyclerViewWithFooter,
 * SwipeRefreshLayout and ProgressLayout as final public fields, which the subclass constructor
 * supplies in the order progress, recycler, refresh.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.widget.ProgressLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerViewWithFooter recyclerView;

	/**
	 * In RefreshListImplBinding this is the layout root itself.
	 */
	@NonNull
	public final SwipeRefreshLayout refreshLayout;

	@NonNull
	public final ProgressLayout progressLayout;

	protected RefreshListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
			ProgressLayout progressLayout, RecyclerViewWithFooter recyclerView, SwipeRefreshLayout refreshLayout) {
		super(bindingComponent, root, localFieldCount);
		this.progressLayout = progressLayout;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;

	}
}
