/*
 * Click handler that SimoPageFragment.onLoadFailure sets as the list footer's failure action for
 * pages past the first; a click calls loadData for that same pageIndex.
 */
package com.solbevia.share.view.base.page;

import android.view.View;

final class FragmentFailureViewListener implements View.OnClickListener {

    private final SimoPageFragment fragment;

    private FragmentFailureViewListener(SimoPageFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SimoPageFragment fragment) {
        return new FragmentFailureViewListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.loadData();
    }
}
