/*
 * Abstract base for a title binding: it exposes the titleText view as a public final field,
 * assigned once in the constructor, and holds a bindable CommentViewModel info and an
 * ExperienceActionListener presenter for subclasses to bind.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class TitleBindingBase extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView titleText;

    @Bindable
    protected com.solbevia.share.model.CommentViewModel info;
    @Bindable
    protected com.solbevia.share.listener.ExperienceActionListener presenter;

    protected TitleBindingBase(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
