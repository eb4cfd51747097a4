/*
 * Click handler that SimoPageFragment.onLoadFailure gives to the failed view when the network is
 * available; a click calls loadData again at the current pageIndex.
 */
package com.solbevia.share.view.base.page;

import android.view.View;

final class FragmentErrorRetryListener implements View.OnClickListener {

    private final SimoPageFragment fragment;

    private FragmentErrorRetryListener(SimoPageFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SimoPageFragment fragment) {
        return new FragmentErrorRetryListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.loadData();
    }
}
