/*
 * Shows a paged list of monthly performance rows behind a drop-down filter bar. onCreate builds
 * the layout, injects the query task and mapper, sets up the toolbar, filters and adapter, and
 * then calls loadData for the first page. Picking a filter stores a year, month or department on
 * the query task, resets paging and loads again. Each result comes back through
 * PerformanceObserver, which either replaces the list and the header totals or appends a further
 * page.
 */
package com.solbevia.share.view.business.user;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;

import com.solbevia.sdk.adapter.BaseViewAdapter;
import com.solbevia.sdk.adapter.BindingViewHolder;
import com.solbevia.sdk.adapter.SingleTypeAdapter;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.ActivitySubscriber;
import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.binding.FragmentDropDownBinding;
import com.solbevia.share.domain.history.MonthPerformanceQueryTask;
import com.solbevia.share.domain.model.MonthPerformanceEntity;
import com.solbevia.share.di.component.DaggerUserComponent;
import com.solbevia.share.mapper.EntityMapper;
import com.solbevia.share.util.DateFormatter;
import com.solbevia.share.view.base.page.SimoPageActivity;
import com.solbevia.share.model.PerformanceViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MonthPerformanceActivity extends SimoPageActivity {
  /**
   * One query task serves every load: it holds the year, month and department set by the filter
   * clicks, plus the start value that loadData sets before each run.
   */
  @Inject
  MonthPerformanceQueryTask performancePresenter;
  @Inject
  EntityMapper itemMapper;

  private FragmentDropDownBinding binding;

  private SingleTypeAdapter<PerformanceViewModel> adapter;
  private PerformanceObserver observer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_monthperformance);

    // Injection runs before loadData, which uses the injected task. It also runs before any result
    // arrives, since the observer's binding uses the mapper.
    DaggerUserComponent.builder()
        .appComponent(getAppComponent())
        .presenter(getActivityModule())
        .build()
        .inject(this);

    observer = new PerformanceObserver(this);
    initToolbar6();
    initFilterMenu();

    loadData();
  }

  private void initFilterMenu() {
    String headers[] = getResources().getStringArray(R.array.month_performance_header);
    String months[] = getResources().getStringArray(R.array.month_performance_header_month);
    String otherTypes[] = getResources().getStringArray(R.array.month_performance_header_daparment);
    String empty[] = {};
    String years[] = DateFormatter.getYears();

    // Menu lists are matched to headers by position: list 0 holds years, 1 months and 2
    // departments, while lists 3 to 5 are empty. onFilterItemClick relies on this same order.
    List<String[]> items = new ArrayList<>();
    items.add(years);
    items.add(months);
    items.add(otherTypes);
    items.add(empty);
    items.add(empty);
    items.add(empty);

    binding.dropDownMenu.setMenuData(headers, items, 4);
    // The three arrays are captured by the lambda, so a clicked index can be turned back into the
    // chosen text.
    binding.dropDownMenu.setOnItemClick(
        (menuIndex, itemIndex) -> onFilterItemClick(years, months, otherTypes, menuIndex, itemIndex));

    setupViews();

    // Every row uses item_month_performance, and the stripe listener sets each row's background as
    // it is bound.
    adapter = new SingleTypeAdapter<>(this, R.layout.item_month_performance);
    adapter.setBindListener(new PerformanceStripeColorizer());
    getRecyclerView().setAdapter(adapter);
  }

  private void onFilterItemClick(String[] years, String[] months, String[] otherTypes, int menuIndex,
      int itemIndex) {
    // The first item of each menu clears that filter.
    if (menuIndex == 0) {
      performancePresenter.setYear(itemIndex != 0 ? years[itemIndex] : null);
    } else if (menuIndex == 1) {
      performancePresenter.setMonth(itemIndex != 0 ? months[itemIndex] : null);
    } else {
      // Menus past index 2 hold empty lists, so a click there returns without changing the query
      // or reloading.
      if (menuIndex != 2) {
        return;
      }
      performancePresenter.setDepartment(itemIndex != 0 ? otherTypes[itemIndex] : null);
    }
    // resetPage runs before loadData, so the filtered query goes out with the reset page index.
    // For example, menuIndex 1 with itemIndex 3 sets the month to months[3], then resets and
    // reloads.
    resetPage();
    loadData();
  }

  private void initToolbar6() {
    initToolbar();
    setTitle(R.string.drawer_month_performance);
    toolbarHelper.attach(this);
    // The toolbar's search icon opens the separate month performance search screen.
    toolbarHelper.setSearchClickListener(view -> Navigator.openMonthPerformanceSearch(this));
  }

  /**
   * The base page class takes its swipe-refresh, list and progress views from the drop-down layout
   * through these three overrides.
   */
  @Override
  protected SwipeRefreshLayout onAction() {
    return binding.dropDownMenu.getSwipeRefreshLayou();
  }

  @Override
  protected RecyclerViewWithFooter getRecyclerView() {
    return binding.dropDownMenu.getRecyclerViewWithFooter();
  }

  @Override
  protected ProgressLayout getProgressLayout() {
    return binding.dropDownMenu.getProgressLayout();
  }

  @Override
  protected void loadData() {
    // onStartLoad comes first. The current pageIndex is then passed as the start value before the
    // task runs.
    onStartLoad();

    performancePresenter.setStart(pageIndex);
    performancePresenter.execute(observer);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The query task is cancelled along with the activity.
    performancePresenter.cancel();
  }

  /**
   * Receives the query results and binds each page to the footer, adapter and layout.
   */
  private final class PerformanceObserver extends ActivitySubscriber {
    public PerformanceObserver(Activity activity) {
      super(activity);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      onLoadFailure();
    }

    @Override
    public void onNext(Object monthPerformanceEntity) {
      bindEntity((MonthPerformanceEntity) monthPerformanceEntity);
    }

    public void bindEntity(MonthPerformanceEntity entity) {
      // The entity goes to ActivitySubscriber first, and only then is it bound here.
      super.onNext(entity);

      // A null entity leaves the footer and the list unchanged, yet onLoadSuccess still runs at
      // the end.
      if (entity != null) {
        // The footer keeps showing loading while more pages exist, and shows the end marker on the
        // last page.
        if (entity.isHasMore()) {
          getRecyclerView().setLoading();
        } else {
          getRecyclerView().setEnd();
        }

        List<PerformanceViewModel> models = itemMapper.toPerformanceViewModels(entity.getList());

        // A further page is appended. A first or refreshed page instead replaces the items and
        // rebinds the layout's year and month values from the entity's two totals.
        if (isLoadingMore()) {
          adapter.addItems(models);
        } else {
          binding.setYear(entity.getTotalContributionCount());
          binding.setMonth(entity.getTotalInGroupCount());
          adapter.setItems(models);
        }
      }
      onLoadSuccess();
    }
  }

  /**
   * Alternates row backgrounds by adapter position: 0 white, 1 content_bg, 2 white, and so on.
   */
  public class PerformanceStripeColorizer implements BaseViewAdapter.ViewOnBindListener {
    @Override
    public void onBind(BindingViewHolder holder, int position, int viewType) {
      if (position % 2 == 0) {
        holder.getBinding().getRoot().setBackgroundColor(ContextCompat.getColor(
            MonthPerformanceActivity.this, R.color.white));
      } else {
        holder.getBinding().getRoot().setBackgroundColor(ContextCompat.getColor(
            MonthPerformanceActivity.this, R.color.content_bg));
      }
    }
  }
}
