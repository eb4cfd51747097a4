/*
 * Backs a tabbed pager with fragments kept in insertion order; getItem, getCount and getPageTitle
 * all read by the same position from two parallel lists.
 */
package com.solbevia.share.view.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Handles adding Fragments related to tabs in a single FragmentAdapter associated with a single ViewPager.
 */
public class TabAdapter extends FragmentPagerAdapter {
	private final List<Fragment> fragments = new ArrayList<>();
	private final List<String> titles = new ArrayList<>();

	public TabAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * Appends to both lists together, so a page's position indexes its fragment and its title
	 * alike.
	 */
	public void addFragment(Fragment fragment, String title) {
		fragments.add(fragment);
		titles.add(title);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
}
