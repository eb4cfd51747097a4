/*
 * Load-more callback that SimoPageFragment builds in its constructor and attaches in setupViews;
 * it raises pageIndex by one, for example from 2 to 3.
 */
package com.solbevia.share.view.base.page;

import com.solbevia.sdk.loadmore.OnLoadMoreListener;

final class FragmentLoadMoreListener implements OnLoadMoreListener {

    private final SimoPageFragment fragment;

    private FragmentLoadMoreListener(SimoPageFragment fragment) {
        this.fragment = fragment;
    }

    public static OnLoadMoreListener create(SimoPageFragment fragment) {
        return new FragmentLoadMoreListener(fragment);
    }

    @Override
    public void onLoadMore() {
        // The increment must precede loadData, which reads pageIndex to pick the page.
        fragment.pageIndex++;
        fragment.loadData();
    }
}
