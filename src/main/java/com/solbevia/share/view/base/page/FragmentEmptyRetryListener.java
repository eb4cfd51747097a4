/*
 * Click handler that SimoPageFragment.onLoadFailure gives to the network-error view when no
 * network is available; a click calls loadData at the current pageIndex.
 */
package com.solbevia.share.view.base.page;

import android.view.View;

final class FragmentEmptyRetryListener implements View.OnClickListener {

    private final SimoPageFragment fragment;

    private FragmentEmptyRetryListener(SimoPageFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SimoPageFragment fragment) {
        return new FragmentEmptyRetryListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.loadData();
    }
}
