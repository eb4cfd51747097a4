/*
 * Abstract base of a data-bound photo-picker cell with two bindable variables: a listener for
 * add-photo taps and an int position that the generated subclass hands to its image view.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.view.business.experience.AddExperienceActivity;

public abstract class ExperienceItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected AddExperienceActivity.PhotoPickerListener experience;
    @Bindable
    protected int position;

    protected ExperienceItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
