/*
 * Abstract data-binding base with no bindable variables; ItemStudyDetailBinding types its included
 * header slot as this class.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class DiscussHeaderBindingBase extends ViewDataBinding {
    protected DiscussHeaderBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
