/*
 * Pull-to-refresh callback that SimoPageFragment attaches in setupViews; it sets pageIndex to 0
 * before loadData, so the first page is fetched and the full-screen first-page states apply.
 */
package com.solbevia.share.view.base.page;

import android.support.v4.widget.SwipeRefreshLayout;

final class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final SimoPageFragment fragment;

    private FragmentRefreshListener(SimoPageFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(SimoPageFragment fragment) {
        return new FragmentRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        fragment.pageIndex = 0;
        fragment.loadData();
    }
}
