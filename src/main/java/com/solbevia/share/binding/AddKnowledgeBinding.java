/*
 * Maps activity_add_knowledge once and hands its two text inputs to the TwoEditTextBinding base,
 * while the root layout and the included toolbar binding stay private here. It has no variables,
 * so its own dirty flag only marks that a pass is due. Every pass, invalidate and pending check is
 * passed on to the toolbar binding.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solbevia.share.R;

/**
 * Binding of activity_add_knowledge: root slot 0, the included toolbar slot 1, the link input
 * (firstInput) slot 2 and the title input (secondInput) slot 3. No variables; the submit button
 * calls attemtKnowledgeSubmit through android:onClick.
 */
public class AddKnowledgeBinding extends TwoEditTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots, the same count given to mapBindings. Slot 0 holds the include, and
        // slots 2 and 3 are found by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"include_toolbar"},
                new int[] {1},
                new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_add_knowledge_link, 2);
        sViewsWithIds.put(R.id.et_add_knowledge_title, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final ToolbarBinding mboundView1;
    private long mDirtyFlags = -1L;

    public AddKnowledgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AddKnowledgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these two casts decides which field each EditText ends up in.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (EditText) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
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
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This always returns false: the layout declares no variables, so every id is unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared and never read, because no expression here depends on it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
}
