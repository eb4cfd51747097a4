/*
 * Abstract binding base for a layout with a ProgressLayout, exposing that view as a final public
 * field supplied by the subclass constructor.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.solbevia.sdk.widget.ProgressLayout;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
	@NonNull
	public final ProgressLayout progressLayout;

	protected ProgressLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ProgressLayout progressLayout) {
		super(bindingComponent, root, localFieldCount);
		this.progressLayout = progressLayout;
	}
}
