/*
 * Callback with a single method that asks for the next page.
 */
package com.solbevia.sdk.loadmore;

/**
 * Called by RecyclerViewWithFooter when the list is scrolled to its footer while more can be
 * loaded.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
