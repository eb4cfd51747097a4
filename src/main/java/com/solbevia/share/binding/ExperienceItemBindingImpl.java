/*
 * Binds an int position to an image view inside a LinearLayout, and forwards taps on the layout to
 * a photo picker listener's add-photo call. Setters store the value, set a dirty bit (0x1 for
 * position, 0x2 for the listener) and request a rebind; invalidateAll sets 0x4. executeBindings
 * attaches the click listener on a full refresh, and passes the position to the image view when
 * the position or a full refresh is pending.
 */
package com.solbevia.share.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solbevia.share.view.business.experience.AddExperienceActivity;

public class ExperienceItemBindingImpl extends ExperienceItemBinding implements com.solbevia.share.listener.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    // bits of the bindings still to be executed
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final com.solbevia.share.view.widget.SimoDraweeView image;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public ExperienceItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are collected: the container at index 0 and the image at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private ExperienceItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.image = (com.solbevia.share.view.widget.SimoDraweeView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        // listeners
        callback = new com.solbevia.share.listener.click.PositionClickListener(this, 1);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 unboxes the value as the position, so a null or non-Integer value throws. Id 3
        // stores the listener, and other ids return false.
        if (1 == variableId) {
            setPosition((int) variable);
        }
        else if (3 == variableId) {
            setExperience((AddExperienceActivity.PhotoPickerListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setExperience(@Nullable AddExperienceActivity.PhotoPickerListener experience) {
        // Bit 0x2 updates no view; onItemClick reads the listener at tap time.
        this.experience = experience;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so only the setters trigger a rebind.
     */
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
        int position = this.position;
        AddExperienceActivity.PhotoPickerListener experience = this.experience;
        // For example, setPosition right after construction leaves 0x4 | 0x1 = 0x5, so the
        // listener is attached and setResource gets the position. A later setPosition alone gives
        // 0x1, which only passes the new position.
        if ((dirtyFlags & 0x4L) != 0) {
            com.solbevia.share.adapter.ViewBindingAdapters.bindOnClick(this.container, callback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.image.setResource(position);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        boolean experienceJavaLangObjectNull = false;
        AddExperienceActivity.PhotoPickerListener experience = this.experience;


        // The position argument is not used here, and with no listener set the tap is dropped.
        experienceJavaLangObjectNull = (experience) != (null);
        if (experienceJavaLangObjectNull) {



            experience.onAddPhoto();
        }
    }
}
