/*
 * Binds an observable attachment model to a RelativeLayout holding an image view and a badge
 * image, and sends taps on each to a handler. Setting the model also registers it as observed
 * field 0, so its property change events arrive through onFieldChange and onDetailChanged and set
 * dirty bits just as the setters do. executeBindings then updates only what the bits require: the
 * image URL, the badge visibility from the owner flag, and, on a full refresh, the two click
 * listeners. Bits are 0x1 for the model, 0x2 the handler, 0x4 model property 4 and 0x8 a full
 * refresh.
 */
package com.solbevia.share.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solbevia.share.model.AttachmentViewModel;
import com.solbevia.share.view.business.user.BitSweetDetailActivity;

public class BitSweetDetailBindingImpl extends BitSweetDetailBinding implements com.solbevia.share.listener.click.PositionClickListener.ItemClickCallback {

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
    private final android.widget.RelativeLayout container;
    @NonNull
    private final com.solbevia.share.view.widget.SimoDraweeView avatar;
    @NonNull
    private final android.widget.ImageView badge;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public BitSweetDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private BitSweetDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; updateRegistration in setDetail uses it for the model.
        super(bindingComponent, root, 1
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.avatar = (com.solbevia.share.view.widget.SimoDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.badge = (android.widget.ImageView) bindings[2];
        this.badge.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new com.solbevia.share.listener.click.PositionClickListener(this, 1);
        // Positions 1 and 2 are the values onItemClick switches on to tell an avatar tap from a
        // badge tap.
        secondClickListener = new com.solbevia.share.listener.click.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x8 is left set, so the first pass attaches the
                // listeners, loads the image and sets the badge.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setDetail((AttachmentViewModel) variable);
        }
        else if (3 == variableId) {
            setHandler((BitSweetDetailActivity.DetailHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(@Nullable AttachmentViewModel detail) {
        // Moves observation from the old model to the new one before storing it, so events from a
        // replaced model no longer set bits here. A null model just drops the observation.
        updateRegistration(0, detail);
        this.detail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setHandler(@Nullable BitSweetDetailActivity.DetailHandler handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the model registered in setDetail. Returning true tells the base class to
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onDetailChanged((AttachmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onDetailChanged(AttachmentViewModel Detail, int fieldId) {
        // Property id 0 means every property changed and is treated like a new model, while id 4
        // sets only bit 0x4. Any other id returns false and causes no rebind.
        switch (fieldId) {
            // 0: every property of the observed object changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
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
        java.lang.String detailUrl = null;
        com.solbevia.share.model.AttachmentViewModel detail = this.detail;
        boolean detailOwner = false;
        int badgeVISIBLEBadgeGONE = 0;
        com.solbevia.share.view.business.user.BitSweetDetailActivity.DetailHandler handler = this.handler;

        // Mask 0xd covers a new model, a property 4 event and a full refresh, the cases that can
        // change the owner flag. A null model leaves the flag false, so the badge is hidden with
        // GONE.
        if ((dirtyFlags & 0xdL) != 0) {


                if (detail != null) {
                    detailOwner = detail.isOwner();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(detailOwner) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                badgeVISIBLEBadgeGONE = ((detailOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The URL is read only under mask 0x9, a new model or a full refresh. For example, a
            // property 4 event alone leaves 0x4: 0x4 & 0xd updates the badge, while 0x4 & 0x9 is
            // 0, so the image is not reloaded.
            if ((dirtyFlags & 0x9L) != 0 && detail != null) {
                detailUrl = detail.getUrl();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Both listener objects are fixed, so they are attached only on the full refresh.
            com.solbevia.share.adapter.ViewBindingAdapters.bindOnClick(this.avatar, this.firstClickListener);
            com.solbevia.share.adapter.ViewBindingAdapters.bindOnClick(this.badge, this.secondClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Loads the URL sized to 100 by 100. When the model is null the URL passed is null.
            com.solbevia.share.adapter.ImageBindingAdapters.setImageUrlResize(this.avatar, detailUrl, 100f, 100f);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.badge.setVisibility(badgeVISIBLEBadgeGONE);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        com.solbevia.share.view.business.user.BitSweetDetailActivity.DetailHandler handler = null;
        boolean handlerJavaLangObjectNull = false;
        com.solbevia.share.model.AttachmentViewModel detail = null;

        // Each branch reads the current handler and model at tap time and skips the call when no
        // handler is set. The model passed may be null, and any other position does nothing.
        switch(position) {
            case 1:
                handler = this.handler;
                detail = this.detail;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onAvatarClick(detail);
                }
                break;
            case 2:
                handler = this.handler;
                detail = this.detail;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onBadgeClick(detail);
                }
                break;
        }
    }
}
