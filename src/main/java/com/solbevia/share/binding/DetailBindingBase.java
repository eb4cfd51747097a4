/*
 * Abstract data-binding base that holds one bindable StudyViewModel in detail; subclasses such as
 * ItemStudyDetailBinding write it through their own setDetail and read it when binding.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.model.StudyViewModel;

public abstract class DetailBindingBase extends ViewDataBinding {
    @Bindable
    protected StudyViewModel detail;

    protected DetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
