/*
 * Points a MyWebView at a StudyViewModel: setWebItem stores the item and observes it, and each
 * pass gives the item's getSummary value to setUrl. Bit 0 is set by setWebItem and by a whole-item
 * change notification, and bit 1 by invalidateAll. The view receives a new URL whenever either bit
 * is set.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solbevia.share.model.StudyViewModel;
import com.solbevia.share.view.widget.MyWebView;

public class WebViewBinding extends WebBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final MyWebView mboundView0;
    private long mDirtyFlags = -1L;

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout's root is the MyWebView itself, so one view is mapped at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, which setWebItem uses as slot 0 to observe the item.
        super(bindingComponent, root, 1);
        this.mboundView0 = (MyWebView) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-invalidate bit. It makes the first pass call setUrl even before
            // any item is set.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setWebItem((com.solbevia.share.model.StudyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWebItem(@Nullable com.solbevia.share.model.StudyViewModel webItem) {
        // Slot 0 moves to the new item, so that item's notifications reach onChangeWebItem.
        updateRegistration(0, webItem);
        this.webItem = webItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWebItem((com.solbevia.share.model.StudyViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWebItem(com.solbevia.share.model.StudyViewModel webItem, int fieldId) {
        // Only field id 0 dirties the binding; any other id returns false and does not reload the
        // view.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String webItemUrl = null;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change during this pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbevia.share.model.StudyViewModel webItem = this.webItem;


        if ((dirtyFlags & 0x3) != 0) {

            if (webItem != null) {
                // getSummary supplies the value that setUrl receives; a null webItem leaves it
                // null.
                webItemUrl = webItem.getSummary();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {

            // setUrl runs on every pass where bit 0 or 1 is set. It receives null when no item is
            // bound, and receives the same summary again after a change notification.
            this.mboundView0.setUrl(webItemUrl);
        }
    }
}
