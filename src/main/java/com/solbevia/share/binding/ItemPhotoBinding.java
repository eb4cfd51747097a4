/*
 * Binds a three-view photo item layout: it shows a local image URL in a drawee view and routes
 * taps on the root and on the icon to a photo picker presenter. Setters record change bits in
 * mDirtyFlags and request a rebind; executeBindings later snapshots and clears the bits and
 * applies only the affected parts. Both click listeners are created once and call back into
 * onItemClick with a fixed position, where the presenter is read at tap time.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solbevia.share.adapter.ViewBindingAdapters;
import com.solbevia.share.listener.click.PositionClickListener;
import com.solbevia.share.view.business.experience.AddExperienceActivity;
import com.solbevia.share.view.widget.SimoDraweeView;

public class ItemPhotoBinding extends ItemPhotoBindingBase implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final SimoDraweeView photoView;
    @NonNull
    private final ImageView iconView;
    @Nullable
    private final android.view.View.OnClickListener submitListener;
    @Nullable
    private final android.view.View.OnClickListener backListener;
    /**
     * Bit 0x1 marks localUrl, 0x2 marks presenter and 0x4 marks a full invalidate; the all-ones
     * start value is replaced by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemPhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 3 tagged views into the array read by the private
        // constructor: index 0 is the root, 1 the photo view, 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.photoView = (SimoDraweeView) bindings[1];
        this.photoView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.setRootTag(root);
        // Positions 2 and 1 are the keys onItemClick switches on; swapping them would swap remove
        // and add.
        this.submitListener = new PositionClickListener(this, 2);
        this.backListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 3 map to localUrl and presenter; any other id returns false so callers know
        // the variable does not belong to this layout.
        if (1 == variableId) {
            setLocalUrl((String) variable);
        } else if (3 == variableId) {
            setPresenter((AddExperienceActivity.PhotoPickerListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLocalUrl(@Nullable String localUrl) {
        this.localUrl = localUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setPresenter(@Nullable AddExperienceActivity.PhotoPickerListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String localUrl = this.localUrl;
        AddExperienceActivity.PhotoPickerListener presenter = this.presenter;
        // Click listeners are attached only on a full invalidate, since they are final and never
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapters.bindOnClick(this.layoutRoot, backListener);
            ViewBindingAdapters.bindOnClick(this.iconView, submitListener);
        }
        // Mask 0x5 covers localUrl and invalidate: setLocalUrl leaves flags 0x1, and 0x1 & 0x5 is
        // nonzero, so the photo reloads; setPresenter leaves 0x2, which matches neither check, so
        // nothing is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            photoView.setLocalUrl(localUrl);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int itemPosition, android.view.View callbackView) {
        switch (itemPosition) {
            case 1: {
                // listener presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                AddExperienceActivity.PhotoPickerListener presenter = this.presenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onAddPhoto();
                }
                break;
            }
            // Position 2 passes the current localUrl so the presenter knows which photo to remove;
            // a null presenter makes the tap do nothing.
            case 2: {
                // listener presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                AddExperienceActivity.PhotoPickerListener presenter = this.presenter;
                // presenter.removePhoto(localUrl)
                String localUrl = this.localUrl;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.removePhoto(localUrl);
                }
                break;
            }
        }
    }
}
