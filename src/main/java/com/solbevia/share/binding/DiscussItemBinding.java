/*
 * Binds a discuss list entry: a label TextView followed by an included item_discuss layout, whose
 * DiscussItemBindingBase receives the same item and presenter. setItem and setPresenter set bits
 * 0x1 and 0x2, and invalidateAll sets 0x4 and also invalidates the included binding.
 * executeBindings forwards item changes (mask 0x5) and presenter changes (mask 0x6) to the
 * included binding through its setters, then runs that binding's pending pass within the same
 * call.
 */
package com.solbevia.share.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DiscussItemBinding extends DiscussBindingBase {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root at 0, the label at 1, and the item_discuss include at 2,
        // registered under the root.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_discuss"},
            new int[] {2},
            new int[] {com.solbevia.share.R.layout.item_discuss});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final DiscussItemBindingBase mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DiscussItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DiscussItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView2 = (DiscussItemBindingBase) bindings[2];
        // Registering the nested binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full rebind of this entry also rebinds
        // every view of the nested layout.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding has dirty bits or if the nested binding still has its
        // own pending bindings.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.solbevia.share.model.ExperienceViewModel) variable);
        }
        else if (3 == variableId) {
            setPresenter((com.solbevia.share.listener.DiscussActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.solbevia.share.model.ExperienceViewModel Item) {
        // updateRegistration moves the observer in slot 0 to the new item; a null item only
        // removes the old observer.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.solbevia.share.listener.DiscussActionListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so that the nested binding uses the same owner as this
        // one.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChange((com.solbevia.share.model.ExperienceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onItemChange(com.solbevia.share.model.ExperienceViewModel Item, int fieldId) {
        // Only a whole-object change (field id 0) triggers a rebind here; other property ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbevia.share.model.ExperienceViewModel item = this.item;
        java.lang.String itemLabel = null;
        com.solbevia.share.listener.DiscussActionListener presenter = this.presenter;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the label text null.
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The nested binding receives the item through its own setter, which is abstract in
            // DiscussItemBindingBase, and updates its views in the executeBindingsOn call below.
            this.mboundView2.setItem(item);
            // The label is shown as text in mboundView1.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemLabel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setPresenter(presenter);
        }
        // This runs last, so the nested pass sees the item and presenter that were handed over
        // just above.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
