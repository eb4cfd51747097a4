/*
 * Abstract base that holds the @Bindable StudyViewModel webItem, which WebViewBinding sets,
 * observes and reads. The constructor passes its arguments to ViewDataBinding unchanged.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.model.StudyViewModel;

public abstract class WebBindingBase extends ViewDataBinding {
    @Bindable
    protected StudyViewModel webItem;

    protected WebBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
