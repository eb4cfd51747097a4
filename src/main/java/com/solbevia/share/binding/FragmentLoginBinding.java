/*
 * Abstract base that hands the two inputs and the agreement text to screen code as final fields
 * fixed at construction. It holds no bindable values, so callers read and write these views
 * directly.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Base binding of the login screen: account and password inputs and the agreement text.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText email;
    @NonNull
    public final EditText password;
    @NonNull
    public final TextView agreeText;

    /**
     * The views arrive in the order account, password, agreement, which matches their slots 1 to
     * 3.
     */
    protected FragmentLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText email, EditText password, TextView agreeText) {
        super(bindingComponent, root, localFieldCount);
        this.email = email;
        this.password = password;
        this.agreeText = agreeText;
    }
}
