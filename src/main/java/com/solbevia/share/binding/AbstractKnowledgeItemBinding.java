/*
 * Abstract binding base that only stores two bindable values, a question view model and its action
 * listener. A subclass sets and binds them, and the constructor passes its arguments straight to
 * ViewDataBinding.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.listener.QuestionActionListener;
import com.solbevia.share.model.QaViewModel;

/**
 * Holds the question and its listener for the QA history row, which forwards both to its
 * included item_qa binding.
 */
public abstract class AbstractKnowledgeItemBinding extends ViewDataBinding {
    @Bindable
    protected QaViewModel item;
    @Bindable
    protected QuestionActionListener presenter;

    protected AbstractKnowledgeItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
