/*
 * Runnable that SimoPageFragment.setRefreshing(false) posts with an 800 ms delay; when it runs, it
 * turns off the spinner of the layout that getRefreshLayout returns at that moment.
 */
package com.solbevia.share.view.base.page;

final class FragmentStopRefreshTask implements Runnable {

    private final SimoPageFragment fragment;

    private FragmentStopRefreshTask(SimoPageFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(SimoPageFragment fragment) {
        return new FragmentStopRefreshTask(fragment);
    }

    @Override
    public void run() {
        fragment.getRefreshLayout().setRefreshing(false);
    }
}
