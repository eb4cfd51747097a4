/*
 * Click handler that SimoPageFragment.showEmptyState gives to the ProgressLayout empty view; a
 * click calls reload, which runs loadData again with pageIndex unchanged.
 */
package com.solbevia.share.view.base.page;

import android.view.View;

final class FragmentEmptyReloadListener implements View.OnClickListener {

    private final SimoPageFragment fragment;

    private FragmentEmptyReloadListener(SimoPageFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SimoPageFragment fragment) {
        return new FragmentEmptyReloadListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.reload();
    }
}
