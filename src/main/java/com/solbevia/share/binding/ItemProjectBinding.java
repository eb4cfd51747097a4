/*
 * Abstract binding for a project list row: it holds the row's three text views, passed in by the
 * subclass constructor, plus a bindable listener and profile view model that subclasses set
 * through the two abstract setters.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.solbevia.share.model.ProfileViewModel;
import com.solbevia.share.view.business.project.ProjectFragment;

public abstract class ItemProjectBinding extends ViewDataBinding {

    @Bindable
    protected ProjectFragment.ProjectItemListener listener;

    @Bindable
    protected ProfileViewModel item;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView titleText;

    /**
     * localFieldCount sizes the base class's table of observable registrations; the views are
     * stored exactly as passed, in codeText, statusView, titleText order.
     */
    protected ItemProjectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView codeText, TextView statusView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.codeText = codeText;
        this.statusView = statusView;
        this.titleText = titleText;
    }

    public abstract void setListener(@Nullable ProjectFragment.ProjectItemListener listener);

    public abstract void setItem(@Nullable ProfileViewModel item);

}
