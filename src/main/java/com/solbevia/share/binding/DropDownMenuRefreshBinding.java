/*
 * Abstract binding base for a layout with an MrDropDownMenu and an embedded refresh list binding,
 * both handed in by the subclass constructor.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.solbevia.sdk.dropdownmenu.MrDropDownMenu;

public abstract class DropDownMenuRefreshBinding extends ViewDataBinding {
	@NonNull
	public final MrDropDownMenu dropDownMenu;

	@NonNull
	public final RefreshListBinding refreshBinding;

	protected DropDownMenuRefreshBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
			MrDropDownMenu dropDownMenu, RefreshListBinding refreshBinding) {
		super(bindingComponent, root, localFieldCount);
		this.dropDownMenu = dropDownMenu;
		this.refreshBinding = refreshBinding;
		// Marks the refresh binding as contained, so its rebind requests go through this parent
		// binding.
		setContainedBinding(this.refreshBinding);

	}
}
