package com.solbevia.sdk.adapter;

import android.support.annotation.LayoutRes;

/**
 * Provides view type for single recycler view adapter item.
 */
public interface ItemTypeProvider {
    /**
     * SuperAdapter uses this value as the view type and also inflates it as the row layout.
     */
    @LayoutRes int getLayoutRes();
}
