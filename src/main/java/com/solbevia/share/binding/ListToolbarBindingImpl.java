/*
 * Implements ListToolbarBinding by mapping ten view slots and then pushing the three properties
 * into views when they change. avatarUrl goes into a SimoDraweeView through setUrl, title into a
 * TextView, and progress into the divider through ViewBindingAdapters.setLayoutHeight. Each setter
 * ORs one bit into mDirtyFlags and requests a rebind. executeBindings takes and clears the flags
 * under the lock, then updates only the views whose bit, or the invalidate-all bit 0x8, is set.
 */
package com.solbevia.share.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solbevia.share.R;
import com.solbevia.share.adapter.ViewBindingAdapters;

public class ListToolbarBindingImpl extends ListToolbarBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 9 come from these ids. Slots 0 to 3 are tag-mapped: the root
        // CoordinatorLayout, the avatar, the title TextView and the divider.
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar_back, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.toolbar_add, 7);
        sViewsWithIds.put(R.id.progress_layout, 8);
        sViewsWithIds.put(R.id.rv_with_footer, 9);
    }
    /**
     * The bits are 0x1 for avatarUrl, 0x2 for title, 0x4 for progress and 0x8 for everything. The
     * constructor's invalidateAll replaces the starting -1 with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final com.solbevia.share.view.widget.SimoDraweeView avatar;
    @NonNull
    private final android.widget.TextView titleText;

    public ListToolbarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the divider. It goes to the superclass, which stores it, so its tag is cleared
        // below through the inherited field.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[4]
            , (com.solbevia.sdk.widget.ProgressLayout) bindings[8]
            , (com.solbevia.sdk.loadmore.RecyclerViewWithFooter) bindings[9]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.solbevia.share.view.widget.AlwaysMarqueeTextView) bindings[6]
            );
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.avatar = (com.solbevia.share.view.widget.SimoDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask executeBindings tests, so all three views refresh on
                // the next pass.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setProgress((float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to snapshot and clear.
            // A set that arrives during a bind is therefore either in this snapshot or kept for
            // the next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding and then schedules the view update, so observers hear
        // of the change before the views are redrawn.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setProgress(float progress) {
        this.progress = progress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A setter that runs after this point has
        // already marked its bit again for the next pass.
        java.lang.String avatarUrl = this.avatarUrl;
        java.lang.String title = this.title;
        float progress = this.progress;
        // For example, after only setTitle the flags are 0x2. 0x2 & 0x9 is 0, so the avatar is
        // skipped. 0x2 & 0xa is 0x2, so the title is set. 0x2 & 0xc is 0, so the divider is left
        // alone.
        if ((dirtyFlags & 0x9L) != 0) {
                this.avatar.setUrl(avatarUrl);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // The progress value is handed to ViewBindingAdapters.setLayoutHeight as the
                // divider's layout height input.
                ViewBindingAdapters.setLayoutHeight(this.divider, progress);
        }
    }
}
