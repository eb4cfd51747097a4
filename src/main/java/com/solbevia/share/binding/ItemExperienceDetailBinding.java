/*
 * Binds one NoticeViewModel to a detail layout of five text views and a FileLayout, and hosts an
 * included discuss-header binding. Setting detailModel registers the model for change events,
 * raises a dirty bit and schedules a rebind. executeBindings then copies the model's size,
 * creator, time text, content, title and file list into the views in one pass. Lifecycle,
 * invalidation and pending checks are all forwarded to the header, and executeBindingsOn runs the
 * header's bindings after this binding's own.
 */
package com.solbevia.share.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevia.share.R;
import com.solbevia.share.model.AttachmentViewModel;
import com.solbevia.share.model.NoticeViewModel;
import com.solbevia.share.view.widget.FileLayout;

import java.util.List;

public class ItemExperienceDetailBinding extends ExperienceBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight mapped views in total: the root at slot 0 includes layout_detail_discuss_header,
        // whose binding lands at index 7, while indices 1 to 6 are plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"layout_detail_discuss_header"},
                new int[]{7},
                new int[]{R.layout.layout_detail_discuss_header});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final DiscussHeaderBindingBase discussHeader;
    @NonNull
    private final TextView firstTextView;
    @NonNull
    private final TextView secondTextView;
    @NonNull
    private final TextView thirdTextView;
    @NonNull
    private final TextView fourthTextView;
    @NonNull
    private final TextView fifthTextView;
    @NonNull
    private final FileLayout fileLayout;
    /**
     * Dirty bits: 1 means detailModel was replaced or fired a whole-object change, and 2 means a
     * full refresh from invalidateAll. executeBindings tests both bits together with mask 3.
     */
    private long dirtyFlags;

    public ItemExperienceDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemExperienceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // -1 marks every bit dirty until invalidateAll, at the end of the constructor, replaces it
        // with the full-refresh bit.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discussHeader = (DiscussHeaderBindingBase) bindings[7];
        this.setContainedBinding(this.discussHeader);
        this.firstTextView = (TextView) bindings[1];
        this.firstTextView.setTag(null);
        this.secondTextView = (TextView) bindings[2];
        this.secondTextView.setTag(null);
        this.thirdTextView = (TextView) bindings[3];
        this.thirdTextView.setTag(null);
        this.fourthTextView = (TextView) bindings[4];
        this.fourthTextView.setTag(null);
        this.fifthTextView = (TextView) bindings[5];
        this.fifthTextView.setTag(null);
        this.fileLayout = (FileLayout) bindings[6];
        this.fileLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because a full refresh already covers the model bit;
            // executeBindings reads both bits through mask 3.
            this.dirtyFlags = 2L;
        }

        // The header keeps its own dirty state, so it has to be invalidated separately.
        this.discussHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included header counts as pending here too, even when this binding's
        // own flags are clear.
        if (this.discussHeader.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (1 == variableId) {
            this.setDetailModel((NoticeViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setDetailModel(@Nullable NoticeViewModel detailModel) {
        // Slot 0 listens to the new model and drops the listener on the previous one, so later
        // change events arrive through onFieldChange.
        this.updateRegistration(0, detailModel);
        this.item = detailModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.discussHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onDetailModelChanged((NoticeViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onDetailModelChanged(NoticeViewModel model, int fieldId) {
        // Only fieldId 0, a change of the whole model, marks it dirty; a change reported for a
        // single property id returns false and triggers no rebind here.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        NoticeViewModel detailModel = this.item;
        String xsize = null;
        List<AttachmentViewModel> xfiles;
        String xcreateUser;
        String xcontent;
        String xtitle;
        String xcreateTimeText;
        // Example: after setDetailModel(null) the flags are 1, so mask 3 matches, but the null
        // model leaves every value null and the views are cleared instead of keeping old text.
        if ((dirtyFlags & 3L) != 0L && detailModel != null) {
            xfiles = detailModel.getFiles();
            xcreateUser = detailModel.getCreateUser();
            xcontent = detailModel.getContent();
            xsize = detailModel.getSize();
            xtitle = detailModel.getTitle();
            xcreateTimeText = detailModel.getCreateTimeText();
        } else {
            xcreateTimeText = null;
            xcreateUser = null;
            xcontent = null;
            xfiles = null;
            xtitle = null;
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.firstTextView, xsize);
            TextViewBindingAdapter.setText(this.secondTextView, xcreateUser);
            TextViewBindingAdapter.setText(this.thirdTextView, xcreateTimeText);
            TextViewBindingAdapter.setText(this.fourthTextView, xcontent);
            TextViewBindingAdapter.setText(this.fifthTextView, xtitle);
            this.fileLayout.setFileList(xfiles);
        }

        // Runs after this binding's views are set, which gives the header its own pass even when
        // these flags were clear.
        executeBindingsOn(this.discussHeader);
    }
}
