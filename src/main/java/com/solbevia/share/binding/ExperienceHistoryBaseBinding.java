/*
 * Abstract data-binding base for an experience history row. It declares the bindable
 * NoticeViewModel detailModel and the ExperienceFragment.ExperienceItemListener experienceHandler.
 * ItemExperienceHistoryBinding assigns both in its setters and forwards them to an included item
 * binding.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.model.NoticeViewModel;
import com.solbevia.share.view.business.experience.ExperienceFragment;

public abstract class ExperienceHistoryBaseBinding extends ViewDataBinding {
    @Bindable
    protected NoticeViewModel detailModel;
    @Bindable
    protected ExperienceFragment.ExperienceItemListener experienceHandler;

    protected ExperienceHistoryBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
