/*
 * Binds an album model to a row made of a LinearLayout, an image view and a text view, and routes
 * taps on the row to a click listener. Setters store a variable, set a dirty bit and request a
 * rebind. executeBindings later copies the bits, clears them and updates only the views whose bits
 * are set. Bit 0x1 means the model changed, 0x2 the listener and 0x4 a full refresh. Taps reach
 * onItemClick through one PositionClickListener, which reads the current listener and model at tap
 * time.
 */
package com.solbevia.share.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solbevia.share.model.AlbumViewModel;
import com.solbevia.share.view.business.user.BitSweetActivity;

public class BitSweetBindingImpl extends BitSweetBinding implements com.solbevia.share.listener.click.PositionClickListener.ItemClickCallback {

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
    private final com.solbevia.share.view.widget.SimoDraweeView avatar;
    @NonNull
    private final android.widget.TextView titleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public BitSweetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views of the layout into an array indexed 0 to 2,
        // with no includes and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private BitSweetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots are passed because nothing inside the model is observed. The
        // single row listener created below uses position 1, which onItemClick does not read.
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to find the view.
        this.container.setTag(null);
        this.avatar = (com.solbevia.share.view.widget.SimoDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.solbevia.share.listener.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The -1 start value of the bit field is replaced here, during the constructor, by
                // the full-refresh bit alone. Since 0x4 is inside every mask executeBindings
                // tests, replacing instead of OR-ing loses nothing: the next pass rebinds
                // everything once.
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
        // Id 1 stores the model and id 3 the listener. Any other id returns false so the caller
        // knows it was not taken, and a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setSummary((AlbumViewModel) variable);
        }
        else if (3 == variableId) {
            setListener((BitSweetActivity.BitSweetItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSummary(@Nullable AlbumViewModel summary) {
        this.summary = summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setListener(@Nullable BitSweetActivity.BitSweetItemClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 0x2 touches no view in executeBindings. A new listener takes effect at the next
            // tap because onItemClick reads the field then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes inside the model show only after setSummary
     * is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter that runs while views update
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String summaryUrl = null;
        com.solbevia.share.model.AlbumViewModel summary = this.summary;
        com.solbevia.share.view.business.user.BitSweetActivity.BitSweetItemClickListener listener = this.listener;
        java.lang.String summaryTitle = null;

        // Mask 0x5 covers a new model or a full refresh. For example, setSummary right after
        // construction leaves 0x4 | 0x1 = 0x5, so the click binding and both view updates run.
        // With a null model the cover URL and title stay null and are still pushed to the views.
        if ((dirtyFlags & 0x5L) != 0) {


                if (summary != null) {
                    summaryUrl = summary.getAlbumCover();
                    summaryTitle = summary.getAlbumTitle();
                }
        }
        // The click listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            com.solbevia.share.adapter.ViewBindingAdapters.bindOnClick(this.container, this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.avatar.setUrl(summaryUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, summaryTitle);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        com.solbevia.share.view.business.user.BitSweetActivity.BitSweetItemClickListener listener = this.listener;
        boolean listenerJavaLangObjectNull = false;
        com.solbevia.share.model.AlbumViewModel summary = this.summary;


        // With no listener the tap is dropped; the model handed on may be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClick(summary);
        }
    }
}
