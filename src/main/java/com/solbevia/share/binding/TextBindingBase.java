/*
 * Abstract base that holds the single @Bindable String that TextBinding writes in setText and
 * reads in executeBindings. The constructor only forwards to ViewDataBinding.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class TextBindingBase extends ViewDataBinding {
    @Bindable
    protected String text;

    protected TextBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
