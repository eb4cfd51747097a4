/*
 * Abstract base of a data-bound layout holding two bindable variables, an album model and an item
 * click listener, which a generated subclass reads when it refreshes views or handles taps.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.model.AlbumViewModel;
import com.solbevia.share.view.business.user.BitSweetActivity;

public abstract class BitSweetBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected BitSweetActivity.BitSweetItemClickListener listener;
    @Bindable
    protected AlbumViewModel summary;

    protected BitSweetBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
