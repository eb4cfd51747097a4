/*
 * Abstract data-binding base that declares a bindable NoticeViewModel item and an
 * ExperienceItemListener presenter. Its abstract setters let code holding only this base type
 * assign both, while the concrete binding marks its dirty bits and rebinds.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.solbevia.share.model.NoticeViewModel;
import com.solbevia.share.view.business.experience.ExperienceFragment;

public abstract class ExperienceItemBaseBinding extends ViewDataBinding{
    @Bindable
    protected NoticeViewModel item;
    @Bindable
    protected ExperienceFragment.ExperienceItemListener presenter;
    protected ExperienceItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setItem(@Nullable NoticeViewModel item);
    public abstract void setPresenter(@Nullable ExperienceFragment.ExperienceItemListener presenter);
}
