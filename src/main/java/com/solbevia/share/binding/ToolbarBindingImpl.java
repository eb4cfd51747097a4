/*
 * Binds the toolbar layout, which has no variables or data expressions, so its only job is to find
 * its ten views and hand them to the ToolbarBinding base. The toolbar is the root and is found at
 * index 0 by its binding tag. The other nine are found by resource id through the table built
 * below.
 */
package com.solbevia.share.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solbevia.share.R;

public class ToolbarBindingImpl extends ToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Maps each view id to its slot in the bindings array. The constructor reads slots 1 to 9
        // by these numbers, so an id and its cast have to keep the same index.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider_line, 1);
        viewsWithIds.put(R.id.toolbar_main_menu, 2);
        viewsWithIds.put(R.id.toolbar_back, 3);
        viewsWithIds.put(R.id.toolbar_et, 4);
        viewsWithIds.put(R.id.toolbar_ts_title, 5);
        viewsWithIds.put(R.id.toolbar_title, 6);
        viewsWithIds.put(R.id.toolbar_collection, 7);
        viewsWithIds.put(R.id.toolbar_search, 8);
        viewsWithIds.put(R.id.toolbar_add, 9);
    }
    // bits of the bindings still to be executed
    private long mDirtyFlags = -1L;

    public ToolbarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }
    private ToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot order. For
        // example, addButton is slot 9 and is passed third.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.solbevia.share.view.widget.TranslateToolbar) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.solbevia.share.view.widget.AlwaysMarqueeTextView) bindings[5]
            );
        // Only the root was found by tag, so only its tag is cleared.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a full refresh. executeBindings has nothing to bind, so a pass only clears
                // the bits, and hasPendingBindings is false once it has run.
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            return variableSet;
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
    }
}
