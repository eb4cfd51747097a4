/*
 * Abstract binding that exposes two EditText views as public final fields so callers can reach
 * both inputs directly. A subclass must find the two views and pass them to the constructor, which
 * stores them after the ViewDataBinding setup.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

public abstract class TwoEditTextBinding extends ViewDataBinding {
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;

    protected TwoEditTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText firstInput, EditText secondInput) {
        super(bindingComponent, root, localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }
}
