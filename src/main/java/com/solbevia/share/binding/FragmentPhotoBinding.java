/*
 * Abstract base that exposes the pager and the position text as final fields set once at
 * construction. It holds no bindable values, so callers drive both views directly.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

/**
 * Base binding of the image viewer: the photo pager and the "i/n" position text.
 */
public abstract class FragmentPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView presentText;

    /**
     * The subclass passes slot 1 as the pager and slot 2 as the text.
     */
    protected FragmentPhotoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ViewPager viewPager, TextView presentText) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.presentText = presentText;
    }
}
