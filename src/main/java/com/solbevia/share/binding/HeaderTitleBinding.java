/*
 * Abstract base that only stores the title. It declares no setter and no views, leaving both to a
 * subclass.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base holding the bindable title string that the header binding shows.
 */
public abstract class HeaderTitleBinding extends ViewDataBinding {

    /**
     * Null until a subclass assigns it.
     */
    @Bindable
    protected String title;

    protected HeaderTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
