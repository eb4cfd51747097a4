/*
 * Adds the create-and-visible gate to SimoPageFragment: loadData first runs when onActivityCreated
 * has happened and the fragment is visible, in either order.
 */
package com.solbevia.share.view.base.page;

import android.os.Bundle;

public abstract class SimoPageLazyFragment extends SimoPageFragment {

    protected boolean loaded;
    protected boolean created;
    protected boolean visible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        created = true;
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        tryLoad();
    }

    public boolean tryLoad() {
        return loadIfNeeded(false);
    }

    public boolean loadIfNeeded(boolean force) {
        // loaded never goes back to false, so hiding and showing the fragment again does nothing.
        // Only loadIfNeeded(true) reloads, and still only while both visible and created hold.
        if (visible && created && (!loaded || force)) {
            loadData();
            loaded = true;
            return true;
        } else {
            return false;
        }
    }
}
