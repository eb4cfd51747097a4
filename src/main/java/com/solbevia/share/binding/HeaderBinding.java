/*
 * Makes the whole header root clickable and forwards each click to the onAction method of a
 * TextActionListener presenter. The presenter is a plain bindable field that is not observed:
 * setPresenter stores it and sets bit 0x1, but executeBindings attaches the single listener only
 * when bit 0x2, set by invalidateAll, is present. The listener, created once with source id 1,
 * calls onItemClick, which reads the current presenter when the click happens, so a new presenter
 * takes effect without any view update.
 */
package com.solbevia.share.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class HeaderBinding extends HeaderBindingBase implements com.solbevia.share.listener.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public HeaderBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.solbevia.share.listener.click.PositionClickListener(this, 1);
        // This is called after the listener is created because the first pass attaches it to the
        // root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setPresenter((com.solbevia.share.listener.TextActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.solbevia.share.listener.TextActionListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x1 lies outside the 0x2 mask, so the rebind it requests changes no view; the
            // next click picks up the new presenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbevia.share.listener.TextActionListener presenter = this.presenter;
        // The listener is attached only on a full invalidation, because the listener object never
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {

            com.solbevia.share.adapter.ViewBindingAdapters.bindOnClick(this.mboundView0, mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.solbevia.share.listener.TextActionListener presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // With no presenter the click is dropped; sourceId is not checked because this binding
        // creates only one listener.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onAction();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
