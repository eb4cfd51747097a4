/*
 * Abstract data-binding base holding a bindable String text and its TextActionListener
 * textCallback. ItemHistoryBinding sets both, shows the text, and passes it to the callback on
 * click.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.listener.TextActionListener;

public abstract class TextBaseBinding extends ViewDataBinding {
    @Bindable
    protected String text;
    @Bindable
    protected TextActionListener textCallback;

    protected TextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
