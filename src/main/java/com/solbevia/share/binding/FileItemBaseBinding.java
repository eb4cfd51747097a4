/*
 * Abstract data-binding base for a file attachment row. It exposes the row's ProgressBar and
 * declares the bindable AttachmentViewModel fileItem and FileLayout.FileItemCallback fileCallback.
 * ItemFileBinding sets these fields and reads them when it binds views and handles clicks.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;

import com.solbevia.share.model.AttachmentViewModel;
import com.solbevia.share.view.widget.FileLayout;

public abstract class FileItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    protected AttachmentViewModel fileItem;
    @Bindable
    protected FileLayout.FileItemCallback fileCallback;

    /**
     * The subclass finds the ProgressBar among its mapped views and passes it here, where it is
     * kept as a final public field.
     */
    protected FileItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }
}
