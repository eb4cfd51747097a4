/*
 * Binds a String to a single clickable history row and reports clicks through a
 * TextActionListener. setText and setTextCallback store their values in the base fields and set
 * dirty bits. executeBindings writes the text and, on a full refresh only, attaches a click
 * listener to the root layout. onItemClick reads the current text and callback when it fires and
 * passes the text to the callback.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevia.share.adapter.ViewBindingAdapters;
import com.solbevia.share.listener.click.PositionClickListener;
import com.solbevia.share.listener.TextActionListener;

public class ItemHistoryBinding extends TextBaseBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView textView;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Dirty bits: 1 is text, 2 is textCallback, and 4 is a full refresh from invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ItemHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: the text is a plain String and nothing is observed, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.setRootTag(root);
        // The listener is created with this binding as its callback and tag 1.
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the single full-refresh bit, which both masks in
            // executeBindings include.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 sets the text and id 3 the callback; other ids return false.
        if (1 == variableId) {
            this.setText((String) variable);
        } else if (3 == variableId) {
            this.setTextCallback((TextActionListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setTextCallback(@Nullable TextActionListener callback) {
        this.textCallback = callback;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are taken and cleared under the lock, so a setter that runs mid-pass sets bits
            // for the next pass.
            this.dirtyFlags = 0L;
        }

        String text = this.text;
        TextActionListener textCallback = this.textCallback;
        // The click listener is bound only on a full refresh (bit 4). It needs no rebinding later
        // because onItemClick reads the fields at click time.
        if ((dirtyFlags & 4L) != 0L) {
            ViewBindingAdapters.bindOnClick(this.rootLayout, this.clickListener);
        }

        // Mask 5 is the text bit or the full-refresh bit. Example: calling setTextCallback alone
        // leaves the flags at 2, so 2 & 5 is 0 and the text view is not touched.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }

    }

    @Override
    public final void onItemClick(int position, View view) {
        // With no callback the click is ignored; otherwise the current text, which may be null, is
        // passed on.
        TextActionListener textCallback = this.textCallback;
        String text = this.text;
        boolean textCallbackNotNull = false;
        if (textCallback != null) {
            textCallbackNotNull = true;
        }

        if (textCallbackNotNull) {
            textCallback.onTextAction(text);
        }

    }
}
