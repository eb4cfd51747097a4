/*
 * Maps the detail screen's view tree once, at construction, into an 8-slot array and hands the six
 * views found by id to the DiscussListBinding base. It declares no variables of its own, so its
 * dirty flag only says that a pass is due, and each pass just runs the included toolbar binding.
 * Invalidation, pending checks, the lifecycle owner and the binding pass are all mirrored onto the
 * toolbar, so callers can treat the pair as one binding.
 */
package com.solbevia.share.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solbevia.share.R;

/**
 * Binds activity_experience_detail, the detail screen with its comment list and input row, laid
 * out like activity_child_discuss; it only forwards invalidation, lifecycle and rebinds to the
 * included toolbar binding.
 */
public class ActivityDiscussBindingImpl extends DiscussListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 slots: root 0, the included toolbar binding at 1, and views 2 to 7 looked up by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // This tells mapBindings that the layout at root slot 0 contains one include_toolbar, and
        // that its binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.progress_layout, 3);
        sViewsWithIds.put(R.id.rv_with_footer, 4);
        sViewsWithIds.put(R.id.ly_discuss, 5);
        sViewsWithIds.put(R.id.et_discuss_content, 6);
        sViewsWithIds.put(R.id.img_discuss_send, 7);
    }
    /**
     * The flag starts with every bit set, so the object counts as dirty until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final ToolbarBinding toolbarBinding;

    public ActivityDiscussBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array indexed as set up in the static
        // block. The casts in the private constructor must use those same slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDiscussBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own parameter order, which is why slots 6,
        // 7, 5, 3, 4 and 2 are passed out of sequence.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.solbevia.sdk.widget.ProgressLayout) bindings[3]
            , (com.solbevia.sdk.loadmore.RecyclerViewWithFooter) bindings[4]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            );
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        // Makes the toolbar a child binding so it rebinds together with this one.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root layout's tag removes the layout's binding tag. setRootTag then tags
        // the root view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because a full invalidate replaces whatever
                // was pending.
                mDirtyFlags = 0x1L;
        }
        // Invalidating the parent alone would leave the toolbar's views stale, so the toolbar is
        // invalidated too.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same lifecycle owner to observe LiveData, so it is passed on.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag is cleared under the same lock that hasPendingBindings takes, so this
            // binding reports nothing pending once the pass has begun.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own to apply; only the child toolbar is bound.
        executeBindingsOn(toolbarBinding);
    }
}
