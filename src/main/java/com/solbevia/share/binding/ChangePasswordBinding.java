/*
 * Exposes the two views of a password form, a ClearEditText and a Button, as public final fields.
 * The protected constructor fills them from whatever views a subclass finds in the layout.
 */
package com.solbevia.share.binding;

import android.support.annotation.NonNull;

public abstract class ChangePasswordBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.solbevia.sdk.widget.ClearEditText passwordEdit;
    protected ChangePasswordBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , com.solbevia.sdk.widget.ClearEditText passwordEdit
        , android.widget.Button saveButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordEdit = passwordEdit;
        this.saveButton = saveButton;
    }
    @NonNull
    public final android.widget.Button saveButton;
}
