/*
 * Abstract binding base that holds a bindable StudyViewModel and a click presenter for layouts
 * that wrap a study item. ItemStudyHistoryBinding keeps both values here and defines its own
 * setters, since none are declared abstract.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.model.StudyViewModel;
import com.solbevia.share.view.business.study.ItemFragment;

public abstract class StudyBindingBase extends ViewDataBinding {
    @Bindable
    protected StudyViewModel detail;
    @Bindable
    protected ItemFragment.StudyItemClickListener presenter;

    protected StudyBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
