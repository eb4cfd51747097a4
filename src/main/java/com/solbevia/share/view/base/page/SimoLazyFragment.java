/*
 * Holds loadData back until onActivityCreated has run and the fragment is marked visible to the
 * user, then runs it once. The two callbacks can come in either order, so each sets its flag and
 * calls tryLoad.
 */
package com.solbevia.share.view.base.page;

import android.os.Bundle;

import com.solbevia.share.view.base.SimoFragment;

public abstract class SimoLazyFragment extends SimoFragment {

    protected boolean loaded;
    protected boolean created;
    protected boolean visible;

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
        // loaded is set whatever loadData does, so later calls return false; only force=true loads
        // again, and still only while both visible and created hold.
        if (visible && created && (!loaded || force)) {
            loadData();
            loaded = true;
            return true;
        } else {
            return false;
        }
    }

    protected abstract void loadData();

}
