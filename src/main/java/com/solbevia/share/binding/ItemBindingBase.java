/*
 * Abstract data-binding base for one study item that holds a bindable StudyViewModel and a click
 * presenter. Parents such as ItemStudyHistoryBinding hold the included row by this type and push
 * both values into it through the two abstract setters.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.solbevia.share.model.StudyViewModel;
import com.solbevia.share.view.business.study.ItemFragment;

public abstract class ItemBindingBase extends ViewDataBinding {
    @Bindable
    protected StudyViewModel detail;
    @Bindable
    protected ItemFragment.StudyItemClickListener presenter;

    protected ItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDetail(@Nullable StudyViewModel detail);
    public abstract void setPresenter(@Nullable ItemFragment.StudyItemClickListener presenter);

}
