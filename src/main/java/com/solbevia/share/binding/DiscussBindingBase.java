/*
 * Holds the bindable item and presenter fields for a discuss binding such as DiscussItemBinding,
 * and passes the root view and local field count unchanged to ViewDataBinding; it declares no
 * setters of its own.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.view.View;

public abstract class DiscussBindingBase extends android.databinding.ViewDataBinding {

    @Bindable
    protected com.solbevia.share.model.ExperienceViewModel item;
    @Bindable
    protected com.solbevia.share.listener.DiscussActionListener presenter;

    protected DiscussBindingBase(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
