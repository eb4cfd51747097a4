/*
 * Abstract base that holds the bindable TextActionListener presenter for a header binding such as
 * HeaderBinding; the root view and local field count pass unchanged to ViewDataBinding.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.view.View;

public abstract class HeaderBindingBase extends android.databinding.ViewDataBinding {

    @Bindable
    protected com.solbevia.share.listener.TextActionListener presenter;

    protected HeaderBindingBase(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
