/*
 * Binds two variables, expanded and offset, to views in a toolbar list layout. Expanded shows or
 * hides the text view in mboundView1, and offset sets the divider's height through
 * ViewBindingAdapters.setLayoutHeight. Each setter stores its value, sets its own dirty bit under
 * the object lock and requests a rebind. executeBindings then copies and clears those bits and
 * updates only the views whose bits are set.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solbevia.share.R;

public class ToolbarListBinding extends ActivityHomeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.toolbar_back, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.progress_layout, 7);
        sViewsWithIds.put(R.id.rv_with_footer, 8);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ToolbarListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots because the highest slot used is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the order of the superclass constructor's parameters, each taken
        // from the slot that sViewsWithIds or the tag mapping assigned.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (com.solbevia.sdk.widget.ProgressLayout) bindings[7]
            , (com.solbevia.sdk.loadmore.RecyclerViewWithFooter) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Sets the rebind-all bit, so the first executeBindings applies both expanded and offset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks that executeBindings tests (0x5 and 0x6), so every
                // view gets updated.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variable id 27: expanded, 12: offset
        boolean variableSet = true;
        // The unboxing casts throw NullPointerException on null and ClassCastException on a wrong
        // type.
        if (27 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (12 == variableId) {
            setOffset((float) variable);
        }
        else {
            // An unknown id returns false, so the caller knows this binding did not take the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            // Bits are ORed together, so several setter calls made before the rebind are merged
            // into a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setOffset(float Offset) {
        this.mOffset = Offset;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
            // Copying and clearing under the lock means a setter called during this pass sets new
            // bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = mExpanded;
        float offset = mOffset;
        int expandedViewVISIBLEViewGONE = 0;

        // 0x5 is the expanded bit or the rebind-all bit. For example, setOffset alone leaves 0x2:
        // 0x2 & 0x5 is 0, so visibility is left alone, while 0x2 & 0x6 is 2, so the divider is
        // resized.
        if ((dirtyFlags & 0x5L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                    if (expanded) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read expanded ? View.VISIBLE : View.GONE
                expandedViewVISIBLEViewGONE = (expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(expandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The float offset goes straight to the adapter as the divider's layout height.
            com.solbevia.share.adapter.ViewBindingAdapters.setLayoutHeight(this.divider, offset);
        }
    }
    // dirty flag: 0x1L expanded, 0x2L offset, 0x4L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
