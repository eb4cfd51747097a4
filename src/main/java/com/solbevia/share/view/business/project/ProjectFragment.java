/*
 * Shows a paged list of projects that the user narrows with four drop-down filters. onCreate
 * injects the use case and mapper, onCreateView builds the binding, subscriber, a fresh
 * ProjectSearch and the menu and adapter, and onActivityCreated runs the first load. Each filter
 * pick writes one field of the shared search object, resets the page and reloads. loadData copies
 * pageIndex into the search and runs the use case with ProjectSubscriber. The subscriber either
 * appends rows for load-more or replaces the whole list with a count header followed by rows.
 */
package com.solbevia.share.view.business.project;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solbevia.sdk.adapter.MultiTypeAdapter;
import com.solbevia.sdk.dropdownmenu.MrDropDownMenu;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.util.LogUtils;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.Navigator;
import com.solbevia.share.ActivitySubscriber;
import com.solbevia.share.R;
import com.solbevia.share.binding.DropDownMenuBinding;
import com.solbevia.share.di.component.MainComponent;
import com.solbevia.share.domain.model.ProjectEntity;
import com.solbevia.share.domain.model.request.ProjectSearch;
import com.solbevia.share.domain.usecase.project.ProjectListUseCase;
import com.solbevia.share.listener.RefreshListener;
import com.solbevia.share.listener.TextActionListener;
import com.solbevia.share.mapper.ProjectMapper;
import com.solbevia.share.model.ProfileViewModel;
import com.solbevia.share.view.base.page.SimoPageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目
 */

public class ProjectFragment extends SimoPageFragment {

  /**
   * Assigned by ProjectFragment_MembersInjector during onCreate, so it is set before loadData
   * first runs; cancelled in onDestroy.
   */
  ProjectListUseCase projectUseCase;
  MultiTypeAdapter adapter;
  ProjectMapper itemMapper;
  /**
   * One request object reused for every load: filter fields stay set between picks, and only the
   * start value is rewritten on each call to loadData.
   */
  ProjectSearch search;
  /**
   * Set only when the host activity implements RefreshListener; otherwise it stays null and the
   * toolbar's left button does nothing. onDetach clears it.
   */
  RefreshListener listener;

  private DropDownMenuBinding binding;
  private ProjectSubscriber subscriber;

