/*
 * Abstract base that holds the two @Bindable variables, an appraisal item and a
 * MothAppraiseActivity presenter, which MothAppraiseItemBinding writes in its setters. The
 * constructor only forwards its arguments to ViewDataBinding.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.model.AppraiseViewModel;
import com.solbevia.share.view.business.user.MothAppraiseActivity;

public abstract class MothAppraiseBindingBase extends ViewDataBinding {
    @Bindable
    protected AppraiseViewModel item;
    @Bindable
    protected MothAppraiseActivity.MothAppraisePresenter presenter;

    protected MothAppraiseBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
