/*
 * Hosts a tabbed pager for one of two scenes read from the "scene" extra. The collection scene has
 * one MyCollectionFragment per fixed type id; the reply scene has one MyReplyFragment per entry of
 * the my_reply array. onCreate builds a user component and injects the activity before building
 * the tabs, and as a Supplier the activity hands that component to its fragments through get().
 */
package com.solbevia.share.view.business.user;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solbevia.share.R;
import com.solbevia.share.binding.TabPagerBinding;
import com.solbevia.share.di.Supplier;
import com.solbevia.share.di.component.DaggerUserComponent;
import com.solbevia.share.di.component.UserActivityInjector;
import com.solbevia.share.view.base.SimoActivity;
import com.solbevia.share.view.base.adapter.TabAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabLayoutActivity extends SimoActivity implements Supplier {
  private TabPagerBinding binding;
  private boolean isMyCollection;
  /**
   * tabTitles and tabIds are parallel arrays: the title at index i labels the fragment made for
   * tabIds[i].
   */
  private String[] tabTitles = {"项目", "流程", "培训", "知识", "问答", "经验"};
  private int[] tabIds = {1, 2, 3, 4, 5, 6};
  private UserActivityInjector component;

  /**
   * The value "mycllection" selects the collection tabs; any other value selects the reply tabs.
   */
  public static void start(Context context, String scene) {
    Intent intent = new Intent(context, TabLayoutActivity.class);
    intent.putExtra("scene", scene);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_tab_layout);
    // The component is built and injected before the tabs are set up, so fragments asking
    // get() for it get a non-null value.
    component = DaggerUserComponent.builder()
        .appComponent(getAppComponent())
        .activityModule(getActivityModule())
        .build();
    component.inject(this);
    readScene();
    setupTabs();
  }

  private void readScene() {
    String scene = getStringExtra("scene");
    // Calling equals on the constant keeps a null scene from throwing; it simply selects the reply
    // tabs.
    isMyCollection = "mycllection".equals(scene);
  }

  private void setupTabs() {
    List<Fragment> fragments = new ArrayList<>();
    initToolbar();
    toolbarHelper.attach(this);
    setTitle(isMyCollection ? R.string.drawer_my_collection : R.string.drawer_my_reply);
    // The array is read in both modes; in reply mode it supplies both the fragments and the tab
    // titles.
    String[] modes = getResources().getStringArray(R.array.my_reply);
    if (isMyCollection) {
      for (int type : tabIds) {
        MyCollectionFragment fragment = MyCollectionFragment.newInstance(type);
        fragments.add(fragment);
      }
    } else {
      for (String mode : modes) {
        MyReplyFragment fragment = MyReplyFragment.newInstance(mode);
        fragments.add(fragment);
      }
    }
    // Titles are paired with fragments by index, so each title array must be at least as long as
    // its fragment list. In collection mode both have six entries; in reply mode both equal the
    // array length.
    String[] titles = isMyCollection ? tabTitles : modes;
    TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
    for (int i = 0; i < fragments.size(); i++) {
      adapter.addFragment(fragments.get(i), titles[i]);
    }
    binding.viewPager.setAdapter(adapter);
    // The adapter and the tab strip receive the same titles, so each label matches its page.
    binding.tabLayout.setViewPager(binding.viewPager, titles);
  }

  /**
   * This returns null until onCreate has built the component.
   */
  @Override public UserActivityInjector get() {
    return component;
  }
}