  /**
   * The order of these titles matches the order of the lists added in setupList, so a title's
   * position is the titleIndex passed to onItemSelected.
   */
  private String[] filterTitles = {"疾病种类", "人群", "分期", "状态"};
  String[] sicknessTypes = {"全部", "慢病", "肿瘤", "其它"};
  String[] peopleGroups = {"全部", "患者", "健康志愿者"};
  String[] experimentalStages = {"全部", "BE", "PK/PD", "Ⅰ期", "Ⅱ期", "Ⅲ期", "Ⅳ期"};
  /**
   * Shown to the user; the request carries the entry of statusValues at the same index instead, so
   * picking "已结束" (index 2) sends "1".
   */
  private String[] statusLabels = {"全部", "进行中", "已结束"};
  // request values matching statusLabels
  String[] statusValues = {"", "0", "1"};

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (activity instanceof RefreshListener) {
      listener = (RefreshListener) activity;
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before loadData, which calls projectUseCase from onActivityCreated.
    getInjected(MainComponent.class).inject(this);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    LogUtils.log("HomeFragment", "onCreateView");
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_project, container, false);
    subscriber = new ProjectSubscriber(activity);
    // A new search on every view creation means filters chosen earlier do not carry over when the
    // view is rebuilt.
    search = new ProjectSearch();
    setupList();
    return binding.getRoot();
  }

  private void bindTitleBar() {
    initToolbar();
    toolbarHelper.setTitle(getString(R.string.main_tab_name_project));
    toolbarHelper.setSearchClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
            Navigator.openProjectSearch(activity);
        }
    });
    toolbarHelper.setLeftClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
          if (listener != null) {
              listener.onRefresh();
          }
      }
    });
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindTitleBar();
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    loadData();
  }

  private void setupList() {
    List<String[]> items = new ArrayList<>();
    items.add(sicknessTypes);
    items.add(peopleGroups);
    items.add(experimentalStages);
    items.add(statusLabels);
    binding.dropDownMenu.setMenuData(filterTitles, items);
    binding.dropDownMenu.setOnItemClick(new MrDropDownMenu.OnTabItemClickListener() {
      @Override public void onItemSelected(int titleIndex, int itemIndex) {
        // Index 0 of every list is "全部" and maps to null, which clears that filter. Any titleIndex
        // other than 0, 1 or 2 falls into the status branch, so picking status index 1 sets "0".
        if (titleIndex == 0) {
          search.setSickness_type(itemIndex == 0 ? null : sicknessTypes[itemIndex]);
        } else if (titleIndex == 1) {
          search.setPeople_group(itemIndex == 0 ? null : peopleGroups[itemIndex]);
        } else if (titleIndex == 2) {
          search.setExperimental_stage(itemIndex == 0 ? null : experimentalStages[itemIndex]);
        } else {
          search.setSickness_Status(itemIndex == 0 ? null : statusValues[itemIndex]);
        }
        // The page is reset before loading so a changed filter fetches from the first page rather
        // than continuing the old paging.
        resetPage();
        loadData();
      }
    });
    setupViews();
    adapter = new MultiTypeAdapter(activity);
    // View type 1 is the header and type 2 a project row; these numbers must match the resolver in
    // ProjectSubscriber.
    adapter.putLayout(1, R.layout.item_project_header);
    adapter.putLayout(2, R.layout.item_project_history);
    adapter.setCallback(new ProjectItemListener(activity));
    getRecyclerView().setAdapter(adapter);
    getRecyclerView().enableLoadMore();
  }

  @Override protected SwipeRefreshLayout getRefreshLayout() {
    return binding.dropDownMenu.getSwipeRefreshLayou();
  }

  @Override protected RecyclerViewWithFooter getRecyclerView() {
    return binding.dropDownMenu.getRecyclerViewWithFooter();
  }

  @Override protected ProgressLayout getProgressLayout() {
    return binding.dropDownMenu.getProgressLayout();
  }

  @Override protected void loadData() {
    onStartLoad();
    // The start value comes from the base class's pageIndex, which resetPage and load-more change
    // between calls.
    search.setStart(pageIndex);
    projectUseCase.setSearch(search);
    projectUseCase.execute(subscriber);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Stops any request still running so its result is not delivered after the fragment is gone.
    projectUseCase.cancel();
  }

  @Override public void onDetach() {
    super.onDetach();
    listener = null;
  }

  private final class ProjectSubscriber extends ActivitySubscriber {

    public ProjectSubscriber(Activity activity) {
      super(activity);
    }

    @Override public void onError(Throwable e) {
      super.onError(e);
      onLoadFailure();
    }

    @Override public void onNext(Object o) {
      // Each emitted item is cast to ProjectEntity; any other type throws ClassCastException here.
      handleEntity((ProjectEntity) o);
    }

    public void handleEntity(ProjectEntity entity) {
      super.onNext(entity);
      if (entity != null) {
        if (entity.isHasMore()) {
          getRecyclerView().showFooter();
        } else {
          getRecyclerView().hideFooter();
        }
        List<ProfileViewModel> models = itemMapper.toProjectDetails(entity.getList());
        // Load-more appends the new rows as type 2 with no header; the header is built only when
        // the list is replaced.
        if (isLoadingMore()) {
          adapter.addAllItems(models, 2);
        } else {
          List<Object> datas = new ArrayList<>();
          // The header appears only when rows exist, e.g. searchCount 12 and totalCount 40 give
          // "项目数：12/40"; an empty result shows an empty list.
          if (!models.isEmpty()) {
            datas.add("项目数：" + entity.getSearchCount() + "/" + entity.getTotalCount());
          }
          datas.addAll(models);
          adapter.setItemsByType(datas, new MultiTypeAdapter.TypeResolver() {
            @Override public int resolveType(Object object) {
              // Strings, meaning the header, resolve to type 1 and view models to type 2.
              return object instanceof ProfileViewModel ? 2 : 1;
            }
          });
        }
      }
      // Called even when the entity is null, so the loading state still ends.
      onLoadSuccess();
    }
  }

  /**
   * Adapter callback for project rows: openProject opens the detail screen by the row's user id,
   * while the text and action hooks do nothing here and are overridden by the search screen's
   * listener.
   */
  public static class ProjectItemListener implements TextActionListener {

    private Context context;

    public ProjectItemListener(Context context) {
      this.context = context;
    }

    public void openProject(ProfileViewModel model) {
      Navigator.openDetail(context, model.getUserId());
    }

    @Override public void onTextAction(String data) {

    }

    @Override public void onAction() {

    }
  }
}
