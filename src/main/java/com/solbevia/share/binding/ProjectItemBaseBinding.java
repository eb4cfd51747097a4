/*
 * Abstract base for project comment bindings. It holds the status badge and date text views, which
 * the subclass has already looked up, plus the comment model and presenter that subclass setters
 * fill and its executeBindings reads. The local field count is passed straight to ViewDataBinding.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.solbevia.share.listener.ExperienceActionListener;
import com.solbevia.share.model.CommentViewModel;

public abstract class ProjectItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView statusView;
    @NonNull
    public final
    TextView dateView;
    @Bindable
    protected CommentViewModel commentModel;
    @Bindable
    protected ExperienceActionListener presenter;

    protected ProjectItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     TextView statusView,
                                     TextView dateView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.statusView = statusView;
        this.dateView = dateView;
    }
}
