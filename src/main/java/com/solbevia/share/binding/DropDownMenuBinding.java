/*
 * Abstract binding base for a layout containing an MrDropDownMenu, exposing that view as a final
 * public field that a subclass constructor passes in.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.solbevia.sdk.dropdownmenu.MrDropDownMenu;

public abstract class DropDownMenuBinding extends ViewDataBinding {
	@NonNull
	public final MrDropDownMenu dropDownMenu;

	protected DropDownMenuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
			MrDropDownMenu dropDownMenu) {
		super(bindingComponent, root, localFieldCount);
		this.dropDownMenu = dropDownMenu;
	}
}
