/*
 * Hosts the three study tabs: a pager with one ItemFragment per scene, "1" to "3", titled from
 * titles in the same order. The selected position is kept in currentPage for the search action.
 * Selecting the third tab installs the toolbar add action, and other tabs clear it. When the host
 * activity implements RefreshListener it is kept in listener for the toolbar's left button, and
 * dropped on detach.
 */
package com.solbevia.share.view.business.study;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solbevia.sdk.util.LogUtils;
import com.solbevia.share.R;
import com.solbevia.share.binding.TabPagerLayoutBinding;
import com.solbevia.share.listener.RefreshListener;
import com.solbevia.share.view.base.SimoFragment;
import com.solbevia.share.view.base.adapter.TabAdapter;

public class StudyFragment extends SimoFragment {

    private TabPagerLayoutBinding binding;
    private String[] titles = new String[]{"流程", "培训", "知识"};

    /**
     * Package-private so BackClickListener can read it. Null when the host does not implement the
     * callback, and after detach.
     */
    RefreshListener listener;

    /**
     * Starts at 0 and changes only in onPageSelected; SearchClickListener reads it.
     */
    int currentPage = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof RefreshListener){
            listener = (RefreshListener) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LogUtils.log("KnowledgeFragment", "onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_layout, container, false);
        setupTabs();
        return binding.getRoot();
    }

    private void initToolbar3(){
        initToolbar();
        toolbarHelper.setTitle((CharSequence) getString(R.string.main_tab_name_study));
        toolbarHelper.setLeftClickListener(BackClickListener.create(this));
        toolbarHelper.setSearchClickListener(SearchClickListener.create(this));
    }

    /**
     * The toolbar is set up here, once the view exists, while the tabs are set up in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar3();
    }

    private void setupTabs() {
        TabAdapter adapter = new TabAdapter(getChildFragmentManager());
        adapter.addFragment(ItemFragment.newInstance("1"), titles[0]);
        adapter.addFragment(ItemFragment.newInstance("2"), titles[1]);
        adapter.addFragment(ItemFragment.newInstance("3"), titles[2]);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, selecting position 2 installs the add action, and swiping back to 1
                // clears it.
                currentPage = position;
                // Only the knowledge tab offers the add action
                if (isKnowledgeTab(position)) {
                    toolbarHelper.setAddClickListener(PageClickListener.create(StudyFragment.this));
                } else {
                    toolbarHelper.clearAction();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The same titles array goes to the tab strip, so its labels match the adapter's order.
        binding.tabLayout.setViewPager(binding.viewPager, titles);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Position 2 is the third tab, the one built with scene "3".
     */
    public boolean isKnowledgeTab(int position) {
        return position == 2;
    }
}
