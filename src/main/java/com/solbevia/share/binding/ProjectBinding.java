/*
 * Keeps a project history row in step with its item and listener by forwarding both into the
 * included item_project binding. Each setter stores the value, sets a dirty bit and requests a
 * rebind. executeBindings then snapshots and clears the bits under the lock, pushes only the
 * changed values into the child and runs the child's pending bindings. When the item in observer
 * slot 0 reports field 0, the item bit is set again, so the child gets the item re-set.
 */
package com.solbevia.share.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.solbevia.share.R;
import com.solbevia.share.model.ProfileViewModel;
import com.solbevia.share.view.business.project.ProjectFragment;

/**
 * Project history row (item_project_history): a LinearLayout root wrapping an included
 * item_project layout, to which the item and the listener are forwarded. Dirty bits: 0x1 item,
 * 0x2 listener, 0x4 full rebind.
 */
public class ProjectBinding extends AbstractProjectBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two slots: 0 is the root and 1 the included item_project binding inside it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[] {"item_project"},
                new int[] {1},
                new int[] {R.layout.item_project});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final ItemProjectBinding mboundView1;
    private long mDirtyFlags = -1L;

    public ProjectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a two-element array using the include
        // table; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProjectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by updateRegistration(0, ...) in setItem.
        super(bindingComponent, root, 1);
        this.mboundView1 = (ItemProjectBinding) bindings[1];
        // Registering the include as contained marks it as owned by this binding, which then
        // drives it through executeBindingsOn below.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, which leaves the tag
        // free.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings push both the item and the
        // listener, even while both are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any partial bits are replaced. 0x4 alone satisfies
            // both the 0x5 and the 0x6 masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too, since executeBindings drives it.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 3 match the ids passed to notifyPropertyChanged by the setters. Any other id
        // returns false, which tells the caller the variable does not belong to this layout.
        if (1 == variableId) {
            setItem((ProfileViewModel) variable);
        } else if (3 == variableId) {
            setListener((ProjectFragment.ProjectItemListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ProfileViewModel item) {
        // Moves the slot-0 observer from the old item to the new one before the field is replaced,
        // so changes from the old item stop marking this binding dirty.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setListener(@Nullable ProjectFragment.ProjectItemListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is given the same owner separately, because it is a binding of its own.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable, so any other slot returns false and
                // causes no rebind.
                return onItemChange((ProfileViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChange(ProfileViewModel item, int fieldId) {
        // Only field 0 (the whole item) sets the item bit. Other field ids return false and leave
        // the flags alone, because the row forwards the item as a whole.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewModel item = this.item;
        ProjectFragment.ProjectItemListener listener = this.listener;
        // 0x5 is the item bit or the full rebind. For example, after only setListener the flags
        // are 0x2, so this step is skipped and only the listener below is forwarded.
        if ((dirtyFlags & 0x5L) != 0) {
            mboundView1.setItem(item);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView1.setListener(listener);
        }
        // Runs the include's pending bindings now, right after it has received its values, instead
        // of waiting for its own scheduled pass.
        executeBindingsOn(mboundView1);
    }
}
