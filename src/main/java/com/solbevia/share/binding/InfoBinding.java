/*
 * Abstract base of a data-bound layout with one bindable user info model, which the generated
 * subclass reads to fill its text views.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.model.UserInfoViewModel;

public abstract class InfoBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected UserInfoViewModel info;

    protected InfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
