/*
 * Fills a project list row from a ProfileViewModel and routes a row click to the listener. The
 * item is registered in local field slot 0, so a whole-item change notification arrives through
 * onFieldChange and sets the same dirty bit as setItem. executeBindings snapshots and clears the
 * bits under the lock, derives every text and the status background only when the item or a full
 * rebind is dirty, and attaches the click listener only on a full rebind. The listener is never
 * bound to a view; onItemClick reads both fields when the row is clicked.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevia.share.R;
import com.solbevia.share.adapter.ViewBindingAdapters;
import com.solbevia.share.listener.click.PositionClickListener;
import com.solbevia.share.model.ProfileViewModel;
import com.solbevia.share.view.business.project.ProjectFragment;

/**
 * Binds one project row from a ProfileViewModel. A click anywhere on the row calls
 * listener.openProject with the current item.
 */
public class ItemProjectBindingImpl extends ItemProjectBinding implements PositionClickListener.ItemClickCallback {

    /**
     * No includes and no id table, so all seven views are located through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView bidderText;
    @NonNull
    private final TextView drugText;
    /**
     * Created once in the constructor and never replaced, so attaching it on full rebinds is
     * enough.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Dirty bits: 0x1 is item, 0x2 listener and 0x4 a full rebind. Bits 0x8 to 0x40 are only set
     * on the local copy in executeBindings. -1 forces the first full bind.
     */
    private long mDirtyFlags = -1;

