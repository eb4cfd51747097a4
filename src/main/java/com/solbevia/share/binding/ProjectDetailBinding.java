/*
 * Base binding holding one bindable profile view model; ItemProjectDetailBinding extends it,
 * registers that item as observable and fills its views from it.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.model.ProfileViewModel;

public abstract class ProjectDetailBinding extends ViewDataBinding {

    @Bindable
    protected ProfileViewModel item;

    protected ProjectDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
