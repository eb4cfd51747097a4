/*
 * Abstract base that only stores the two bindable values. It declares no setters and no view
 * fields, so all code that writes or reads them lives in a subclass.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.solbevia.share.view.business.experience.AddExperienceActivity;

/**
 * Base for the photo item binding. It holds the two bindable variables that the subclass reads
 * both when binding and on clicks.
 */
public abstract class ItemPhotoBindingBase extends ViewDataBinding {
    /**
     * Both fields are null until a subclass assigns them.
     */
    @Bindable
    protected String localUrl;

    @Bindable
    protected AddExperienceActivity.PhotoPickerListener presenter;

    protected ItemPhotoBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
