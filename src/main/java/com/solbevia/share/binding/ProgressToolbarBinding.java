/*
 * Binds a layout whose root LinearLayout holds an included toolbar binding and a ProgressLayout
 * found by id. It has no bound expressions of its own. Invalidation, pending checks, the lifecycle
 * owner and execution are each passed on to the toolbar child, and its own dirty flag only records
 * that a full rebind was requested.
 */
package com.solbevia.share.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.R;

public class ProgressToolbarBinding extends ProgressLayoutBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);

	@Nullable
	private static final SparseIntArray viewIds;

	static {
		// Root index 0 contains include_toolbar as index 1, and the progress layout is index 2,
		// which gives mapBindings three slots.
		includes.setIncludes(0,
				new String[]{"include_toolbar"},
				new int[]{1},
				new int[]{R.layout.include_toolbar});
		viewIds = new SparseIntArray();
		viewIds.put(R.id.progress_layout, 2);
	}

	@NonNull
	private final LinearLayout rootLayout;

	@Nullable
	private final ToolbarBinding toolbarBinding;

	/**
	 * Bit 0x1 stands for a full invalidation. The constructor's invalidateAll resets the all-ones
	 * start.
	 */
	private long dirtyFlags = -1L;

	public ProgressToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
	}

	private ProgressToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// No local fields are observed, so onFieldChange never reports a change.
		super(bindingComponent, root, 0, (ProgressLayout) bindings[2]);
		this.toolbarBinding = (ToolbarBinding) bindings[1];
		setContainedBinding(this.toolbarBinding);

		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x1L;
		}

		this.toolbarBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		// Pending work in the toolbar child counts as pending here too.
		if (this.toolbarBinding.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);

		this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		executeBindingsOn(toolbarBinding);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {

		return true;
	}
}
