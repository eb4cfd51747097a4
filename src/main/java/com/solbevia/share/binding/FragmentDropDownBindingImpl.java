/*
 * Wires the views of activity_monthperformance into the base binding and turns the two int totals
 * into text. Each setter records a dirty bit under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits in one step, writes only the texts whose bits
 * are set, and then lets the included toolbar binding run its own pass. invalidateAll and
 * hasPendingBindings also reach into that toolbar, so a full refresh covers both layouts.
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

import com.solbevia.sdk.dropdownmenu.MrDropDownMenu;
import com.solbevia.share.R;

/**
 * Binding of activity_monthperformance: root slot 0, the included toolbar slot 1, the two total
 * texts tagged binding_2 and binding_3, the drop-down menu by id in slot 4. Dirty bits: 0x1 year,
 * 0x2 month, 0x4 full rebind.
 */
public class FragmentDropDownBindingImpl extends FragmentDropDownBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 is the root layout; its one include, include_toolbar, becomes the nested binding
        // in slot 1.
        sIncludes.setIncludes(0,
                new String[] {"include_toolbar"},
                new int[] {1},
                new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drop_down_menu, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final ToolbarBinding mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentDropDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentDropDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: the totals are plain ints, so nothing is observed and
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (MrDropDownMenu) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child of this binding, so it takes part in this binding's
        // passes.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so both texts and the toolbar are filled even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x4 alone already selects both texts in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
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
        // Pending work in the toolbar also counts as pending for this binding.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is totalContributionCount, 20 totalInGroupCount.
        if (6 == variableId) {
            // The cast unboxes an Integer, so variable must not be null here.
            setYear((int) variable);
        } else if (20 == variableId) {
            setMonth((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setYear(int year) {
        this.year = year;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 6, that setVariable maps to this setter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setMonth(int month) {
        this.month = month;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets a
            // fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int year = this.year;
        int month = this.month;
        // Example: setYear(12) alone leaves 0x1; 0x1 & 0x5 is non-zero and 0x1 & 0x6 is zero, so
        // only mboundView2 is rewritten, as "12".
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, String.valueOf(year));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, String.valueOf(month));
        }
        // Always runs, so toolbar changes are applied even when neither total is dirty.
        executeBindingsOn(mboundView1);
    }
}
