/*
 * Builds on SearchActivity to search monthly performance, and adds the same year, month and
 * department drop-down filters once results are shown. initViews injects the query task and mapper
 * and creates the observer. loadSearchResults passes the keyword and page to the task, and the
 * observer maps each result, hands it to showSearchResults and reveals the filter tabs. Going back
 * to search history hides and resets the tabs and clears the task's filters, so the next search
 * starts unfiltered.
 */
package com.solbevia.share.view.business.user;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.solbevia.sdk.adapter.BaseViewAdapter;
import com.solbevia.sdk.adapter.BindingViewHolder;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.ActivitySubscriber;
import com.solbevia.share.R;
import com.solbevia.share.domain.history.MonthPerformanceQueryTask;
import com.solbevia.share.domain.model.MonthPerformanceEntity;
import com.solbevia.share.di.component.DaggerUserComponent;
import com.solbevia.share.listener.TextActionListener;
import com.solbevia.share.mapper.EntityMapper;
import com.solbevia.share.util.DateFormatter;
import com.solbevia.share.view.business.common.SearchActivity;
import com.solbevia.share.model.PerformanceViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MonthPerformanceSearchActivity extends SearchActivity<PerformanceViewModel> {
  @Inject
  MonthPerformanceQueryTask performancePresenter;
  @Inject
  EntityMapper itemMapper;

  private SearchPerformanceObserver observer;

  @Override
  public void onDestroy() {
    super.onDestroy();
    performancePresenter.cancel();
  }

  @Override
  protected void initRecyclerView() {
    initSearchBox();

    // Results are shown in the drop-down layout rather than the plain refresh list. Its filter
    // tabs stay hidden until a result arrives in SearchPerformanceObserver.
    binding.dropDownMenu.setVisibility(View.VISIBLE);
    binding.refreshBinding.getRoot().setVisibility(View.GONE);
    binding.dropDownMenu.getDropDownMenu().getTabMenuView().setVisibility(View.GONE);

    super.initRecyclerView();

    // Only rows bound with view type 2 are striped; rows of other types keep their own background.
    adapter.setBindListener(new SearchStripeColorizer());
  }

  private void initSearchBox() {
    String headers[] = getResources().getStringArray(R.array.month_performance_header);
    String months[] = getResources().getStringArray(R.array.month_performance_header_month);
    String otherTypes[] = getResources().getStringArray(R.array.month_performance_header_daparment);
    String empty[] = {};
    String years[] = DateFormatter.getYears();

    List<String[]> items = new ArrayList<>();
    items.add(years);
    items.add(months);
    items.add(otherTypes);
    items.add(empty);
    items.add(empty);
    items.add(empty);

    binding.dropDownMenu.setMenuData(headers, items, 4);
    binding.dropDownMenu.setOnItemClick(
        (menuIndex, itemIndex) -> onFilterItemClick(years, months, otherTypes, menuIndex, itemIndex));
  }

  /**
   * Uses the same menu order as the lists: 0 year, 1 month, 2 department. Here the task's filter
   * methods are called rather than its setters.
   */
  private void onFilterItemClick(String[] years, String[] months, String[] otherTypes, int menuIndex,
      int itemIndex) {
    // The first item of each menu clears that filter.
    if (menuIndex == 0) {
      performancePresenter.filterYear(itemIndex != 0 ? years[itemIndex] : null);
    } else if (menuIndex == 1) {
      performancePresenter.filterMonth(itemIndex != 0 ? months[itemIndex] : null);
    } else {
      // The empty menus 3 to 5 leave the query as it is and trigger no reload.
      if (menuIndex != 2) {
        return;
      }
      performancePresenter.filterDepartment(itemIndex != 0 ? otherTypes[itemIndex] : null);
    }
    // Paging is reset before the reload, so the filtered search goes out with the reset page
    // index.
    resetPage();
    loadData();
  }

  @Override
  public void initViews() {
    // Injects the task and mapper. The observer created next needs the mapper when results arrive.
    DaggerUserComponent.builder()
        .appComponent(getAppComponent())
        .presenter(getActivityModule())
        .build()
        .inject(this);

    observer  = new SearchPerformanceObserver(this);
  }

  @Override
  public void registerItemTypes() {
    // The callback receives clear-history and text actions. Layout key 2 is the view type that
    // SearchStripeColorizer checks.
    adapter.setCallback(new SearchListener());
    adapter.putLayout(2, R.layout.item_month_performance);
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
  protected SwipeRefreshLayout onAction() {
    return binding.dropDownMenu.getSwipeRefreshLayou();
  }

  @Override
  protected void loadSearchHistory() {
    // Visible tabs mean a result list was shown. Going back to history hides the tabs, returns
    // each one to its default and drops the task's filters, so old filters do not carry into the
    // next search.
    if (binding.dropDownMenu.getDropDownMenu().getTabMenuView().getVisibility() == View.VISIBLE) {
      binding.dropDownMenu.getDropDownMenu().getTabMenuView().setVisibility(View.GONE);
      binding.dropDownMenu.resetTabs();

      performancePresenter.clearFilters();
    }

    super.loadSearchHistory();
  }

  @Override
  public void loadSearchResults() {
    // keyword and pageIndex are the base class's current search text and page. Together with any
    // filters already on the task, they form the request.
    performancePresenter.setKeyword(keyword, pageIndex);
    performancePresenter.execute(observer);
  }

  @Override
  public String getHistoryType() {
    // Tag that this screen hands to SearchActivity for its search history.
    return "performance_";
  }

  @Override
  public int getHintResId() {
    return R.string.month_performance_search_hit;
  }

  /**
   * Adapter callback: the plain action opens the dialog for clearing search history, and a text
   * action runs a search with that text.
   */
  public class SearchListener implements TextActionListener {
    @Override
    public void onAction() {
      showClearHistoryDialog();
    }

    @Override
    public void onTextAction(String text) {
      searchWithKeyword(text);
    }
  }

  private final class SearchPerformanceObserver extends ActivitySubscriber {
    public SearchPerformanceObserver(Activity activity) {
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

    /**
     * Unlike the main screen, this observer does not touch the footer or decide between replace
     * and append. It passes the mapped rows and the has-more flag to showSearchResults.
     */
    public void bindEntity(MonthPerformanceEntity entity) {
      super.onNext(entity);

      if (entity != null) {
        // This is the point where the filter tabs appear, so filters can be picked only after a
        // search has returned. A null entity leaves the tabs and the results as they are.
        binding.dropDownMenu.getDropDownMenu().getTabMenuView().setVisibility(View.VISIBLE);
        List<PerformanceViewModel> models = itemMapper.toPerformanceViewModels(entity.getList());
        showSearchResults(models, entity.isHasMore());
      }
    }
  }

  /**
   * Stripes only view type 2 rows: even positions are white and odd positions content_bg. Any
   * other view type falls to default and is left alone.
   */
  public class SearchStripeColorizer implements BaseViewAdapter.ViewOnBindListener {
    @Override
    public void onBind(BindingViewHolder holder, int position, int viewType) {
      switch (viewType) {
        case 2:
          if (position % 2 == 0) {
            holder.getBinding().getRoot().setBackgroundColor(ContextCompat.getColor(
                MonthPerformanceSearchActivity.this, R.color.white));
          } else {
            holder.getBinding().getRoot().setBackgroundColor(ContextCompat.getColor(
                MonthPerformanceSearchActivity.this, R.color.content_bg));
          }

          break;

        default:
          break;
      }
    }
  }
}
