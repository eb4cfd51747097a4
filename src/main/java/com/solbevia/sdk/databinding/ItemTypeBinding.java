/*
 * Binding for the item_type layout, whose root is a LinearLayout. The public constructor maps the
 * root's bindings. The private one takes the root from that array, clears its tag, records the
 * binding on the root and schedules a first rebind. dirtyFlags tracks pending work: invalidateAll
 * sets it and calls requestRebind, and executeBindings resets it to 0. setVariable sends the
 * adapters' ids to the typed setters.
 */
package com.solbevia.sdk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.solbevia.sdk.DataBindingIds;
import com.solbevia.sdk.adapter.AdapterMarker;

public class ItemTypeBinding extends BaseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIncludes = null;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ItemTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot is requested, for the root itself, and no included layouts are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sparseIncludes));
    }

    private ItemTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that DataBinderMapperImpl checked, before setRootTag stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, so this is true from construction until
            // executeBindings first runs.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Values are cast to AdapterMarker, so a variable of another type throws
        // ClassCastException; unknown ids return false.
        if (DataBindingIds.item == variableId) {
            setItem((AdapterMarker) variable);
            return true;
        }
        if (DataBindingIds.presenter == variableId) {
            setPresenter((AdapterMarker) variable);
            return true;
        }
        if (DataBindingIds.expandPresenter == variableId) {
            setExpandPresenter((AdapterMarker) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    public void setExpandPresenter(@Nullable AdapterMarker expandPresenter) {
        this.expandPresenter = expandPresenter;
    }

    public void setItem(@Nullable AdapterMarker item) {
        this.item = item;
    }

    public void setPresenter(@Nullable AdapterMarker presenter) {
        this.presenter = presenter;
    }
}
