/*
 * Wraps an included item_experience layout and passes this row's NoticeViewModel and
 * ExperienceFragment.ExperienceItemListener down to that child binding as its item and presenter.
 * Each setter stores the value in the base field, sets its own dirty bit and schedules a rebind.
 * executeBindings forwards only the values whose bits are set, then runs the child's bindings.
 * Invalidation, pending checks and the lifecycle owner are passed on to the child as well.
 */
package com.solbevia.share.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.solbevia.share.R;
import com.solbevia.share.model.NoticeViewModel;
import com.solbevia.share.view.business.experience.ExperienceFragment;

public class ItemExperienceHistoryBinding extends ExperienceHistoryBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two mapped views: the root LinearLayout at index 0 and the included item_experience
        // binding at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"item_experience"},
                new int[]{1},
                new int[]{R.layout.item_experience});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final ExperienceItemBaseBinding itemExperience;
    /**
     * Dirty bits: 1 is detailModel, 2 is experienceHandler, and 4 is a full refresh from
     * invalidateAll.
     */
    private long dirtyFlags;

    public ItemExperienceHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemExperienceHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // -1 marks all bits dirty until invalidateAll replaces it with 4.
        this.dirtyFlags = -1L;
        this.itemExperience = (ExperienceItemBaseBinding) bindings[1];
        this.setContainedBinding(this.itemExperience);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        // The child keeps its own dirty state, so it has to be invalidated explicitly.
        this.itemExperience.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (this.itemExperience.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 selects the model and id 3 the handler; any other id returns false.
        if (1 == variableId) {
            this.setDetailModel((NoticeViewModel) variable);
        } else if (3 == variableId) {
            this.setExperienceHandler((ExperienceFragment.ExperienceItemListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setDetailModel(@Nullable NoticeViewModel detailModel) {
        // Only the model is observed, in slot 0; the handler is stored without a listener.
        this.updateRegistration(0, detailModel);
        this.detailModel = detailModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setExperienceHandler(@Nullable ExperienceFragment.ExperienceItemListener experienceHandler) {
        this.experienceHandler = experienceHandler;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemExperience.setLifecycleOwner(lifecycleOwner);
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
        // A whole-object change (fieldId 0) marks the model dirty so it is forwarded again;
        // property-level ids return false and cause no rebind here.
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
            // Flags are read and cleared under the lock, so a setter that runs mid-pass sets bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        NoticeViewModel detailModel = this.detailModel;
        ExperienceFragment.ExperienceItemListener experienceHandler = this.experienceHandler;
        // Mask 5 is the model bit or the full-refresh bit, and mask 6 is the handler bit or the
        // full-refresh bit. Example: if only setExperienceHandler was called, the flags are 2; 2 &
        // 5 is 0, so the model is not re-sent, while 2 & 6 is 2, so setPresenter runs.
        if ((dirtyFlags & 5L) != 0L) {
            this.itemExperience.setItem(detailModel);
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.itemExperience.setPresenter(experienceHandler);
        }

        // The child is bound in this same pass, so the values just forwarded reach its views now.
        executeBindingsOn(this.itemExperience);
    }
}
