/*
 * Base binding for layouts that carry a project item listener and a profile view model as bindable
 * variables; subclasses supply the views and the setters that write these two protected fields.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.model.ProfileViewModel;
import com.solbevia.share.view.business.project.ProjectFragment;

public abstract class AbstractProjectBinding extends ViewDataBinding {

    @Bindable
    protected ProjectFragment.ProjectItemListener listener;

    @Bindable
    protected ProfileViewModel item;

    protected AbstractProjectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
