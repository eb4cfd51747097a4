/*
 * Shared base for item bindings that declares the three bindable variables item, expandPresenter
 * and presenter, which adapters set by id; the local field count passes unchanged to
 * ViewDataBinding.
 */
package com.solbevia.sdk.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.sdk.adapter.AdapterMarker;

public abstract class BaseItemBinding extends ViewDataBinding {

    @Bindable
    protected AdapterMarker item;
    @Bindable
    protected AdapterMarker expandPresenter;
    @Bindable
    protected AdapterMarker presenter;

    protected BaseItemBinding(DataBindingComponent component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }
}
