/*
 * Abstract binding base that holds a question view model and an action listener as bindable
 * fields. The two abstract setters are the only way to change them from outside, and the subclass
 * decides how each value reaches its views.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.solbevia.share.listener.QuestionActionListener;
import com.solbevia.share.model.QaViewModel;

/**
 * Base of the question row binding (item_qa); the QA history row sets its item and presenter.
 */
public abstract class AbstractQaItemBinding extends ViewDataBinding {
    @Bindable
    protected QaViewModel item;
    @Bindable
    protected QuestionActionListener presenter;

    protected AbstractQaItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable QaViewModel item);

    public abstract void setPresenter(@Nullable QuestionActionListener presenter);
}
