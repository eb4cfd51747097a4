/*
 * Abstract base of a data-bound layout with two bindable variables, an attachment model and a
 * handler for avatar and badge taps, which the generated subclass reads when binding and on
 * clicks.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.model.AttachmentViewModel;
import com.solbevia.share.view.business.user.BitSweetDetailActivity;

public abstract class BitSweetDetailBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected AttachmentViewModel detail;
    @Bindable
    protected BitSweetDetailActivity.DetailHandler handler;

    protected BitSweetDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
