/*
 * Binds a discuss detail header to an observed ExperienceViewModel item and a
 * DiscussActionListener presenter: an avatar, a time text, a user name and a DiscussTextView. The
 * setters store their value, set a dirty bit (0x1 for item, 0x2 for presenter) and request a
 * rebind, while invalidateAll sets 0x4. executeBindings reads the item's avatar, user name and
 * creation time under mask 0x5 and hands the presenter to the DiscussTextView under mask 0x6. Only
 * a whole-object change of the item (field id 0) triggers a rebind; changes to other item
 * properties return false and are dropped.
 */
package com.solbevia.share.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DiscussDetailBindingImpl extends SettingsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.solbevia.share.view.widget.SimoDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.solbevia.share.view.widget.DiscussTextView mboundView4;

    public DiscussDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DiscussDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed item.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solbevia.share.view.widget.SimoDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.solbevia.share.view.widget.DiscussTextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // The first pass runs with bit 0x4, which falls inside both masks 0x5 and 0x6, so all four
        // views and the presenter are bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // updateRegistration moves the observer in slot 0 from the previous item to the new one; a
        // null item only removes the old observer.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChange((com.solbevia.share.model.ExperienceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onItemChange(com.solbevia.share.model.ExperienceViewModel Item, int fieldId) {
        // Only field id 0 triggers a rebind, and its bit 0x1 reloads every item-derived view at
        // once.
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
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAvatar = null;
        java.lang.String itemUserName = null;
        com.solbevia.share.model.ExperienceViewModel item = this.item;
        com.solbevia.share.listener.DiscussActionListener presenter = this.presenter;
        java.lang.String itemCreateTimeText = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, the avatar URL and both texts are set to null.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.userName
                    itemUserName = item.getUserName();
                    // read item.createTimeText
                    itemCreateTimeText = item.getCreateTimeText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setUrl(itemAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCreateTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemUserName);
            // The DiscussTextView receives the whole item, which may be null, rather than single
            // properties.
            this.mboundView4.setContent(item);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setPresenter(p) sets 0x2; 0x2 & 0x5 is zero, so the item views are left
            // alone, while 0x2 & 0x6 is nonzero, so p is pushed to mboundView4.
            this.mboundView4.setPresenter(presenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
