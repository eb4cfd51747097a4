/*
 * Binds a history row whose root includes an item_study layout, held as an ItemBindingBase, and
 * passes its detail and presenter down to that child. The setters store values in the inherited
 * StudyBindingBase fields and set dirty bits. executeBindings forwards only the changed values
 * through the child's abstract setters, then executes the child. Invalidation, pending checks and
 * the lifecycle owner all cascade to the child, which keeps the two bindings in step.
 */
package com.solbevia.share.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.solbevia.share.R;
import com.solbevia.share.model.StudyViewModel;
import com.solbevia.share.view.business.study.ItemFragment.StudyItemClickListener;

public class ItemStudyHistoryBinding extends StudyBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two slots: the root LinearLayout at 0 includes item_study, and that binding is stored at
        // slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"item_study"},
                new int[]{1},
                new int[]{R.layout.item_study});
        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 detail, 0x2 presenter, 0x4 full invalidation.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private final ItemBindingBase mboundView1;

    public ItemStudyHistoryBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent,
                                   @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemStudyHistoryBinding(android.databinding.DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // One local field, slot 0, tracks the detail observable.
        super(bindingComponent, root, 1);
        this.mboundView1 = (ItemBindingBase) bindings[1];
        // Registers the child so its rebind requests are routed through this parent.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both forwarding masks, so a full invalidation sends both the detail and
            // the presenter to the child again.
            mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the detail and id 3 the presenter; any other id returns false.
        if (1 == variableId) {
            setDetail((StudyViewModel) variable);
        } else if (3 == variableId) {
            setPresenter((StudyItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(@android.support.annotation.Nullable StudyViewModel Detail) {
        // Observes the new detail in slot 0, so its property changes cause it to be forwarded to
        // the child again.
        updateRegistration(0, Detail);
        this.detail = Detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setPresenter(@android.support.annotation.Nullable StudyItemClickListener Presenter) {
        // The presenter is stored without observation; changing it only sets 0x2.
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
            // Only field id 0 marks the detail dirty; other ids return false.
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
        StudyViewModel Detail = this.detail;
        StudyItemClickListener Presenter = this.presenter;
        // 0x5 means a detail change or an invalidation; for example, flags of 0x2 after only
        // setPresenter forward just the presenter.
        if ((dirtyFlags & 0x5L) != 0) {
            mboundView1.setDetail(Detail);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView1.setPresenter(Presenter);
        }
        // Executes the child right away so its views update in this pass.
        executeBindingsOn(mboundView1);
    }

}
