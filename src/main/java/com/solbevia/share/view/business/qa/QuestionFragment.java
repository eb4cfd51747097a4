/*
 * Questions tab with a toolbar and four pager pages. onCreateView inflates the layout and builds
 * the tabs, and onViewCreated sets up the toolbar. The toolbar's left, search and add buttons use
 * small listener classes that hold this fragment. Between onAttach and onDetach the host activity
 * is kept as a RefreshListener for the left button to call.
 */
package com.solbevia.share.view.business.qa;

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

public class QuestionFragment extends SimoFragment {

    /**
     * Titles by tab position. setupTabs pairs index i with the QAFragment created for "i", so the
     * array and the fragments must stay in the same order.
     */
    private String[] tabTitles = new String[]{"全部", "与医生", "与患者", "其它"};

    /**
     * Package-private so CallbackClickListener can read it; null when the activity is not a
     * RefreshListener, or after detach.
     */
    RefreshListener listener;
    private TabPagerLayoutBinding binding;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof RefreshListener) {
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

    /**
     * Called from onViewCreated, so the fragment's view already exists when the toolbar is set up.
     */
    private void setupViews() {
        initToolbar();
        toolbarHelper.setTitle(getString(R.string.main_tab_name_qa));
        toolbarHelper.setLeftClickListener(CallbackClickListener.create(this));
        toolbarHelper.setSearchClickListener(SearchClickListener.create(this));
        toolbarHelper.setAddClickListener(PublishClickListener.create(this));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    /**
     * 设置Tab标题和内容
     */
    private void setupTabs() {
        TabAdapter adapter = new TabAdapter(getChildFragmentManager());
        adapter.addFragment(QAFragment.newInstance("0"), tabTitles[0]);
        adapter.addFragment(QAFragment.newInstance("1"), tabTitles[1]);
        adapter.addFragment(QAFragment.newInstance("2"), tabTitles[2]);
        adapter.addFragment(QAFragment.newInstance("3"), tabTitles[3]);
        // The adapter is set on the pager before the tab layout is linked to it, and the same
        // titles array labels both.
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer holds the activity after detaching.
        listener = null;
    }
}
