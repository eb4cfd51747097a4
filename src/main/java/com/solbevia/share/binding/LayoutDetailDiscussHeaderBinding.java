/*
 * Binding for a static layout that has only a root LinearLayout, with no variables and no observed
 * fields. It tracks a single dirty bit, 0x1, which invalidateAll sets. That bit makes
 * hasPendingBindings return true until executeBindings clears it. Clearing is all executeBindings
 * does, because no view here depends on data.
 */
package com.solbevia.share.binding;

import android.support.annotation.Nullable;
import android.view.View;

public class LayoutDetailDiscussHeaderBinding extends DiscussHeaderBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mRootView;

    public LayoutDetailDiscussHeaderBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent,
                                            @android.support.annotation.NonNull View root) {
        // One slot, the root view, with no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutDetailDiscussHeaderBinding(android.databinding.DataBindingComponent bindingComponent,
                                             View root, Object[] bindings) {
        // Zero local field slots, because nothing is observed.
        super(bindingComponent, root, 0);
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock ends the pending state; there are no views to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
