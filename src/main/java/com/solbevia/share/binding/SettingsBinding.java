/*
 * Abstract base of a data-bound layout with two bindable variables, an action listener and an
 * experience model, kept as protected fields for a generated subclass to read when it binds views.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.listener.DiscussActionListener;
import com.solbevia.share.model.ExperienceViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected DiscussActionListener presenter;
    @Bindable
    protected ExperienceViewModel item;

    protected SettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
