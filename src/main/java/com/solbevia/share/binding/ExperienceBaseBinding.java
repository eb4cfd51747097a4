/*
 * Abstract data-binding base that declares only a bindable NoticeViewModel item for subclasses;
 * its constructor forwards the component, root view and observed-field count to ViewDataBinding.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.model.NoticeViewModel;

public abstract class ExperienceBaseBinding extends ViewDataBinding {
    @Bindable
    protected NoticeViewModel item;
    protected ExperienceBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
