/*
 * Binds a list layout whose root is a SwipeRefreshLayout containing a ProgressLayout and a
 * RecyclerViewWithFooter, both located by id. It has no included layouts and no bound expressions.
 * Its dirty flag only records that a rebind was requested, and executeBindings just reads and
 * clears it.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.R;

public class RefreshListImplBinding extends RefreshListBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;

	@Nullable
	private static final SparseIntArray viewIds;

	static {
		// Index 0 is the root, index 1 the progress layout and index 2 the recycler, so
		// mapBindings gets three slots.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.progress_layout, 1);
		viewIds.put(R.id.rv_with_footer, 2);
	}

	private long dirtyFlags = -1L;

	public RefreshListImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
	}

	private RefreshListImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The root at index 0 is passed as the refresh layout, so the superclass field and the
		// root view are the same object.
		super(bindingComponent, root, 0, (ProgressLayout) bindings[1], (RecyclerViewWithFooter) bindings[2], (SwipeRefreshLayout) bindings[0]);

		// Clears the layout tag the root carried for mapping.
		this.refreshLayout.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x1L;
		}

		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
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
