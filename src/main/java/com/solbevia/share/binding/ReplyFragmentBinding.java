/*
 * Abstract binding base for a reply screen. It only stores a bindable answer-item callback from
 * MyReplyFragment and an AnswerViewModel for a subclass to set and bind, and its constructor just
 * forwards to ViewDataBinding.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.model.AnswerViewModel;
import com.solbevia.share.view.business.user.MyReplyFragment;

public abstract class ReplyFragmentBinding extends ViewDataBinding {

    @Bindable
    protected MyReplyFragment.AnswerItemListener replyCallback;
    @Bindable
    protected AnswerViewModel replyInfo;

    protected ReplyFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
