/*
 * Binds a login agreement layout. A title string and a subtitle string are pushed into two
 * TextViews, an included toolbar binding is kept in step, and a TextView found by id becomes
 * titleView in TitleBinding. setTitle and setSubtitle store the value, set a dirty bit, notify
 * observers and request a rebind. executeBindings later clears the flags, rewrites only the texts
 * whose own bit or the full-invalidation bit is set, then binds the toolbar child.
 */
package com.solbevia.share.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevia.share.R;

public class LoginAgreeBinding extends TitleBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);

	@Nullable
	private static final SparseIntArray viewIds;

	static {
		// Root index 0 contains include_toolbar as index 3. Index 4 is the tv_login_agree view,
		// and indices 1 and 2 are the title and subtitle texts, five slots in all.
		includes.setIncludes(0,
				new String[]{"include_toolbar"},
				new int[]{3},
				new int[]{R.layout.include_toolbar});
		viewIds = new SparseIntArray();
		viewIds.put(R.id.tv_login_agree, 4);
	}

	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	private final TextView titleText;

	@NonNull
	private final TextView subtitleText;

	@Nullable
	private final ToolbarBinding toolbarBinding;

	/**
	 * Bits are 0x1 for the title, 0x2 for the subtitle and 0x4 for a full invalidation.
	 */
	private long dirtyFlags = -1L;

	public LoginAgreeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
	}

	private LoginAgreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[4]);
		this.toolbarBinding = (ToolbarBinding) bindings[3];
		setContainedBinding(this.toolbarBinding);

		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);

		this.titleText = (TextView) bindings[1];
		this.titleText.setTag(null);

		this.subtitleText = (TextView) bindings[2];
		this.subtitleText.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x4L;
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

		if (this.toolbarBinding.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// variable ids as generated for the binding variables
		boolean variableSet = true;
		// Ids 9 and 23 must match those passed to notifyPropertyChanged in the setters; unknown
		// ids return false.
		if (9 == variableId) {
			setTitle((String) variable);
		} else if (23 == variableId) {
			setSubtitle((String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setTitle(@Nullable String title) {
		this.title = title;
		synchronized (this) {
			// The field is written before the flag is set, so the later rebind reads the new
			// value.
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(9);
		// requestRebind schedules executeBindings instead of running it at once, so several setter
		// calls fold into one pass.
		super.requestRebind();
	}

	@Override
	public void setSubtitle(@Nullable String subtitle) {
		this.subtitle = subtitle;
		synchronized (this) {
			this.dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(23);
		super.requestRebind();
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

		String title = this.title;
		String subtitle = this.subtitle;

		// Mask 0x5 means the title bit or a full invalidation. After only setTitle the flags are
		// 0x1: 0x1 & 0x5 updates the title, while 0x1 & 0x6 is 0 and the subtitle is left alone.
		if ((dirtyFlags & 0x5L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, title);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			TextViewBindingAdapter.setText(this.subtitleText, subtitle);
		}

		executeBindingsOn(toolbarBinding);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
