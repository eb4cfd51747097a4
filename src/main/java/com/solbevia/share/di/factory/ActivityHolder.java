/*
 * Holds one Activity fixed at construction, readable only from this package through getActivity.
 */
package com.solbevia.share.di.factory;

import android.app.Activity;

public class ActivityHolder {
    private final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    Activity getActivity() {
        return this.activity;
    }
}
