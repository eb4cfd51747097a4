/*
 * Keeps a study row's views in sync with its detail and presenter variables, using dirty bits that
 * the setters set and executeBindings consumes. The detail is observed, so its own property
 * changes also mark the row dirty; the presenter is only stored. A click listener is built once in
 * the constructor and attached on full invalidation. When clicked, it reads the current detail and
 * presenter at that moment rather than the values from the last binding pass.
 */
package com.solbevia.share.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.solbevia.share.adapter.ViewBindingAdapters;
import com.solbevia.share.listener.click.PositionClickListener;
import com.solbevia.share.model.StudyViewModel;
import com.solbevia.share.view.business.study.ItemFragment.StudyItemClickListener;

/**
 * Binds one study row: the title text comes from the detail's title, and root clicks go through
 * onItemClick.
 */
public class ItemStudyBinding extends ItemBindingBase implements PositionClickListener.ItemClickCallback {


    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 detail, 0x2 presenter, 0x4 full invalidation; the constructor overwrites the
     * initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mRootView;
    @android.support.annotation.NonNull
    private final TextView titleText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemStudyBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent,
                            @android.support.annotation.NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the title TextView; there are no includes
        // or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemStudyBinding(android.databinding.DataBindingComponent bindingComponent,
                             View root, Object[] bindings) {
        // One observed local field, slot 0, for the detail.
        super(bindingComponent, root, 1);
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the detail and id 3 the presenter, the same ids the setters pass to
        // notifyPropertyChanged; other ids return false.
        if (1 == variableId) {
            setDetail((StudyViewModel) variable);
        } else if (3 == variableId) {
            setPresenter((StudyItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(@android.support.annotation.Nullable StudyViewModel Detail) {
        // Moves the slot-0 observation to the new detail, so the old detail no longer triggers
        // rebinds of this row.
        updateRegistration(0, Detail);
        this.detail = Detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@android.support.annotation.Nullable StudyItemClickListener Presenter) {
        // A new presenter needs no view update, because onItemClick reads the field at click time;
        // the 0x2 bit only causes an executeBindings pass that writes nothing.
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDetailChange((StudyViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onDetailChange(StudyViewModel item, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the title stale; other field ids return false and do not
            // rebind.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when detail is null, so the title is cleared instead of keeping an old value.
        java.lang.String itemTitle = null;
        StudyViewModel Detail = this.detail;
        StudyItemClickListener Presenter = this.presenter;
        if ((dirtyFlags & 0x5L) != 0) {

            if (Detail != null) {
                itemTitle = Detail.getTitle();
            }
        }
        // Runs only on full invalidation (0x4), because the listener never changes and attaching
        // it once per invalidation is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapters.bindOnClick(this.mRootView, mCallback1);
        }
        // 0x5 covers a detail change or an invalidation; for example, flags of 0x2 from
        // setPresenter alone skip the text update.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // presenter.onItemClick(detail)
		StudyItemClickListener presenter = this.presenter;
		// Both fields are read at click time, so a presenter set after the last executeBindings is
		// still used; the position and view arguments are ignored.
		StudyViewModel Detail = this.detail;
		boolean presenterJavaLangObjectNull = false;
		presenterJavaLangObjectNull = (presenter) != (null);
		// Without a presenter the click is dropped; with one, detail is passed on even when it is
		// null.
		if (presenterJavaLangObjectNull) {
            presenter.onItemClick(Detail);
        }
    }
}
