/*
 * Shows a user info model as five text strings in a LinearLayout. setInfo stores the model, sets
 * bit 0x1 and requests a rebind, and invalidateAll sets 0x2. Either bit makes executeBindings read
 * all five getters and set all five text views together, so there is no per-field update: a
 * replaced model rewrites every view.
 */
package com.solbevia.share.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solbevia.share.model.UserInfoViewModel;

public class InfoBindingImpl extends InfoBinding {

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
    private final android.widget.TextView countView;
    @NonNull
    private final android.widget.TextView dateView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.TextView tagView;

    public InfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views are collected, with the container at index 0 and the text views at
        // indices 1 to 5. The assignments below follow the view names, not the indices, so each
        // cast has to keep its own index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private InfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.countView = (android.widget.TextView) bindings[4];
        this.countView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[3];
        this.dateView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.tagView = (android.widget.TextView) bindings[5];
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the bits to the full-refresh bit alone. Every view is updated on either
                // bit, so this rebinds everything.
                mDirtyFlags = 0x2L;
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
        // Only id 1 is accepted, as the model; any other id returns false. A value of another type
        // throws ClassCastException.
        if (1 == variableId) {
            setInfo((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable UserInfoViewModel info) {
        this.info = info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes inside the model show only after setInfo is
     * called again.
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
        java.lang.String infoTag = null;
        java.lang.String infoDate = null;
        java.lang.String infoSubtitle = null;
        java.lang.String infoName = null;
        com.solbevia.share.model.UserInfoViewModel info = this.info;
        java.lang.String infoCount = null;

        // Mask 0x3 matches both bits. With a null model every string stays null, and each text
        // view is still set with null.
        if ((dirtyFlags & 0x3L) != 0) {


                // All five getters are read from the same model in one pass, so the views always
                // show one consistent snapshot.
                if (info != null) {
                    infoTag = info.getPhone();
                    infoDate = info.getTitle();
                    infoSubtitle = info.getDepartment();
                    infoName = info.getName();
                    infoCount = info.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, infoCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, infoDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, infoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, infoSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, infoTag);
        }
    }
}
