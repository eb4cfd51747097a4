/*
 * Abstract binding base holding a titleView TextView and the bindable title and subtitle strings,
 * which subclasses write through the abstract setters. In LoginAgreeBinding each setter stores the
 * field, marks it dirty and notifies observers.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class TitleBinding extends ViewDataBinding {
	@NonNull
	public final TextView titleView;

	@Bindable
	protected String subtitle;

	@Bindable
	protected String title;

	protected TitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleView) {
		super(bindingComponent, root, localFieldCount);
		this.titleView = titleView;
	}

	public abstract void setTitle(@Nullable String title);

	public abstract void setSubtitle(@Nullable String subtitle);
}
