/*
 * Abstract binding base for a layout that pairs a SlidingTabLayout with a ViewPager. Both views
 * are exposed as final public fields passed in by the subclass constructor, as
 * TabPagerToolbarBinding does from its mapped bindings.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solbevia.sdk.tablayout.SlidingTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
	@NonNull
	public final SlidingTabLayout tabLayout;

	@NonNull
	public final ViewPager viewPager;

	protected TabPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
			SlidingTabLayout tabLayout, ViewPager viewPager) {
		super(bindingComponent, root, localFieldCount);
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}
}
