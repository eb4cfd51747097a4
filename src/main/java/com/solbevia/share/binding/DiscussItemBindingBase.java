/*
 * Abstract base for the item_discuss layout binding: it holds the bindable item and presenter and
 * declares setItem and setPresenter as abstract. A parent such as DiscussItemBinding can then push
 * both values into an included layout without knowing the concrete class, which CommentItemBinding
 * is.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class DiscussItemBindingBase extends android.databinding.ViewDataBinding {

    @Bindable
    protected com.solbevia.share.model.ExperienceViewModel item;
    @Bindable
    protected com.solbevia.share.listener.DiscussActionListener presenter;

    protected DiscussItemBindingBase(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setPresenter(@Nullable com.solbevia.share.listener.DiscussActionListener presenter);
    public abstract void setItem(@Nullable com.solbevia.share.model.ExperienceViewModel Item);
}
