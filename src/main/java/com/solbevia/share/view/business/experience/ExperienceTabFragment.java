/*
 * Hosts two ExperienceFragment tabs in a view pager, one per section code, under a toolbar whose
 * left, search and add buttons are wired to listeners in this package. The host activity is kept
 * as a RefreshListener between onAttach and onDetach so that the left button can call it.
 */
package com.solbevia.share.view.business.experience;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solbevia.sdk.util.LogUtils;
import com.solbevia.share.R;
import com.solbevia.share.binding.TabPagerLayoutBinding;
import com.solbevia.share.listener.RefreshListener;
import com.solbevia.share.view.base.SimoFragment;
import com.solbevia.share.view.base.adapter.TabAdapter;

public class ExperienceTabFragment extends SimoFragment {

	private TabPagerLayoutBinding binding;
	/**
	 * Titles match by index the scenes "1" and "2" created in initViewPager, which are the same
	 * codes AddExperienceActivity posts.
	 */
	private String[] tabTitles = {"PM项目经验分享","招募特色案例"};
	/**
	 * Package-private so HostActionClickListener can read it; null when the activity is not a
	 * RefreshListener, and again after detach.
	 */
	RefreshListener hostListener;

	@Override public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof RefreshListener) {
			hostListener = (RefreshListener) activity;
		}
	}

	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		LogUtils.debug("KnowledgeFragment","onCreateView");
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_layout, container, false);
		initViewPager();
		return binding.getRoot();
	}

	private void initTabs() {
		initToolbar();
		toolbarHelper.setTitle(getString(R.string.main_tab_name_share));
		toolbarHelper.setLeftClickListener(HostActionClickListener.create(this));
		toolbarHelper.setSearchClickListener(ShareClickListener.create(this));
		toolbarHelper.setAddClickListener(ShareTipClickListener.create(this));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Toolbar setup waits for onViewCreated, after onCreateView has inflated the layout.
		initTabs();
	}

	@Override public void onDetach() {
		super.onDetach();
		hostListener = null;
	}

	private void initViewPager() {
		TabAdapter adapter = new TabAdapter(getChildFragmentManager());
		adapter.addFragment(ExperienceFragment.newInstance("1"), tabTitles[0]);
		adapter.addFragment(ExperienceFragment.newInstance("2"), tabTitles[1]);
		binding.viewPager.setAdapter(adapter);
		// The same titles array feeds the tab strip, so the labels line up with the pages added
		// above.
		binding.tabLayout.setViewPager(binding.viewPager, tabTitles);
	}

}
