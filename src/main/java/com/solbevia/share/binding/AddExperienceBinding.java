/*
 * Binds the add-experience layout, and a toolbar layout included in it as a nested binding, to one
 * nullable Boolean named selected. setSelected stores the value, sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x2 and also invalidates the toolbar binding.
 * executeBindings shows maleRadio when selected unboxes to true and sets it to GONE otherwise,
 * then runs the toolbar binding's own pass. Dirty bits are read and cleared under the object's
 * lock, so a setter that runs during a pass leaves its bit for the next pass.
 */
package com.solbevia.share.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AddExperienceBinding extends SearchFilterBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots: slot 0 is the root, slot 2 is the included toolbar
        // registered under the root, and slots 3 to 7 are views looked up by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {com.solbevia.share.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is paired with the slot index that mapBindings fills, and the private
        // constructor reads the views back by those indices, so changing an index here means
        // changing the matching cast there.
        sViewsWithIds.put(com.solbevia.share.R.id.rg_add_experience, 3);
        sViewsWithIds.put(com.solbevia.share.R.id.rb_add_recruit, 4);
        sViewsWithIds.put(com.solbevia.share.R.id.et_add_experience_title, 5);
        sViewsWithIds.put(com.solbevia.share.R.id.et_add_experience_content, 6);
        sViewsWithIds.put(com.solbevia.share.R.id.rv_add_experience, 7);
    }
    // views
    @Nullable
    private final ToolbarBinding mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AddExperienceBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddExperienceBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no model objects, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            );
        this.mboundView2 = (ToolbarBinding) bindings[2];
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // maleRadio is given the tag string "1" after mapping, whereas the root's tag is cleared
        // to null.
        this.maleRadio.setTag("1");
        setRootTag(root);
        // Schedules the first pass with bit 0x2 set, so the visibility expression is evaluated
        // once even if setSelected is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because bit 0x2 alone already matches the 0x3
                // mask in executeBindings, so any earlier bit is covered.
                mDirtyFlags = 0x2L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has dirty bits or if the included toolbar still has
            // its own pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is handled; any other id returns false, which tells the caller that
        // the variable does not belong to this layout.
        if (21 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            // Bit 0x1 marks selected as changed and falls inside the 0x3 mask that drives the
            // maleRadio visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.Boolean selected = null;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter firing while views are
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ifSelectedMaleRadioS = false;
        int ifSelectedMaleRadioI = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            selected = this.selected;
            // safeUnbox turns a null Boolean into false, so null hides the radio just as false
            // does. Example: setSelected(true) sets bit 0x1, 0x1 & 0x3 is nonzero, and the radio
            // becomes VISIBLE; setSelected(null) leads to GONE.
            ifSelectedMaleRadioS = android.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x3L) != 0) {
                if(ifSelectedMaleRadioS) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            ifSelectedMaleRadioI = ifSelectedMaleRadioS ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.maleRadio.setVisibility(ifSelectedMaleRadioI);
        }
        // The toolbar's bindings run last in the same pass, after this binding's own view is
        // updated.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
