/*
 * Binds a layout whose root LinearLayout holds an included toolbar binding, a FrameLayout that
 * hosts an included refresh list binding, and an MrDropDownMenu, all looked up once by
 * mapBindings. It stores no variables, and its work is keeping the two child bindings in step.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass on to both
 * children. A whole-object change from the refresh child arrives as local field 0 and sets a dirty
 * bit.
 */
package com.solbevia.share.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solbevia.sdk.dropdownmenu.MrDropDownMenu;
import com.solbevia.share.R;

public class DropDownMenuFragmentBinding extends DropDownMenuRefreshBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);

	@Nullable
	private static final SparseIntArray viewIds;

	static {
		// Index 0 is the root, which contains include_toolbar as index 2. Index 1, the fragment
		// container, contains fragment_list as index 3. The menu is found by id as index 4, which
		// gives five slots.
		includes.setIncludes(0,
				new String[]{"include_toolbar"},
				new int[]{2},
				new int[]{R.layout.include_toolbar});
		includes.setIncludes(1,
				new String[]{"fragment_list"},
				new int[]{3},
				new int[]{R.layout.fragment_list});
		viewIds = new SparseIntArray();
		viewIds.put(R.id.drop_down_menu, 4);
	}

	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	private final FrameLayout fragmentContainer;

	@Nullable
	private final ToolbarBinding toolbarBinding;

	/**
	 * Bit 0x1 marks a change reported by the refresh child and bit 0x2 marks a full invalidation.
	 * The constructor's invalidateAll replaces the all-ones start.
	 */
	private long dirtyFlags = -1L;

	public DropDownMenuFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
	}

	private DropDownMenuFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves field 0 for observing the refresh binding, which
		// onFieldChange maps back to it.
		super(bindingComponent, root, 1, (MrDropDownMenu) bindings[4], (RefreshListBinding) bindings[3]);
		this.toolbarBinding = (ToolbarBinding) bindings[2];
		setContainedBinding(this.toolbarBinding);

		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);

		this.fragmentContainer = (FrameLayout) bindings[1];
		this.fragmentContainer.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x2L;
		}

		this.toolbarBinding.invalidateAll();
		this.refreshBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		if (this.toolbarBinding.hasPendingBindings()) {
			return true;
		}
		if (this.refreshBinding.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);

		this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
		this.refreshBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onRefreshChanged((RefreshListBinding) object, fieldId);
		}
		return false;
	}

	private boolean onRefreshChanged(RefreshListBinding Refresh, int fieldId) {
		// 0 is the id that stands for all fields
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// The children are bound only after the own flags have been read and cleared.
		executeBindingsOn(toolbarBinding);
		executeBindingsOn(refreshBinding);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {

		return true;
	}
}
