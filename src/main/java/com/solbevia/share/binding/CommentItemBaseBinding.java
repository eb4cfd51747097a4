/*
 * Abstract data-binding base that declares two bindable fields for subclasses to fill: a
 * CommentViewModel item and an ExperienceActionListener presenter. Its constructor passes the
 * component, root view and observed-field count straight to ViewDataBinding.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.listener.ExperienceActionListener;
import com.solbevia.share.model.CommentViewModel;

abstract public class CommentItemBaseBinding extends ViewDataBinding {
    @Bindable
    protected CommentViewModel item;
    @Bindable
    protected ExperienceActionListener presenter;

    protected CommentItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