    public ItemProjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 views: 0 root, 1 code, 2 title, 3 status, 4 name, 5 bidder, 6 drug.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemProjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1, 3, 2 follow the super parameter order codeText, statusView, titleText. One
        // local field slot, slot 0, is reserved for item.
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been mapped, including the three views the
        // super call assigned.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.bidderText = (TextView) bindings[5];
        this.bidderText.setTag(null);
        this.drugText = (TextView) bindings[6];
        this.drugText.setTag(null);
        this.codeText.setTag(null);
        this.statusView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // onItemClick does not switch on this id, so any click through this listener opens the
        // project.
        this.clickListener = new PositionClickListener(this, 1);
        // Comes last, so the pending full pass finds every final field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment drops any bits set earlier; 4 alone makes executeBindings
            // recompute every text and reattach the click listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings here, so this flag alone decides.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids: 1 is item and 3 is listener. They must match the notifyPropertyChanged
        // calls.
        if (1 == variableId) {
            // The cast accepts null; an object of any other type throws ClassCastException.
            setItem((ProfileViewModel) variable);
        } else if (3 == variableId) {
            setListener((ProjectFragment.ProjectItemListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ProfileViewModel item) {
        // Registers item in slot 0 so its change notifications reach onFieldChange. This replaces
        // the registration of the previous item.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 matches the item branch of setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ProjectFragment.ProjectItemListener listener) {
        // The listener is not registered, so changes inside it are never observed; only this
        // setter replaces it.
        this.listener = listener;
        synchronized (this) {
            // Example: after setListener alone, dirtyFlags is 0x2; 0x2 & 0x5 and 0x2 & 0x4 are
            // both zero, so the pass that follows writes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other slot is ignored.
        switch (localFieldId) {
            case 0: {
                // Slot 0 is registered only by setItem, so object is the current item.
                return onItemChanged((ProfileViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onItemChanged(ProfileViewModel item, int fieldId) {
        // only a change of the whole item marks it dirty
        switch (fieldId) {
            // Returning true makes the framework request a rebind; other field ids return false
            // and leave the row unchanged.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing inside the lock lets a setter that runs during this pass
            // leave its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals, so the whole pass works with one item reference and one listener
        // reference.
        ProfileViewModel item = this.item;
        ProjectFragment.ProjectItemListener listener = this.listener;
        // Every derived value starts null and is filled only when an item bit or the full-rebind
        // bit is dirty.
        Drawable drawableStatusBgR2drawableProject_item_status_complete_bgDrawableStatusBgR2drawableProject_item_status_uncomplete_bgDrawable = null;
        String itemEmail = null;
        String bidderTextResourcesGetStringR2stringProject_bidderItemOffice = null;
        String drugTextResourcesGetStringR2stringProject_drug_NameItemWorkplace = null;
        String statusViewResourcesGetStringR2stringProject_completeStatusViewResourcesGetStringR2stringProject_uncomplete = null;
        String itemName = null;
        String itemPosition = null;
        // 0x5 means an item change or a full rebind. A listener-only change recomputes nothing,
        // because the listener is read at click time.
        if ((dirtyFlags & 0x5L) != 0) {
            String itemOffice = null;
            String itemWorkplace = null;
            boolean itemFollowed = false;
            // With a null item every string stays null and itemFollowed stays false, so the row
            // shows the uncomplete text and background.
            if (item != null) {
                itemEmail = item.getEmail();
                itemOffice = item.getOffice();
                itemName = item.getName();
                itemWorkplace = item.getWorkplace();
                itemPosition = item.getPosition();
                itemFollowed = item.isFollowed();
            }
            // These branch bits go only into the local copy and are not tested again in this
            // method.
            dirtyFlags = itemFollowed ? dirtyFlags | 0x10L | 0x40L : dirtyFlags | 0x8L | 0x20L;
            // getString formats its arguments, so a null office or workplace is rendered as the
            // text "null" inside the string.
            bidderTextResourcesGetStringR2stringProject_bidderItemOffice = bidderText.getResources().getString(R.string.project_bidder, itemOffice);
            drugTextResourcesGetStringR2stringProject_drug_NameItemWorkplace = drugText.getResources().getString(R.string.project_drug_name, itemWorkplace);
            // getDrawableFromResource resolves the drawable through statusView, so it comes from
            // that view's resources.
            drawableStatusBgR2drawableProject_item_status_complete_bgDrawableStatusBgR2drawableProject_item_status_uncomplete_bgDrawable = getDrawableFromResource(statusView,
                    itemFollowed ? R.drawable.project_item_status_complete_bg
                            : R.drawable.project_item_status_uncomplete_bg);
            statusViewResourcesGetStringR2stringProject_completeStatusViewResourcesGetStringR2stringProject_uncomplete = statusView.getResources().getString(itemFollowed
                    ? R.string.project_complete
                    : R.string.project_uncomplete);
        }
        // Only a full rebind attaches the click listener, because the same listener object serves
        // every item this row shows.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapters.bindOnClick(this.rootLayout, this.clickListener);
        }
        // Same condition as the block that computes the values, so these views are written only
        // with freshly derived values.
        if ((dirtyFlags & 0x5L) != 0) {
            // nameText shows the email, codeText the position and titleText the name.
            TextViewBindingAdapter.setText(this.nameText, itemEmail);
            TextViewBindingAdapter.setText(this.bidderText, bidderTextResourcesGetStringR2stringProject_bidderItemOffice);
            TextViewBindingAdapter.setText(this.drugText, drugTextResourcesGetStringR2stringProject_drug_NameItemWorkplace);
            TextViewBindingAdapter.setText(this.codeText, itemPosition);
            // The background and the status text come from the same itemFollowed choice, so they
            // always agree.
            ViewBindingAdapter.setBackground(this.statusView, drawableStatusBgR2drawableProject_item_status_complete_bgDrawableStatusBgR2drawableProject_item_status_uncomplete_bgDrawable);
            TextViewBindingAdapter.setText(this.statusView, statusViewResourcesGetStringR2stringProject_completeStatusViewResourcesGetStringR2stringProject_uncomplete);
            TextViewBindingAdapter.setText(this.titleText, itemName);
        }
    }

    @Override
    public final void onItemClick(int itemPosition, android.view.View callbackView) {
        // Both values are read at click time. A null item is still passed to openProject, and a
        // null listener makes the click a no-op.
        ProjectFragment.ProjectItemListener listener = this.listener;
        ProfileViewModel item = this.item;

        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // openProject receives the item as it is at click time, not as it was at the last
            // bind.
            listener.openProject(item);
        }
    }

}
