/*
 * Abstract data-binding base for an appraisal history row, declaring a bindable AppraiseViewModel
 * item and a HistoryMothAppraiseActivity.HistoryMonthItemClickListener presenter. Both are
 * protected and left for a subclass to set and bind to its views.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.model.AppraiseViewModel;
import com.solbevia.share.view.business.user.HistoryMothAppraiseActivity;

public abstract class HistoryAppraiseBaseBinding extends ViewDataBinding {
    @Bindable
    protected AppraiseViewModel item;
    @Bindable
    protected HistoryMothAppraiseActivity.HistoryMonthItemClickListener presenter;

    protected HistoryAppraiseBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
