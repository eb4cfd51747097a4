/*
 * Shows a study's summary text and attachment list together with an included discussion header.
 * setDetail stores and observes the detail and marks it dirty. executeBindings then reads the
 * summary and items from it and writes them into the TextWrapView and FileLayout. The header has
 * no variables, so the parent only passes invalidation, pending checks, the lifecycle owner and
 * execution down to it.
 */
package com.solbevia.share.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.Nullable;
import android.view.View;

import com.solbevia.share.R;
import com.solbevia.share.model.AttachmentViewModel;
import com.solbevia.share.model.StudyViewModel;
import com.solbevia.share.view.widget.FileLayout;
import com.solbevia.share.view.widget.textwrap.view.TextWrapView;

public class ItemStudyDetailBinding extends DetailBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 root, 1 contentText, 2 fileList, and 3 the header binding from
        // layout_detail_discuss_header, which is included under the root at index 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"layout_detail_discuss_header"},
                new int[]{3},
                new int[]{R.layout.layout_detail_discuss_header});
        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 detail, 0x2 full invalidation; the constructor replaces the initial -1 with
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mRootView;
    @android.support.annotation.NonNull
    private final TextWrapView contentText;
    @android.support.annotation.NonNull
    private final FileLayout fileList;
    @Nullable
    private final DiscussHeaderBindingBase header;

    public ItemStudyDetailBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent,
                                  @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemStudyDetailBinding(android.databinding.DataBindingComponent bindingComponent,
                                   View root, Object[] bindings) {
        // One local field slot, used to observe the detail.
        super(bindingComponent, root, 1);
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.header = (DiscussHeaderBindingBase) bindings[3];
        // Links the header into this binding so its rebind requests go through the parent.
        setContainedBinding(this.header);
        this.contentText = (TextWrapView) bindings[1];
        this.contentText.setTag(null);
        this.fileList = (FileLayout) bindings[2];
        this.fileList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the parent also forces the header to rebind.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for the whole binding.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1, the detail, is accepted; this layout has no presenter variable.
        if (1 == variableId) {
            setDetail((StudyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(@android.support.annotation.Nullable StudyViewModel Detail) {
        // Re-registers slot 0 on the new detail; passing null stops observing the previous one.
        updateRegistration(0, Detail);
        this.detail = Detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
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
            // Field id 0 is the only change that marks the detail dirty again.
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
        // Both values stay null when detail is null, so the text view and file list receive null
        // instead of keeping old content.
        java.util.List<AttachmentViewModel> itemItems = null;
        java.lang.String itemSummary = null;
        StudyViewModel Detail = this.detail;

        // 0x3 means the detail changed (0x1) or a full invalidation happened (0x2); both reads and
        // both writes depend on this same condition.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Detail != null) {
                itemItems = Detail.getItems();
                itemSummary = Detail.getSummary();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.contentText.setText(itemSummary);
            this.fileList.setFileList(itemItems);
        }
        // Runs the header's bindings in the same pass, even when none of this binding's bits were
        // set.
        executeBindingsOn(header);
    }
}
