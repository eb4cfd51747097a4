/*
 * Abstract base that holds the @Bindable PerformanceViewModel item, which PerformanceItemBinding
 * writes and reads. The constructor forwards its arguments to ViewDataBinding unchanged.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.model.PerformanceViewModel;

public abstract class PerformanceBindingBase extends ViewDataBinding {
    @Bindable
    protected PerformanceViewModel item;

    protected PerformanceBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
