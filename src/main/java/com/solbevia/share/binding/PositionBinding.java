/*
 * Holds a nullable Integer position for a header row whose only view is the root layout.
 * setPosition stores the value, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets
 * 0x2. executeBindings only clears the flags, so a change of position alters nothing on screen.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Header row above all questions (item_qa_all_heaer). Its item is the section's position number;
 * the row's text is fixed in the layout, so nothing is bound to a view.
 */
public class PositionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * A boxed Integer, so it may be null; setVariable passes null through unchanged.
     */
    @Bindable
    protected Integer position;
    private long mDirtyFlags = -1L;

    public PositionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only, the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PositionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since position is not observed.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and is kept separate from setPosition's 0x1.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the same id that setPosition passes to notifyPropertyChanged.
        if (1 == variableId) {
            // A non-Integer object throws ClassCastException here; null is accepted.
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags ends the pass, so hasPendingBindings stays false until the next
            // setter or invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
